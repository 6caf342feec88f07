/*
 * Pages through inspection items queried by type and community, using the shared pull-to-refresh
 * base class. The factory methods store the query type, community id, title and a search flag in
 * the arguments. initView reads them back so they are in place before createRequest builds each
 * page's JSON body from pageIndex, communityId and regionId. The toolbar's right text opens a
 * group search when the query type is 2 and an all-items search otherwise. Tapping a row opens
 * InspectionFragment for that item's id. loadData only delegates to onRetry.
 */
package top.torrovio.dalrodor.subfragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.dalrodor.api.InspectionApi;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.adapter.DalroDorAdapter;
import top.torrovio.dalrodor.databinding.DalrodorUpcomingBinding;
import top.torrovio.dalrodor.entity.UpcomingEntity;
import top.torrovio.dalrodor.viewmodel.UpcomingViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

/**
 * Used to:待办
 */
public class UpcomingFragment extends SmartRefreshCommonFragment {
    /**
     * Set in initView from the arguments; Bundle.getInt gives 0 when the key is missing.
     */
    public int communityId;
    /**
     * Defaults to 1 here and again when the argument is absent; the value 2 sends the search
     * action to GroupSearchFragment.
     */
    public int queryTypeId = 1;
    /**
     * Not reassigned in this class, so its requests send regionId 0 unless something else sets the
     * public field.
     */
    public int regionId = 0;

    /**
     * 新建查询页面
     *
     * @param queryTypeId 查询类型
     * @return 页面
     */
    public static UpcomingFragment newInstance(int queryTypeId, int communityId, String title) {
        // Search is on by default: this is newInstanceWithSearch with canToSearch set to true.
        return newInstanceWithSearch(queryTypeId, communityId, title, true);
    }

    /**
     * 新建查询页面
     *
     * @param queryTypeId 查询类型
     * @return 页面
     */
    public static UpcomingFragment newInstanceWithSearch(int queryTypeId, int communityId, String title, boolean canToSearch) {
        Bundle args = new Bundle();
        args.putInt("queryTypeId", queryTypeId);
        args.putInt("communityId", communityId);
        // Read back in initView with a default of true, so a bundle without this key still shows
        // the search action.
        args.putBoolean("showSearch", canToSearch);
        args.putString("title", title);
        UpcomingFragment fragment = new UpcomingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dalrodor_upcoming;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(UpcomingViewModel.class);
    }

    @Override
    public void loadData() {
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            communityId = getArguments().getInt("communityId");
            queryTypeId = getArguments().getInt("queryTypeId", 1);
            String title = getArguments().getString("title");
            // A null or empty title leaves the toolbar title untouched.
            if (!TextUtils.isEmpty(title)) {
                statusBarToolbar.setTitle(title);
            }
        }
        if (getArguments().getBoolean("showSearch", true)) {
            statusBarToolbar.showRightText(getString(R.string.foundation_searc), new FixStatusBarToolbar.ToolbarClickListener() {
                @Override
                public void onRightClick() {
                    // 类型2进入分组查询页面
                    if (queryTypeId == 2) {
                        s(GroupSearchFragment.newInstance(communityId));
                    } else {
                        s(AllSearchFragment.newInstance(queryTypeId));
                    }
                }
                @Override
                public void onBackClick() {
                    activity.a();
                }
            });
        }
        ((DalroDorAdapter) adapter).setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Repeat taps that isFastClick reports are dropped, so one row cannot open two
            // InspectionFragment pages.
            if (!NoDoubleClickListener.isFastClick()) {
                s(
                        InspectionFragment.newInstance(((UpcomingEntity) ((DalroDorAdapter) adapter).getData().get(i)).getId())
                );
            }
        });
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> createRequest() {
        // A new map is built per request, so each page sends the current pageIndex. For example,
        // pageIndex 2 and communityId 5 give a body of page 2, communityId 5 and regionId 0.
        // queryTypeId is not in the body; it is passed to queryUpcomingByType as a separate
        // argument.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("communityId", communityId);
        map.put("regionId", regionId);
        // Gson writes the map in HashMap iteration order, and the body is sent as UTF-8 JSON text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        return requestHelper.createApi(InspectionApi.class)
                .queryUpcomingByType(queryTypeId, body);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return ((DalrodorUpcomingBinding) binding).recyclerView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return ((DalrodorUpcomingBinding) binding).smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        // Status views are tied to the refresh layout, whereas SelectPartFragment ties them to its
        // recycler view.
        return new EvaluationView.ListConfigBuilder(((DalrodorUpcomingBinding) binding).smartLayout);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Starts with an empty list; rows arrive through the page requests made by createRequest.
        return new DalroDorAdapter(new LinkedList<>());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The base class uses the name returned by getClassName to route its refresh events.
        observeClassName();
    }

    @Override
    public int getVariableId() {
        return 107;
    }

    @Override
    public String getClassName() {
        // The fully qualified name is a literal string, so it must be edited by hand if the class
        // is moved or renamed.
        return "top.torrovio.dalrodor.subfragment.UpcomingFragment";
    }

    @Override
    public String getToolbarTitle() {
        // Returns a single space; a non-empty title argument is set on the toolbar in initView.
        return " ";
    }

}
