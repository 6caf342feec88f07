/*
 * Shows a paged, pull-to-refresh list of the earlier intents recorded for one phone number, with a
 * name in the title; both values come from the arguments that newInstance writes. Each page
 * request sends only the page index and the phone. Tapping an entry opens RentalFragment or
 * SalesFragment for its id, chosen by its type name.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.dorbevik.api.RentalSalesApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.bundle.BundleUtils;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.IntentListAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterIntentListBinding;
import top.torrovio.rentalandsalescenter.entity.IntentEntity;
import top.torrovio.rentalandsalescenter.viewmodel.IntentListViewModel;

public class IntentListFragment extends SmartRefreshCommonFragment {

  /**
   * Both default to empty strings, so the title and the request still have values when there are
   * no arguments.
   */
  public String phone = "";
  public String name = "";

  public static IntentListFragment newInstance(String phone, String name) {
    Bundle args = new Bundle();
    args.putString("phone", phone);
    args.putString("name", name);
    IntentListFragment fragment = new IntentListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.rentalandsalescenter_intent_list;
  }

  @Override
  public int getVariableId() {
    return 38;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(IntentListViewModel.class);
  }

  @Override
  public void initView() {
    super.initView();

    // The keys must match the ones written in newInstance; a missing key falls back to the empty
    // string.
    if(getArguments() != null) {
      phone = getArguments().getString("phone", "");
      name = getArguments().getString("name", "");
    }
    // If the name is empty, the title is only the suffix.
    statusBarToolbar.setTitle(name + "的历史意向");


    ((IntentListAdapter) adapter).setOnItemClickListener((adapter, view, position) -> {
      if (!NoDoubleClickListener.isFastClick()) {
        final IntentEntity intentEntity = (IntentEntity) ((IntentListAdapter) adapter).getData()
            .get(position);
        // Entries typed "出租" open RentalFragment and all others open SalesFragment. The flag is
        // always false here, whereas HouseFragment passes true outside mode 1.
        if (intentEntity.getTypeName().equals("出租")) {
          startFragment(RentalFragment.newInstanceWithHistory(intentEntity.getId(), false));
        } else {
          startFragment(SalesFragment.newInstanceWithHistory(intentEntity.getId(), false));
        }

      }
    });

  }

  @Override
  public void loadData() {
    // There are no filter options to fetch, so this only loads the first page.
    onRetry();
  }

  @Override
  public String getToolbarTitle() {
    return "历史意向";
  }

  @Override
  public Observable<ResponseBean<BaseRefreshBean<IntentEntity>>> createRequest() {

    Map<String, Object> params = new HashMap<>();
    // If no phone argument was given, the phone is sent as an empty string.
    params.put("page", pageIndex);
    params.put("phone", phone);

    RequestBody body = BundleUtils.toRequestBody(params,
        MediaType.parse("application/json; charset=utf-8"));
    return requestHelper.createApi(RentalSalesApi.class).getHistoryList(body);
  }

  @Override
  public RecyclerView createRecyclerView() {
    return ((RentalandsalescenterIntentListBinding) binding).recyclerView;
  }

  @Override
  public SmartRefreshLayout createRefreshLayout() {
    return ((RentalandsalescenterIntentListBinding) binding).refreshLayout;
  }

  @Override
  public EvaluationView.ListConfigBuilder createStateViewBuilder() {
    return new EvaluationView.ListConfigBuilder(((RentalandsalescenterIntentListBinding) binding).refreshLayout);
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    return new IntentListAdapter(new LinkedList<>());
  }
}
