/*
 * Builds the module's home menu of three entries from parallel arrays and routes each tap. Entry 0
 * opens the community picker activity with request code 1; onFragmentResult then takes the
 * returned community and opens NewInspectionFragment for it. The other entries open
 * UpcomingFragment with their query type and title. loadData does nothing, and the menu is built
 * entirely in initView.
 */
package top.torrovio.dalrodor.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;
import java.util.List;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.adapter.HomeCenterAdapter;
import top.torrovio.base.entity.HomeCenterEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.databinding.DalrodorHomeBinding;
import top.torrovio.dalrodor.viewmodel.HomeViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;

public class HomeFragment extends BaseSupportFragment {

  public HomeCenterAdapter adapter;

  public static HomeFragment newInstance() {
    Bundle bundle = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dalrodor_home;
  }

  @Override
  public int getVariableId() {
    return 30;
  }

  @Override
  public void loadData() {
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(HomeViewModel.class);
  }

  @Override
  public void initView() {
    String[] titleArray = {"新增承接查验", "承接查验待办", "全部承接查验"};
    int[] colorArray = {
        AppUtils.getColorCompat(R.color.mainColor),
        0xFF3E85D7,
        0xFFA07AE7,
    };
    int[] iconArray = {
        R.drawable.dalrodor_new_room,
        R.drawable.dalrodor_no_completed,
        R.drawable.dalrodor_completed,
    };
    // The four arrays are indexed together and must keep the same length and order. Position 1
    // passes type 2 and position 2 passes type 1. The 0 at position 0 is never passed on, because
    // that entry takes the picker branch.
    int[] typeArray = {0, 2, 1};

    List<HomeCenterEntity> list = new LinkedList<>();

    for (int i = 0; i < titleArray.length; i++) {
      HomeCenterEntity item = new HomeCenterEntity(colorArray[i], iconArray[i], typeArray[i], titleArray[i]);
      list.add(item);
    }
    adapter = new HomeCenterAdapter(list);

    // The first entry picks a community before creating a new inspection
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      // Rapid repeat taps are dropped before any navigation, so one tap opens one screen.
      if (NoDoubleClickListener.isFastClick()) return;
      if (position == 0)
        ARouter.getInstance().build("/community/CommunityMainActivity").withBoolean("all_community", false).navigation(_mActivity, 1);
      else
        start(UpcomingFragment.newInstance(typeArray[position], 0, titleArray[position]));
    });
    ((DalrodorHomeBinding) binding).recyclerView.setAdapter(adapter);
  }

  @Override
  public String getToolbarTitle() {
    return getString(R.string.dalrodor_app_name);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    if (data != null && requestCode == 1 && resultCode == 1111) {
      CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
      if (community != null) {
        // -1 and an empty string are passed along with the chosen community's id and name.
        start(NewInspectionFragment.newInstance(-1, community.getId(), community.getName(), ""));
      }
    }
  }
}
