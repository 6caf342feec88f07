/*
 * Hosts a two-tab pager for the user's own moments and the follow list, with tab titles taken from
 * a string array in the same order. Swiping between pages is turned off, so the page changes only
 * through the tab strip. Fragment results that reach this host are passed on to the
 * MyMomentFragment child only.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import lib.support.core.ui.util.FragmentUtils;

import app.common.util.AppUtils;

import top.torrovio.base.adapter.FragmentAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.databinding.NeighborHomeMomentBinding;
import top.torrovio.neighbor.viewmodel.HomeMomentViewModel;

/**
 * 邻里.
 *
 */

public class HomeMomentFragment extends BaseSupportFragment<NeighborHomeMomentBinding, HomeMomentViewModel> {
    public static HomeMomentFragment newInstance() {

        Bundle args = new Bundle();

        HomeMomentFragment fragment = new HomeMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public references to the pager adapter and its two pages, filled in by initView.
     */
    public FragmentAdapter<BaseSupportFragment> mFragmentAdapter;
    public FollowFragment mFollowFragment;
    public MyMomentFragment mMyMomentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.neighbor_home_moment;
    }

    @Override
    public HomeMomentViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeMomentViewModel.class);
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.neighbor_mine);
    }

    @Override
    public void initView() {
        mFragmentAdapter = new FragmentAdapter<>(getChildFragmentManager());
        mMyMomentFragment = MyMomentFragment.newInstance();
        mFollowFragment = FollowFragment.newInstance();
        // Index 0 titles the own-moments page and index 1 the follow page, so the array needs at
        // least two entries.
        String[] title = BaseContentProvider.appContext.getResources().getStringArray(R.array.neighbor_my_title);
        mFragmentAdapter.addFragment(mMyMomentFragment, title[0]);
        mFragmentAdapter.addFragment(mFollowFragment, title[1]);
        binding.pager.setAdapter(mFragmentAdapter);
        binding.pagerSlidingTabStrip.setViewPager(binding.pager);
        binding.pagerSlidingTabStrip.setSmoothScroll(false);
        // Turns off swiping, so pages change only through the tab strip, which itself switches
        // without a smooth scroll.
        binding.pager.setmIsCanScroll(false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Looks up the child by class in the child fragment manager; if it has not been added yet
        // the result is dropped, and FollowFragment never receives results.
        MyMomentFragment momentFragment = FragmentUtils.findFragment(getChildFragmentManager(), MyMomentFragment.class);
        if(null != momentFragment){
            momentFragment.onFragmentResult(requestCode,resultCode, data);
        }
    }

    @Override
    public int getVariableId() {
        return 31;
    }
}
