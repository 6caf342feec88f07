package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedList;

import app.common.util.AppUtils;
import app.mainmodule.api.HomeCateApi;
import app.mainmodule.ui.OfflineTipsCallback;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.HomeCateAdapter;
import top.torrovio.mainmodule.adapter.HomeListAdapter;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBinding;
import top.torrovio.mainmodule.entity.HomeCateEntity;
import top.torrovio.mainmodule.entity.HomeCateEntity.HomeModuleListBean;
import top.torrovio.mainmodule.entity.HomeListVOEntity;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;

/**
 * Home tab: the module grid of the current community (from HomeCateApi) with a last "全部" cell
 * that opens every module, the summary cards below it, and a banner over the grid while offline
 * records wait for upload.
 */
public class HomeFragment extends BaseSupportFragment<MainmoduleFragmentHomeBinding, HomeViewModel> {

    /**
     * Request code for the community picker opened from the community name.
     */
    public static int communityRequestCode = 91;

    /**
     * moduleCode of the local cell that opens the full module list.
     */
    public static final String ALL_MODULES = "all";

    /**
     * Summary cards; its header holds the offline banner (child 0) and the module grid (child 1).
     */
    public HomeListAdapter homeListAdapter;

    public HomeCateAdapter cateAdapter;

    public WXShareManager shareManager;

    /**
     * Every module of the last answer, shown by the "全部" cell.
     */
    public LinkedList<HomeModuleListBean> allModules = new LinkedList<>();

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The disposables of the fragment's requests, so other subscriptions end with the fragment.
     */
    public static CompositeDisposable getDisposables(HomeFragment fragment) {
        return fragment.requestHelper.compositeDisposable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mainmodule_fragment_home;
    }

    @Override
    public HomeViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 114;
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = binding.view.getLayoutParams();
        params.height = BaseApp.instance.statusBarHeight;
        binding.view.setLayoutParams(params);

        homeListAdapter = new HomeListAdapter(new LinkedList<>());
        binding.recycleView.setLayoutManager(new LinearLayoutManager(context));
        binding.recycleView.setAdapter(homeListAdapter);

        View tips = LayoutInflater.from(context).inflate(R.layout.mainmodule_offline_tips, binding.recycleView, false);
        tips.setVisibility(View.GONE);
        homeListAdapter.addHeaderView(tips);

        RecyclerView grid = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.mainmodule_home_grid, binding.recycleView, false);
        cateAdapter = new HomeCateAdapter(new LinkedList<>());
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(cateAdapter);
        cateAdapter.setOnItemClickListener((adapter, view, position) -> onModuleClick(cateAdapter.getData().get(position)));
        homeListAdapter.addHeaderView(grid);

        homeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeListVOEntity card = homeListAdapter.getData().get(position);
            if (!TextUtils.isEmpty(card.getAndroidPath())) {
                AppUtils.navigateToRoute(card.getAndroidPath());
            }
        });

        binding.smartLayout.setEnableLoadMore(false);
        binding.smartLayout.setOnRefreshListener(layout -> loadData());
        binding.leftText.setOnClickListener(v -> ARouter.getInstance().build("/community/CommunityMainActivity")
                .withBoolean("all_community", false).withBoolean("modify", true)
                .navigation(_mActivity, communityRequestCode));
        binding.messageIcon.setOnClickListener(v -> AppUtils.navigateToRoute("/message/MessageMainActivity"));
    }

    @Override
    public void onLazyLoad() {
        loadData();
    }

    @Override
    public void i() {
        super.i();
        // The banner follows the stored offline records each time the tab shows.
        DataRepository.getInstance().getObservable("offlineInspection", null, new OfflineTipsCallback(this));
    }

    public void loadData() {
        request(getService(HomeCateApi.class).getHomeCategories(viewModel.getCid()), new RequestHelper.FailureCallback<HomeCateEntity>() {
            @Override
            public void onSuccess(ResponseBean<HomeCateEntity> response) {
                binding.smartLayout.finishRefresh();
                showHome(response.getData());
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<HomeCateEntity> errorResponse) {
                binding.smartLayout.finishRefresh(false);
                ToastUtils.showToast(errorResponse.getMsg());
            }
        }, false);
    }

    /**
     * Fills the grid with the community's modules, a "全部" cell last when the answer lists all
     * modules, and the cards with its summary figures.
     */
    public void showHome(HomeCateEntity home) {
        LinkedList<HomeModuleListBean> modules = new LinkedList<>();
        allModules = new LinkedList<>();
        if (home != null) {
            if (home.getHomeModuleList() != null) {
                modules.addAll(home.getHomeModuleList());
            }
            if (!AppUtils.isListEmpty(home.getAllModuleList())) {
                allModules.addAll(home.getAllModuleList());
                HomeModuleListBean all = new HomeModuleListBean();
                all.setName(getString(R.string.mainmodule_all));
                all.setModuleCode(ALL_MODULES);
                modules.add(all);
            }
        }
        cateAdapter.setNewData(modules);
        homeListAdapter.setNewData(home == null || home.getCountList() == null ? new LinkedList<>() : home.getCountList());
    }

    /**
     * "全部": the full list; otherwise as in the full list: 1 web page, 2 WeChat mini program, else
     * the module's in-app route.
     */
    public void onModuleClick(HomeModuleListBean bean) {
        if (ALL_MODULES.equals(bean.getModuleCode())) {
            startFragmentInParent(AllCateFragment.newInstance(allModules));
        } else if (bean.getDrillType() == 1) {
            AppUtils.openWebPage(bean.getUrl(), null);
        } else if (bean.getDrillType() == 2) {
            if (shareManager == null) {
                shareManager = new WXShareManager();
            }
            WXShareManager.launchMiniProgram(bean.getWxAppid(), bean.getWxUrl(), shareManager);
        } else {
            AppUtils.navigateToRoute(bean.getAndroidPath());
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (null != data && resultCode == 1111 && requestCode == communityRequestCode) {
            CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (null != community) {
                viewModel.communityId.setValue(community.getId());
                binding.leftText.setText(community.getName());
                loadData();
            }
        }
    }
}
