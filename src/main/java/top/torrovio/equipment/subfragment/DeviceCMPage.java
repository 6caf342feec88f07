/*
 * Hosts the two-tab screen for one record type: a plan tab and a history tab, both created with
 * this page's type. It owns communityId, which both tabs read when they build their requests, and
 * a toolbar right text that opens a community picker. Results come back through onFragmentResult,
 * where scanner results are forwarded to the plan tab, and a newly chosen community updates the
 * state and reloads the visible tab. getToolbarTitle stores type from the arguments, and initView
 * then uses it to build the tabs.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import me.yokeyword.fragmentation.SupportFragment;

import app.common.util.AppUtils;

import top.torrovio.base.adapter.FragmentAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentDeviceCmPageBinding;
import top.torrovio.equipment.viewmodel.DeviceCMPageViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

public class DeviceCMPage extends BaseSupportFragment
{
    /**
     * Starts at the int default 0 until a community is picked; the tabs read this field directly.
     */
    public int communityId;
    public FragmentAdapter<BaseSupportFragment> pagerAdapter;
    /**
     * Label shown in the toolbar until a community is picked.
     */
    public String communityName = AppUtils.getStringById(R.string.foundation_community_all);
    public int type;

    public static DeviceCMPage newInstance(int type)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        DeviceCMPage fragment = new DeviceCMPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.equipment_device_cm_page;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(DeviceCMPageViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 18;
    }

    @Override
    public String getToolbarTitle()
    {
        // Besides choosing the title, this is where type is stored; initView reads the stored
        // value to build the tabs, so it is 0 there if this has not run first.
        type = getArguments().getInt("type", 1);
        return type == 1 ? AppUtils.getStringById(R.string.equipment_inspection) : AppUtils.getStringById(R.string.equipment_maintain);
    }

    @Override
    public void initView()
    {
        pagerAdapter = new FragmentAdapter<>(getChildFragmentManager());
        // Tab 0 is the plan list and tab 1 the history; onFragmentResult relies on tab 0 being
        // CMPlanSubFragment.
        pagerAdapter.addFragment(CMPlanSubFragment.newInstance(type), ((DeviceCMPageViewModel) viewModel).getTitles(type)[0]);
        pagerAdapter.addFragment(CMPlanHistorySubFragment.newInstance(type), ((DeviceCMPageViewModel) viewModel).getTitles(type)[1]);
        ((EquipmentDeviceCmPageBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((EquipmentDeviceCmPageBinding) binding).tabStrip.setViewPager(((EquipmentDeviceCmPageBinding) binding).viewPager);
        ((EquipmentDeviceCmPageBinding) binding).viewPager.setmIsCanScroll(false);
        // The right text shows the community name; tapping it opens the community picker with
        // all_community set and request code 109, which onFragmentResult matches.
        statusBarToolbar.showRightText(communityName, new FixStatusBarToolbar.ToolbarClickListener()
        {
            @Override
            public void onRightClick()
            {
                ARouter.getInstance().build("/community/CommunityMainActivity").withBoolean("all_community", true).navigation(activity, 109);
            }

            @Override
            public void onBackClick()
            {
                activity.a();
            }
        });
        statusBarToolbar.setRightTextDrawable(top.torrovio.foundation.R.drawable.foundation_white_down);
    }

    @Override
    public void loadData()
    {

    }

    public void showSubFragment(SupportFragment fragment)
    {
        // Called by the history tab to open a detail page from this page's level.
        startFragmentInParent(fragment);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // Scanner results are handed on to the plan tab at position 0, which checks the code
        // itself.
        if (requestCode == 11122)
        {
            pagerAdapter.getFragment(0).onFragmentResult(requestCode, resultCode, data);
        }
        // A community choice is accepted only with result code 1111 and non-null data.
        if (null != data && resultCode == 1111)
        {
            if (requestCode == 109)
            {
                /*
                 * 获取选择的社区信息
                 */
                CommunityEntity.ListBean bean = (CommunityEntity.ListBean) data.getSerializable("my_community");
                if (null != bean)
                {
                    // Picking the community already in use does nothing, so no reload happens.
                    if (bean.getId() != communityId)
                    {
                        //改变选择的社区id
                        communityId = bean.getId();
                        //改变选择的社区名字
                        communityName = bean.getName();

                        statusBarToolbar.setRightText(communityName);
                        // Only the visible tab reloads now; the other tab reads the new
                        // communityId on its next request. Both tabs extend
                        // SmartRefreshCommonFragment, so the cast holds for either position.
                        int currentPosition = ((EquipmentDeviceCmPageBinding) binding).tabStrip.getCurrentPosition();
                        ((SmartRefreshCommonFragment) pagerAdapter.getFragment(currentPosition)).onRetry();
                    }
                }
            }
        }
    }
}
