/*
 * Home screen of the inspection module: it builds three fixed menu tiles and routes taps on them.
 * Tile 0 starts a new inspection; the other tiles open UpcomingFragment with their type. initData
 * fetches the user's unique community into the community field. Tile 0 opens
 * ChooseBuildingFragment for it directly, or, when none is known, opens the community picker,
 * whose choice arrives in onFragmentResult and then opens ChooseBuildingFragment. A tap before the
 * request finishes sees community as null and takes the picker route.
 */
package top.torrovio.brirorex.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;

import app.network.api.ApiService;
import app.network.request.RequestHelper.FailureCallback;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import top.torrovio.base.adapter.HomeCenterAdapter;
import top.torrovio.base.entity.HomeCenterEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.base_entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.brirorex.R;
import top.torrovio.brirorex.databinding.BrirorexHomeBinding;
import top.torrovio.brirorex.viewmodel.HomeViewModel;

/**
 * 物业验房首页
 */
public class HomeFragment extends BaseSupportFragment<BrirorexHomeBinding, BaseViewModel> {
    public HomeCenterAdapter homeCenterAdapter;

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.brirorex_home;
    }

    @Override
    public int getVariableId() {
        return 30;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.brirorex_owner);
    }

    @Override
    public void initData() {
        requestHelper.requestWithCallback(requestHelper.createApi(ApiService.class).getUniqueCommunity(),
                new FailureCallback<CommunityEntity>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<CommunityEntity> body) {
                        // Clearing the field sends tile 0 through the community picker.
                        community = null;
                    }

                    @Override
                    public void onSuccess(ResponseBean<CommunityEntity> body) {
                        // Data can be null here too, which leads to the same picker fallback.
                        community = body.getData();
                    }
                }, false);
    }

    /**
     * Written by the request callback in initData and read on each tile tap, so it holds whichever
     * reply came last.
     */
    public CommunityEntity community;

    @Override
    public void initView() {

        // The four arrays are parallel by index, and the loop bound 3 must match their length.
        String[] titles = {"新增验房", "验房待办", "全部验房"};
        int[] colors = {AppUtils.getColorCompat(R.color.mainColor), 0xFF3E85D7, 0xFFA07AE7};
        int[] icons = {R.drawable.brirorex_test_room, R.drawable.brirorex_backlog, R.drawable.brirorex_all_backlog};
        // Tiles "验房待办" and "全部验房" pass types 2 and 1 to UpcomingFragment. Tile 0's type 2 is used
        // instead as the picker's request code in routeByCommunity.
        int[] types = {2, 2, 1};

        LinkedList<HomeCenterEntity> dataList = new LinkedList<>();

        for (int i = 0; i < 3; i++) {
            HomeCenterEntity homeCenterEntity = new HomeCenterEntity(colors[i], icons[i], types[i], titles[i]);
            dataList.add(homeCenterEntity);
        }
        homeCenterAdapter = new HomeCenterAdapter(dataList);

        homeCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                if (position == 0) {
                    // Passes the tile's type, 2, which routeByCommunity uses only as a request
                    // code.
                    routeByCommunity(community, ((HomeCenterEntity) homeCenterAdapter.getData().get(position)).getType());
                } else {
                    startFragment(UpcomingFragment.newInstance(((HomeCenterEntity) homeCenterAdapter.getData().get(position)).getType()));
                }
            }
        });

        binding.recyclerView.setAdapter(homeCenterAdapter);
    }

    /**
     * The id parameter is a navigation request code, not a community id. The community id comes
     * from the entity.
     */
    public final void routeByCommunity(CommunityEntity community, int id) {
        if (community == null) {
            // 没有小区时先打开小区选择页，结果在 onFragmentResult 中处理
            ARouter.getInstance().build("/community/CommunityMainActivity").withBoolean("all_community", false).navigation(activity, id);
        } else {
            startFragment(ChooseBuildingFragment.newInstance(community.getId()));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results without a Bundle are ignored.
        if (data != null) {
            // Only the result code is checked, not the request code. So any result coded 1111 that
            // carries "my_community" opens the building picker.
            if (resultCode == 1111) {
                top.torrovio.feature.community.entity.CommunityEntity.ListBean dataEntity = (top.torrovio.feature.community.entity.CommunityEntity.ListBean) data.getSerializable("my_community");
                // A missing or null "my_community" entry leaves the user on the home screen.
                if (dataEntity != null) {
                    startFragment(top.torrovio.brirorex.subfragment.ChooseBuildingFragment.newInstance(dataEntity.getId()));
                }
            }

        }
    }
}
