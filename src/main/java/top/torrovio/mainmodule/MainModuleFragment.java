package top.torrovio.mainmodule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentBinding;
import top.torrovio.mainmodule.subfragment.HomeFragment;
import top.torrovio.mainmodule.subfragment.MineFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;

/**
 * The main screen: the home, neighbours and mine tabs over the bottom bar. The bar's click
 * listener (bound to the view model) sets currentIndex, and the chosen tab is shown.
 */
public class MainModuleFragment extends BaseSupportFragment<MainmoduleFragmentBinding, MainModuleViewModel> {

    /**
     * Index i names tab i; the bar's index 0, 1, 2 picks the same entries.
     */
    public static final String[] TAGS = {"home", "neighbor", "mine"};

    /**
     * Null until initView fills it; onFragmentResult skips null entries.
     */
    public BaseSupportFragment[] tabs = new BaseSupportFragment[3];

    public static MainModuleFragment newInstance() {
        Bundle args = new Bundle();
        MainModuleFragment fragment = new MainModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mainmodule_fragment;
    }

    @Override
    public MainModuleViewModel createViewModel() {
        return new ViewModelProvider(this).get(MainModuleViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 120;
    }

    @Override
    public void initView() {
        binding.homeTab.setItem(true, R.drawable.mainmodule_home_selected, R.drawable.mainmodule_home_normal, getString(R.string.mainmodule_home));
        binding.neighborTab.setItem(false, R.drawable.mainmodule_neighbor_selected, R.drawable.mainmodule_neighbor_normal, getString(R.string.mainmodule_neighbor));
        binding.mineTab.setItem(false, R.drawable.mainmodule_mine_selected, R.drawable.mainmodule_mine_normal, getString(R.string.mainmodule_mine));

        FragmentManager manager = getChildFragmentManager();
        // After recreation the child manager has restored the tabs under their tags. They are
        // reused so nothing is added twice.
        tabs[0] = (BaseSupportFragment) manager.findFragmentByTag(TAGS[0]);
        tabs[1] = (BaseSupportFragment) manager.findFragmentByTag(TAGS[1]);
        tabs[2] = (BaseSupportFragment) manager.findFragmentByTag(TAGS[2]);
        // Only the first tab is checked; the three are always added in one transaction, so they
        // are found or missing together.
        if (tabs[0] == null) {
            tabs[0] = HomeFragment.newInstance();
            tabs[1] = NeighborFragment.newInstance();
            tabs[2] = MineFragment.newInstance();
            FragmentTransaction transaction = manager.beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                transaction.add(R.id.fragment_container, tabs[i], TAGS[i]);
                if (i != 0) {
                    transaction.hide(tabs[i]);
                }
            }
            // Runs synchronously so all three tabs are attached before the observer below can call
            // showTab.
            transaction.commitNow();
        }
        // Observing with this fragment as owner ties the subscription to its lifecycle.
        viewModel.currentIndex.observe(this, this::showTab);
    }

    /**
     * Shows tab index, hides the others and marks the bar.
     */
    public void showTab(Integer index) {
        // A null index shows the home tab. An index outside 0 to 2 hides every tab and marks no
        // bar item.
        int current = index == null ? 0 : index;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == current) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        // Committed synchronously so the shown tab and the bar's selection change together.
        transaction.commitNow();
        binding.homeTab.updateSelected(current == 0);
        binding.neighborTab.updateSelected(current == 1);
        binding.mineTab.updateSelected(current == 2);
    }

    /**
     * Results of the pages the tabs opened come back through the activity; each tab takes the
     * request codes it asked with.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        for (Fragment tab : tabs) {
            if (tab != null) {
                ((BaseSupportFragment) tab).onFragmentResult(requestCode, resultCode, data);
            }
        }
    }
}
