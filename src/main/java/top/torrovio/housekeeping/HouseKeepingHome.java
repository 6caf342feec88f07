/*
 * Shows the housekeeping home menu as a list whose entries depend on flags returned by the index
 * request. loadData clears the view model's item list, rebuilds it from a successful response and
 * hands the adapter a copy; it relies on initView having already created the adapter. Tapping an
 * entry opens KeepingListPage for types 1 and 2 and StatisticsPage for any other type.
 */
package top.torrovio.housekeeping;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.housekeeping.api.HousekeepingApi;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import top.torrovio.base.adapter.MyItemDecoration;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeping.adapter.HomeAdapter;
import top.torrovio.housekeeping.databinding.HousekeepingHomeBinding;
import top.torrovio.housekeeping.entity.HomeEntity;
import top.torrovio.housekeeping.entity.HomeItem;
import top.torrovio.housekeeping.subfragment.KeepingListPage;
import top.torrovio.housekeeping.subfragment.StatisticsPage;
import top.torrovio.housekeeping.viewmodel.HouseKeepingHomeViewModel;

/**
 * 首页.
 */
public class HouseKeepingHome extends BaseSupportFragment<HousekeepingHomeBinding, HouseKeepingHomeViewModel> {

  public HomeAdapter adapter;

  /**
   * The arguments bundle is empty; the fragment takes no parameters.
   */
  public static HouseKeepingHome newInstance() {
    Bundle args = new Bundle();
    HouseKeepingHome fragment = new HouseKeepingHome();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.housekeeping_home;
  }

  @Override
  public HouseKeepingHomeViewModel createViewModel() {
    return new ViewModelProvider(this).get(HouseKeepingHomeViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.housekeeping_app_name);
  }

  @Override
  public int getVariableId() {
    return 33;
  }

  @Override
  public void loadData() {
    // Clearing first keeps items from an earlier load from piling up, while the adapter still
    // shows its own copy until a successful reply replaces it.
    viewModel.itemsLiveData.getValue().clear();
    requestHelper.requestWithCallback(requestHelper.createApi(HousekeepingApi.class).getIndex(), new FailureCallback<HomeEntity>() {
      @Override
      public void onFailure(Throwable throwable, ResponseBean<HomeEntity> body) {
        ToastUtils.showToast(body.getMsg());
      }

      @Override
      public void onSuccess(ResponseBean<HomeEntity> body) {
        // Without data the adapter is left as it was. Example: with both flags true the list gets
        // three items of types 1, 2 and 3; with only the query-and-statistics flag it gets types 2
        // and 3.
        if (AppUtils.hasData(body)) {
          HomeEntity homeEntity = body.getData();
          HouseKeepingHomeViewModel homeViewModel = HouseKeepingHome.this.viewModel;
          boolean showWorkOrder = homeEntity.isShowWorkOrder();
          boolean showQueryAndStatistics = homeEntity.isShowQueryAndStatistics();
          if (showWorkOrder) {
            HomeItem item = new HomeItem();
            item.setTitle("\u5de5\u5355\u5904\u7406");
            item.setType(1);
            homeViewModel.itemsLiveData.getValue().add(item);
          }
          if (showQueryAndStatistics) {
            HomeItem queryItem = new HomeItem();
            queryItem.setTitle("\u8ba2\u5355\u67e5\u8be2");
            queryItem.setType(2);
            homeViewModel.itemsLiveData.getValue().add(queryItem);
            HomeItem statisticsItem = new HomeItem();
            statisticsItem.setTitle("\u7edf\u8ba1\u6570\u636e");
            statisticsItem.setType(3);
            homeViewModel.itemsLiveData.getValue().add(statisticsItem);
          }
          // Passes a copy of the view model's list to the adapter, so the next clear above leaves
          // the adapter's data untouched.
          adapter.setNewData(new ArrayList<>(homeViewModel.itemsLiveData.getValue()));
        }
      }
    }, false);
  }

  @Override
  public void initView() {
    // Starts with an empty list; loadData later swaps in data through setNewData.
    adapter = new HomeAdapter(new ArrayList<>());
    binding.recycleView.setHasFixedSize(true);
    binding.recycleView.setAdapter(adapter);
    binding.recycleView.addItemDecoration(new MyItemDecoration(AppUtils.dpToPx(6)));

    // Taps are ignored whenever isFastClick returns true. Type 3, the only other type loadData
    // creates, falls to the else branch; types 1 and 2 pass their own type to KeepingListPage with
    // a null second argument.
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      if (!NoDoubleClickListener.isFastClick()) {
        HomeItem homeItem = (HomeItem) adapter1.getItem(position);
        if (homeItem.getType() == 1 || homeItem.getType() == 2) {
          startFragment(KeepingListPage.newInstance(homeItem.getType(), null));
        } else {
          startFragment(StatisticsPage.newInstance());
        }
      }
    });
  }
}
