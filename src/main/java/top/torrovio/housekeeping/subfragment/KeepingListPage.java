/*
 * Lists housekeeping orders page by page, filtered by searchParams. createRequest builds a JSON
 * body from pageIndex, fixed defaults and searchParams. initView seeds searchParams from the
 * arguments, wires item taps to dialing or the detail page, and adds either a search button (type
 * 2) or a community switcher on the title (type 1). A search page result replaces the filters, and
 * a community pick changes communityId; both reload through onRetry.
 */
package top.torrovio.housekeeping.subfragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.housekeeping.api.HousekeepingApi;
import app.common.util.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.adapter.KeepingListAdapter;
import top.torrovio.housekeeping.databinding.HousekeepingListPageBinding;
import top.torrovio.housekeeping.entity.KeepingListItem;
import top.torrovio.housekeeping.entity.SearchBundleEntity;
import top.torrovio.housekeeping.viewmodel.KeepingListPageViewModel;

public class KeepingListPage extends SmartRefreshCommonFragment {

    /**
     * Assigned from the arguments in getToolbarTitle, not in initView, so the type checks in
     * initView and createRequest read whatever that call last stored, or 0 before it has run.
     */
    public int housekeepingType;

    /**
     * Extra request fields, merged last in createRequest so they override its defaults; the map is
     * emptied on a retry and on each search result.
     */
    public Map<String, Object> searchParams = new HashMap<>();

    public String orderType;
    public boolean fromMain;
    /**
     * Holds the community id as a string; it is null until initView (when opened from the main
     * screen) or a community pick sets it.
     */
    public String communityId = null;

    public static KeepingListPage newInstance(int type, String orderType) {
        return newInstanceWithOptions(type, null, false);
    }

    /**
     * Stores type under "housekeeping_type", orderType under "type" and from under "isFromMain",
     * the keys that getToolbarTitle and initView read back.
     */
    public static KeepingListPage newInstanceWithOptions(int type, String orderType, boolean from) {
        final KeepingListPage orderListPage = new KeepingListPage();
        final Bundle bundle = new Bundle();
        bundle.putInt("housekeeping_type", type);
        bundle.putString("type", orderType);
        bundle.putBoolean("isFromMain", from);
        orderListPage.setArguments(bundle);
        return orderListPage;
    }

    /**
     * Returns the same name that KeepingHandlePage uses as its LiveData key after a successful
     * submit.
     */
    @Override
    public String getClassName() {
        return KeepingListPage.class.getName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.housekeeping_list_page;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(KeepingListPageViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 45;
    }

    @Override
    public String getToolbarTitle() {
        // This read is what gives housekeepingType its value. Type 2 switches the title to the
        // order-search string; any other type keeps the all-orders string.
        housekeepingType = AppUtils.getIntArg(getArguments(), "housekeeping_type");
        String title = AppUtils.getStringById(R.string.housekeeping_keeping_all);
        if (housekeepingType == 2) {
            title = AppUtils.getStringById(R.string.housekeeping_order_search);
        }
        return title;
    }

    @Override
    public void loadData() {
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();
        orderType = AppUtils.getStringArg(getArguments(), "type");
        // An empty or missing orderType adds no filter, so the fixed default from createRequest is
        // sent.
        if (!TextUtils.isEmpty(orderType)) {
            searchParams.put("orderType", orderType);
        }
        fromMain = AppUtils.getBooleanArg(getArguments(), "isFromMain");
        // When opened from the main screen, communityId comes from the view model's getCid;
        // otherwise 0 is sent as an int.
        if (fromMain) {
            communityId = String.valueOf(((KeepingListPageViewModel) viewModel).getCid());
            searchParams.put("communityId", communityId);
        } else {
            searchParams.put("communityId", 0);
        }
        stateView.showLoading();
        ((KeepingListAdapter) adapter).setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Taps that come too fast after the previous one are dropped before any action.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            final KeepingListItem keepingListItem = ((KeepingListAdapter) adapter).getItem(position);
            // The phone view dials the item's contact number and the root view opens the item's
            // detail by id; taps on any other child view do nothing.
            if (R.id.phone == view.getId()) {
                AppUtils.dialPhone(context, keepingListItem.getContactPhone());
            } else if (R.id.root == view.getId()) {
                startFragment(KeepingDetailPage.newInstance(keepingListItem.getId()));
            }
        });

        // Only type 2 gets the search icon; its request code 12110 matches the search branch in
        // onFragmentResult.
        if (housekeepingType == 2) {
            statusBarToolbar.showRightImage(R.drawable.foundation_search, new FixStatusBarToolbar.ToolbarClickListener() {
                @Override
                public void onRightClick() {
                    startFragmentForResult(KeepingSearchPage.newInstance(), 12110);
                }

                @Override
                public void onBackClick() {
                    activity.a();
                }
            });
        }

        if (housekeepingType == 1) {
            // down arrow to the right of the title
            int size = AppUtils.dpToPx(5);
            Drawable arrow = AppUtils.getDrawableCompat(top.torrovio.foundation.R.drawable.foundation_white_down);
            // setCompoundDrawables draws with the bounds as set, so the arrow is sized here to a
            // 5dp square.
            arrow.setBounds(0, 0, size, size);
            statusBarToolbar.titleText.setCompoundDrawables(null, null, arrow, null);
            // Tapping the title opens the community picker with all_community set; request code
            // 12113 matches the community branch in onFragmentResult.
            statusBarToolbar.setOnTitleClick(() ->
                ARouter.getInstance().build("/community/CommunityMainActivity")
                    .withBoolean("all_community", true).navigation(activity, 12113));
        }
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<KeepingListItem>>> createRequest() {
        // Keys are added in this order: page, orderType 1, type, then searchParams. Because putAll
        // runs last, search keys win: an argument orderType "2" replaces the default 1.
        final Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("orderType", 1);
        params.put("type", housekeepingType);
        params.putAll(searchParams);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return requestHelper.createApi(HousekeepingApi.class).queryList(requestBody);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return ((HousekeepingListPageBinding) binding).recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return ((HousekeepingListPageBinding) binding).refreshLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        final EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((HousekeepingListPageBinding) binding).refreshLayout);
        builder.errorButtonVisible = false;
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new KeepingListAdapter(new ArrayList<>());
    }

    @Override
    public void onRefreshData(boolean isRetry) {
        // A retry resets paging to 1 and restores the argument-based title, undoing a community
        // name. It also drops every filter, including the communityId and orderType that initView
        // added.
        if (isRetry) {
            pageIndex = 1;
            statusBarToolbar.setTitle(getToolbarTitle());
            searchParams.clear();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A search result replaces all filters. String values are kept only if non-empty and other
        // values only if non-null, so {keyword:"", status:3, date:null} leaves only status 3. Any
        // earlier communityId is dropped with the rest.
        if (data != null && requestCode == 12110) {
            searchParams.clear();
            SearchBundleEntity searchBundleEntity = (SearchBundleEntity) AppUtils.getSerializableArg(data, "entity");
            Map<String, Object> map = searchBundleEntity.toMap(searchBundleEntity);
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    if (entry.getValue() instanceof String) {
                        if (!TextUtils.isEmpty((String) entry.getValue())) {
                            searchParams.put(entry.getKey(), entry.getValue());
                        }
                    } else {
                        if (entry.getValue() != null) {
                            searchParams.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
            onRetry();
        }

        // Requires result code 1111 as well as request code 12113, and a null community changes
        // nothing. Otherwise the title shows the community name, paging restarts, and communityId
        // is replaced while the other filters stay.
        if (data != null && resultCode == 1111 && requestCode == 12113) {
            final CommunityEntity.ListBean listBean = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (listBean != null) {
                communityId = String.valueOf(listBean.getId());
                statusBarToolbar.setTitle(listBean.getName());
                pageIndex = 1;
                searchParams.put("communityId", communityId);
                onRetry();
            }
        }
    }
}
