/*
 * Shows a house list with a sale/rent tab strip and a search box, built on the shared refresh-list
 * base. The tab callback and the search watcher update houseType and keyword, then call onRetry.
 * createRequest reads both fields together with pageIndex to build the JSON body for each page.
 * The other overrides hand the base class its recycler view, refresh layout, state view builder
 * and adapter, and tapping a row opens that house's details.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.dorbevik.api.RentalSalesApi;
import app.common.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.bundle.BundleUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.HouseListAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterMHouseCenterBinding;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.viewmodel.MHouseCenterViewModel;

public class MHouseCenterFragment extends SmartRefreshCommonFragment<RentalandsalescenterMHouseCenterBinding, MHouseCenterViewModel, HouseEntity, HouseListAdapter> {
  /**
   * 1 for the first tab and 2 for any other; sent as type.
   */
  public int houseType = 1;
  /**
   * The current search text, sent as keywords; it stays an empty string until the user types.
   */
  public String keyword = "";

  public static MHouseCenterFragment newInstance() {
    Bundle bundle = new Bundle();
    MHouseCenterFragment fragment = new MHouseCenterFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.rentalandsalescenter_m_house_center;
  }

  @Override
  public MHouseCenterViewModel createViewModel() {
    return new ViewModelProvider(this).get(MHouseCenterViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.rentalandsalescenter_m_house_center);
  }

  @Override
  public void loadData() {
    // The first load takes the same path as a tab switch or a search change.
    onRetry();
  }

  @Override
  public void initView() {
    super.initView();

    // Tab 0 maps to type 1 and every other tab to type 2, and each switch requests the list again
    // through onRetry.
    binding.tabStrip.initTabs(new String[]{"出售房源", "出租房源"}, position -> {
      if (position == 0) {
        houseType = 1;
      } else {
        houseType = 2;
      }

      onRetry();
    });

    binding.searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Every text change starts a new request, with no delay between keystrokes.
        keyword = binding.searchInput.getText().toString();
        onRetry();
      }
    });

    adapter.setOnItemClickListener((adapter, view, position) -> {
      // Rapid repeat taps are ignored, so the details screen is not pushed twice.
      if (!NoDoubleClickListener.isFastClick()) {
        HouseEntity item = (HouseEntity) adapter.getData().get(position);
        start(HouseDetailsFragment.newInstance(item.getId(), item.getType()));
      }
    });
  }

  @Override
  public Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> createRequest() {
    Map<String, Object> params = new HashMap<>();
    // pageIndex is inherited from the base class and is not changed here.
    params.put("page", pageIndex);
    params.put("keywords", keyword);
    params.put("type", houseType);
    RequestBody body = BundleUtils.toRequestBody(params, MediaType.parse("application/json; charset=utf-8"));

    // The returned Observable is handed to the base class, which runs it; nothing subscribes here.
    return requestHelper.createApi(RentalSalesApi.class).getHouseList(body);
  }

  @Override
  public RecyclerView createRecyclerView() {
    return binding.recyclerView;
  }

  @Override
  public SmartRefreshLayout createRefreshLayout() {
    return binding.refreshLayout;
  }

  @Override
  public EvaluationView.ListConfigBuilder createStateViewBuilder() {
    return new EvaluationView.ListConfigBuilder(binding.refreshLayout);
  }

  @Override
  public HouseListAdapter createAdapter() {
    // Starts empty; rows arrive only through the base class once createRequest returns data.
    return new HouseListAdapter(new LinkedList<>());
  }

  @Override
  public int getVariableId() {
    return 50;
  }
}
