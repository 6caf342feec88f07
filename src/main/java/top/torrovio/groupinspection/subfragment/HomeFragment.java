/*
 * Landing page of the group inspection feature, showing three fixed tiles in a list. The first
 * tile opens a community picker for result, and when that result comes back with code 1111 and a
 * community, the picked id and name are stored and a new-inspection page is started for it. The
 * other two tiles open UpcomingFragment with their own type code, this fragment's communityId and
 * the tile title.
 */
package top.torrovio.groupinspection.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;

import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import top.torrovio.base.adapter.HomeCenterAdapter;
import top.torrovio.base.entity.HomeCenterEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.databinding.GroupinspectionHomeBinding;
import top.torrovio.groupinspection.viewmodel.HomeViewModel;

public class HomeFragment extends BaseSupportFragment<GroupinspectionHomeBinding, HomeViewModel> {

    public HomeCenterAdapter adapter;
    /**
     * Remains 0 until a community is picked through the first tile, so the other two tiles pass 0
     * before any pick.
     */
    public int communityId = 0;
    public String communityName;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.groupinspection_home;
    }

    @Override
    public int getVariableId() {
        return 30;
    }

    @Override
    public HomeViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.groupinspection_app_name);
    }

    @Override
    public void initView() {
        String[] titles = {"新增验房", "验房待办", "全部验房"};
        int[] color = {AppUtils.getColorCompat(R.color.mainColor), 0xff3e85d7, 0xffa07ae7};
        int[] img = {R.drawable.groupinspection_new_room, R.drawable.groupinspection_no_completed, R.drawable.groupinspection_completed};
        // Type codes do not follow tile order: position 1 passes type 2 and position 2 passes type
        // 1 to UpcomingFragment.
        int[] type = {0, 2, 1};
        LinkedList<HomeCenterEntity> list = new LinkedList<>();
        for(int i = 0; i < 3; i++) {
            list.add(new HomeCenterEntity(color[i], img[i], type[i], titles[i]));
        }
        adapter = new HomeCenterAdapter(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                if (position == 0) {
                    // Request code 1 here is the one onFragmentResult checks for; passing false
                    // for all_community is the only option sent to the picker.
                    ARouter.getInstance().build("/community/CommunityMainActivity").withBoolean("all_community", false).navigation(super.activity, 1);
                } else {
                    // Only positions 1 and 2 reach this branch, so type, title and communityId
                    // come from the matching array slots.
                    start(UpcomingFragment.newInstance(type[position], communityId, titles[position]));
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                // Only result code 1111 is handled; any other code, or a missing my_community
                // entry, leaves communityId and communityName unchanged and opens nothing.
                if (resultCode == 1111) {
                    CommunityEntity.ListBean listBean = (CommunityEntity.ListBean) data.getSerializable("my_community");
                    if (listBean != null) {
                        communityId = listBean.getId();
                        communityName = listBean.getName();
                        start(NewInspectionFragment.newInstance(communityId, communityName));
                    }
                }
            }
        }
    }
}
