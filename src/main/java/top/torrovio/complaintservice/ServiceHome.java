/*
 * Paged complaint list fragment built on a refresh-list base class. Each request posts the
 * inherited pageIndex, the one-based tabIndex and any filters in extraParams to
 * ComplaintApi.pageComplaints. A tab click, an add-page result asking for a refresh, and a search
 * result each reset to page 1 and rerun onRetry after a short countdown. extraParams is shared
 * state: initView and onRefreshData seed it with the community id when the screen is opened from
 * the main screen, a search result replaces it whole, and a full refresh clears it. Image URLs in
 * each response are turned into grid items before the response is passed on.
 */
package top.torrovio.complaintservice;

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
import app.ui.status.OnStateViewClickListener;

import complaint.api.ComplaintApi;
import complaint.photo.PhotoItem;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.complaintservice.adapter.ComplaintServiceAdapter;
import top.torrovio.complaintservice.databinding.ComplaintserviceHomeBinding;
import top.torrovio.complaintservice.entity.ServiceHomeEntity;
import top.torrovio.complaintservice.subfragment.ComplaintAddPage;
import top.torrovio.complaintservice.subfragment.ComplaintDetailPage;
import top.torrovio.complaintservice.subfragment.ComplaintSearchPage;
import top.torrovio.complaintservice.viewmodel.ServiceHomeViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class ServiceHome extends SmartRefreshCommonFragment {

    public boolean fromMain;
    public String serviceType;
    public Map<String, Object> extraParams = new HashMap<>();
    /**
     * One-based: tab clicks store index + 1, and the value is sent as the request's type field.
     */
    public int tabIndex = 1;

    /**
     * Packs type and isFromMain into the arguments; initView reads them back later.
     */
    public static ServiceHome newInstance(String type, boolean fromMain) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("isFromMain", fromMain);
        ServiceHome fragment = new ServiceHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.complaintservice_home;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(ServiceHomeViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 96;
    }

    @Override
    public String getClassName() {
        return ServiceHome.class.getName();
    }

    @Override
    public void loadData() {
        // The first load reuses the retry path.
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();
        // A null type also becomes "1", because Bundle.getString with a default returns the
        // default when the stored value is null.
        serviceType = getArguments() == null ? String.valueOf(1) : getArguments().getString("type", String.valueOf(1));
        fromMain = AppUtils.getBooleanArg(getArguments(), "isFromMain");
        // Seeds the community filter before the first request; onRefreshData adds it again after
        // clearing, so the filter survives full refreshes.
        if (fromMain) {
            extraParams.put("communityId", ((ServiceHomeViewModel) viewModel).getCid());
        }
        ((ComplaintserviceHomeBinding) binding).recycleView.addItemDecoration(new SpaceItemDecoration2(AppUtils.dpToPx(10)));

        ((ComplaintServiceAdapter) adapter).setOnItemChildClickListener((adapter, view, position) -> {
            // Fast repeat taps are ignored. A tap on the row root opens the detail page for the
            // item's id, and a tap on the phone view dials the item's phone number.
            if (!NoDoubleClickListener.isFastClick()) {
                ServiceHomeEntity item = (ServiceHomeEntity) adapter.getItem(position);
                if (R.id.item_root == view.getId()) {
                    startFragmentInParent(ComplaintDetailPage.newInstance(item.getId()));
                    return;
                }
                if (R.id.phone == view.getId()) {
                    AppUtils.dialPhone(context, item.getPhone());
                }
            }
        });

        NavigatorTitleBar titleBar = ((ComplaintserviceHomeBinding) binding).titleBar;
        titleBar.backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                _mActivity.a();
            }
        });
        NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
        // The add action expects a result under request code 111, which m checks for needRefresh
        // before reloading.
        actionList.add(new NavigatorTitleBar.Action(R.drawable.foundation_add_bigger_white) {
            @Override
            public void performAction(View v) {
                startFragmentForResultInParent(ComplaintAddPage.newInstance(), 111);
            }

            @Override
            public int getPadding() {
                return AppUtils.dpToPx(5);
            }
        });
        // The search action returns its filters under request code 112.
        actionList.add(new NavigatorTitleBar.Action(R.drawable.foundation_search) {
            @Override
            public void performAction(View v) {
                startFragmentForResultInParent(ComplaintSearchPage.newInstance(), 112);
            }
        });
        ((ComplaintserviceHomeBinding) binding).titleBar.setActions(actionList);

        ((ComplaintserviceHomeBinding) binding).pageTab.setTabs(((ServiceHomeViewModel) viewModel).tabTitles.getValue());
        ((ComplaintserviceHomeBinding) binding).pageTab.setOnTabClickListener((index) -> {
            // Switching tab restarts at page 1, and the reload is deferred through
            // AppUtils.startCountdown with 300 instead of running at once.
            tabIndex = index + 1;
            pageIndex = 1;
            AppUtils.startCountdown(300, this::onRetry);
        });
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<ServiceHomeEntity>>> createRequest() {
        // Example: on page 2 of the second tab with a community filter, the map holds page 2, type
        // 2 and communityId. putAll runs last, so a page or type key in extraParams would override
        // these.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("type", tabIndex);
        params.putAll(extraParams);
        RequestBody body = f.e.a.a.a.C(params, MediaType.parse("application/json; charset=utf-8"));
        return requestHelper
                .createApi(ComplaintApi.class)
                .pageComplaints(
                        serviceType,
                        body
                )
                .flatMap(listResponseBean -> {
                    // Each item with a non-empty image list gets one PhotoItem per URL, stored as
                    // its UI image list. Items without images and responses without data are left
                    // unchanged, and the same response object is emitted.
                    if (AppUtils.hasData(listResponseBean)) {
                        for (ServiceHomeEntity item : listResponseBean.getData().getList()) {
                            ArrayList<NineGridView.ImageInfo> imageInfoList = new ArrayList<>();
                            if (!AppUtils.isListEmpty(item.getImageList())) {
                                for (String url : item.getImageList()) {
                                    imageInfoList.add(new PhotoItem(ServiceHome.this, url));
                                }
                                item.setImageUIList(imageInfoList);
                            }
                        }
                    }
                    return Observable.just(listResponseBean);
                });
    }

    @Override
    public RecyclerView createRecyclerView() {
        return ((ComplaintserviceHomeBinding) binding).recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return ((ComplaintserviceHomeBinding) binding).smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        // The state view wraps the refresh layout. The empty-state button is hidden and its click
        // does nothing, while a tap on the error state retries.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((ComplaintserviceHomeBinding) binding).smartLayout);
        builder.emptyButtonVisible = false;
        builder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View v) {
                onRetry();
            }

            @Override
            public void onEmptyClick(View stateView) {
            }
        };
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Starts with an empty list; rows arrive from the paged requests.
        return new ComplaintServiceAdapter(Collections.emptyList());
    }

    /**
     * The existing comment covers a full refresh; a load-more call with isRefresh false leaves
     * extraParams and pageIndex as they are.
     */
    @Override
    public void onRefreshData(boolean isRefresh) {
        // A full refresh drops every search filter, keeps the standing community filter when
        // opened from the main screen, and goes back to page 1.
        if (isRefresh) {
            extraParams.clear();
            if (fromMain) {
                extraParams.put("communityId", ((ServiceHomeViewModel) viewModel).getCid());
            }
            pageIndex = 1;
        }
    }

    /**
     * Code 111 with needRefresh set reloads from page 1 and keeps the current filters. Code 112
     * replaces the filters with the search result. A null Bundle is ignored in both cases.
     */
    @Override
    public void m(int requestCode, int resultCode, Bundle data) {
        super.m(requestCode, resultCode, data);
        if (111 == requestCode && null != data) {
            if (data.getBoolean("needRefresh")) {
                pageIndex = 1;
                AppUtils.startCountdown(150, this::onRetry);
            }
        }
        if (112 == requestCode && null != data) {
            HashMap<String, Object> params = new HashMap<>();
            // communityId, idPath and both dates are always sent, possibly as 0 or null. houseId
            // and complaintTypeId are added only when positive, since getInt returns 0 for a
            // missing key.
            params.put("communityId", data.getInt("communityId"));
            params.put("idPath", data.getString("idPath", null));
            int houseId = data.getInt("houseId");
            if (houseId > 0) {
                params.put("houseId", houseId);
            }
            int complaintType = data.getInt("complaintTypeId");
            if (complaintType > 0) {
                params.put("complaintTypeId", complaintType);
            }
            params.put("beginDate", data.getString("beginDate", null));
            params.put("endDate", data.getString("endDate", null));
            // Replacing rather than merging drops every earlier filter, and the main-screen
            // community id is overwritten by the one from the search result.
            extraParams = params;
            pageIndex = 1;
            AppUtils.startCountdown(150, this::onRetry);
        }
    }


    /**
     * Adds the spacing on the left, right and bottom of every row and on the top of the first row
     * only. With 10 dp, the first row sits 10 dp from the top and adjacent rows are separated by
     * 10 dp, not 20.
     */
    public static class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpaceItemDecoration2(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {

            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            // Add top margin only for the first item
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }
    }
}
