/*
 * Shows a paged, pull-to-refresh list of repair service records on top of a shared refresh-list
 * fragment base. createRequest builds each page request by posting the current pageIndex plus
 * queryParams as a JSON body under the page type. It then turns each item's image URL strings into
 * ImageUI objects before the adapter draws them. queryParams is shared state: initView seeds it
 * with the community id when the page is opened from the main screen, onRefreshData resets it on a
 * user refresh, and the search page's result replaces it outright. The add and search pages are
 * opened for a result, and when they return the list reloads from page 1.
 */
package top.torrovio.repairservice;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;

import base.util.request.json.BundleUtils;

import repair.api.RepairApi;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.adapter.RepairServiceAdapter;
import top.torrovio.repairservice.databinding.RepairserviceHomeBinding;
import top.torrovio.repairservice.entity.ServiceItemEntity;
import top.torrovio.repairservice.subfragment.RepairAddPage;
import top.torrovio.repairservice.subfragment.RepairSearchPage;
import top.torrovio.repairservice.subfragment.ServiceDetailPage;
import top.torrovio.repairservice.viewmodel.RepairServiceHomeViewModel;

/**
 * 报修服务
 */
public class RepairServiceHome extends SmartRefreshCommonFragment<RepairserviceHomeBinding, RepairServiceHomeViewModel, ServiceItemEntity, BaseQuickAdapter> {
    /**
     * Path value passed to getServicePage; initView sets it from the "type" argument.
     */
    public String pageType;
    /**
     * Extra filter fields merged into every page request. Because putAll runs after "page" is set,
     * a "page" key in this map would override pageIndex.
     */
    public Map<String, Object> queryParams = new HashMap<>();

    /**
     * Builds the fragment with its arguments; "type" is sent as the page type of every list
     * request, and "isFromMain" decides whether the queries are limited to the current
     * community.
     */
    public static RepairServiceHome newInstance(String type, boolean isFromMain) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("isFromMain", isFromMain);
        RepairServiceHome fragment = new RepairServiceHome();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_home;
    }

    @Override
    public RepairServiceHomeViewModel createViewModel() {
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's ViewModelStore lives.
        return new ViewModelProvider(this).get(RepairServiceHomeViewModel.class);
    }

    @Override
    public void onLazyLoad() {
        // The first load uses the same onRetry path that the add and search results use to reload.
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();

        Bundle arguments = getArguments();
        // With no arguments, or no "type" key, the page type falls back to "1".
        pageType = arguments != null ? arguments.getString("type", String.valueOf(1)) : String.valueOf(1);

        // From the main screen the list is filtered by community; a pull-to-refresh keeps it.
        if (AppUtils.getBooleanArg(getArguments(), "isFromMain")) {
            queryParams.put("communityId", viewModel.getCid());
        }

        // Gives 10dp of spacing around cards; see SpacingDecoration for how the top edge is
        // handled.
        binding.recyclerView.addItemDecoration(new SpacingDecoration(AppUtils.dpToPx(10)));

        // Receives the child clicks that RepairServiceAdapter.convert registers for item_root and
        // phone. Rapid repeat taps are dropped before the item is looked up.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            ServiceItemEntity serviceItemEntity = (ServiceItemEntity) baseQuickAdapter.getItem(i);
            if (R.id.item_root == view.getId()) {
                startFragment(ServiceDetailPage.newInstance(serviceItemEntity.getId()));
            } else if (R.id.phone == view.getId()) {
                AppUtils.dialPhone(context, serviceItemEntity.getPhone());
            }
        });

        binding.titleBar.backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                _mActivity.a();
            }
        });
        NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
        actionList.add(new NavigatorTitleBar.Action(R.drawable.foundation_add_bigger_white) {
            @Override
            public void performAction(View view) {
                // Request code 111 is matched in onFragmentResult, where a needRefresh flag
                // reloads the list from page 1.
                startFragmentForResult(RepairAddPage.newInstance(), 111);
            }

            @Override
            public int getPadding() {
                return AppUtils.dpToPx(5);
            }
        });
        actionList.add(new NavigatorTitleBar.Action(R.drawable.foundation_search) {
            @Override
            public void performAction(View view) {
                // Request code 112 brings back the search filters that replace queryParams.
                startFragmentForResult(RepairSearchPage.newInstance(), 112);
            }
        });
        binding.titleBar.setActions(actionList);
    }

    @SuppressLint("CheckResult")
    @Override
    public Observable<ResponseBean<BaseRefreshBean<ServiceItemEntity>>> createRequest() {
        // Example: pageIndex 2 with the community filter gives {"page":2,"communityId":cid}. After
        // a search, the six search fields replace the community entry.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.putAll(queryParams);

        RequestBody requestBodyFactory = BundleUtils.toRequestBody(
                map, MediaType.parse("application/json; charset=utf-8")
        );

        return requestHelper.createApi(RepairApi.class)
                .getServicePage(pageType, requestBodyFactory)
                .flatMap(serviceItemEntityResponseBean -> {

                    // Rewrites the response in place. Each item with a non-null imageList gets one
                    // ImageUI per URL, and RepairServiceAdapter feeds that list to its image grid.
                    // Items whose imageList is null are not touched.
                    for (ServiceItemEntity item : serviceItemEntityResponseBean.getData().getList()) {
                        ArrayList<ServiceItemEntity.ImageUI> imageUIS = new ArrayList<>();
                        if (item.getImageList() != null) {
                            for (String s : item.getImageList()) {
                                ServiceItemEntity.ImageUI imageUI = new ServiceItemEntity.ImageUI();
                                imageUI.setUrl(s);
                                imageUIS.add(imageUI);
                            }
                            item.setImageUIList(imageUIS);
                        }
                    }
                    // The same response object is emitted again, so this flatMap acts as a map
                    // with side effects.
                    return Observable.just(serviceItemEntityResponseBean);
                });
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
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.refreshLayout);
        // The empty-state view for this list shows no button.
        builder.emptyButtonVisible = false;
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter starts with no items.
        return new RepairServiceAdapter(Collections.emptyList());
    }

    @Override
    public void onRefreshData(boolean b) {
        // A user refresh resets to page 1 and drops any search filter; the community filter from
        // the main screen stays.
        if (b) {
            pageIndex = 1;
            queryParams.clear();
            if (AppUtils.getBooleanArg(getArguments(), "isFromMain")) {
                queryParams.put("communityId", viewModel.getCid());
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // needRefresh is read only for the add page's result; a missing key reads as false, so
        // nothing reloads.
        if (requestCode == 111 && data != null) {
            boolean needRefresh = data.getBoolean("needRefresh");
            if (needRefresh) {
                pageIndex = 1;
                // The reload is deferred through AppUtils.startCountdown with 100 instead of
                // calling onRetry directly.
                AppUtils.startCountdown(100, this::onRetry);
            }
        }

        if (requestCode == 112 && data != null) {
            // Builds a new filter map. Missing int extras read as 0 and missing strings as null,
            // and those values are still sent. The communityId returned by the search replaces the
            // one set in initView.
            Map<String, Object> map = new HashMap<>();
            map.put("communityId", data.getInt("communityId"));
            map.put("idPath", data.getString("idPath", null));
            map.put("houseId", data.getInt("houseId"));
            map.put("repairKindId", data.getInt("repairKindId"));
            map.put("beginDate", data.getString("beginDate", null));
            map.put("endDate", data.getString("endDate", null));
            // The map is replaced rather than merged, so earlier fields are gone until a user
            // refresh rebuilds the filters.
            queryParams = map;
            pageIndex = 1;
            AppUtils.startCountdown(100, this::onRetry);
        }
    }

    @Override
    public String getClassName() {
        // A fixed string equal to this class's fully qualified name; renaming or moving the class
        // needs it updated by hand.
        return "top.torrovio.repairservice.RepairServiceHome";
    }

    @Override
    public int getVariableId() {
        return 134;
    }

    /**
     * Puts the same spacing on the left, right and bottom of every item, and on the top of adapter
     * position 0 only. Example: with spacing 10, the first card sits 10 below the list top, and
     * each later card is 10 below the previous one, not 20.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }
    }
}
