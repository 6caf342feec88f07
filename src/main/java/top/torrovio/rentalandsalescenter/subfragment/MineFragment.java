/*
 * Shows the user's own houses on the shared refresh-list base. loadData starts the first request
 * through onRetry, and createRequest sends only the page index. Tapping a row opens the rental
 * screen or the sales screen depending on the item's type.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;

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
import top.torrovio.rentalandsalescenter.adapter.MineAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterMineBinding;
import top.torrovio.rentalandsalescenter.entity.MineHouseEntity;
import top.torrovio.rentalandsalescenter.viewmodel.MineViewModel;

public class MineFragment extends SmartRefreshCommonFragment<RentalandsalescenterMineBinding, MineViewModel, MineHouseEntity, MineAdapter> {

  public static MineFragment newInstance() {
    Bundle bundle = new Bundle();
    MineFragment fragment = new MineFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.rentalandsalescenter_mine;
  }

  @Override
  public MineViewModel createViewModel() {
    return new ViewModelProvider(this).get(MineViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.rentalandsalescenter_mine);
  }

  @Override
  public void loadData() {
    // The first load goes through the same onRetry path the base class uses for reloads.
    onRetry();
  }

  @Override
  public void initView() {
    super.initView();

    // Rapid repeat taps are ignored so only one screen is pushed.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      if (!NoDoubleClickListener.isFastClick()) {
        MineHouseEntity item = (MineHouseEntity) adapter.getData().get(position);
        // type 2表租，其余表售
        if (item.getType() == 2) {
          // Only type 2 goes here; every other type, including unknown values, goes to the sales
          // screen.
          start(RentalFragment.newInstance(item.getId()));
        } else {
          start(SalesFragment.newInstance(item.getId()));
        }
      }
    });
  }

  @Override
  public Observable<ResponseBean<BaseRefreshBean<MineHouseEntity>>> createRequest() {
    Map<String, Object> params = new HashMap<>();
    // Only the page is sent; this list has no filter or keyword.
    params.put("page", pageIndex);
    RequestBody body = BundleUtils.toRequestBody(params, MediaType.parse("application/json; charset=utf-8"));

    return requestHelper.createApi(RentalSalesApi.class).getMineList(body);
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
  public MineAdapter createAdapter() {
    // Starts empty and is filled by the base class from each response.
    return new MineAdapter(new LinkedList<>());
  }

  @Override
  public int getVariableId() {
    return 51;
  }
}
