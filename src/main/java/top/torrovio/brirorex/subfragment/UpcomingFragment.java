/*
 * Shows a paged list of UpcomingEntity items loaded from OwnerApi.queryUpcoming, with refresh,
 * paging and state views supplied by SmartRefreshCommonFragment. Filters live in queryEntities,
 * which createRequest turns into JSON fields next to the page index. The list is seeded with four
 * slots when the fragment is opened from the main screen, or replaced by the search screen's
 * result. The toolbar's right text opens that search screen with request code 1, and a result with
 * code 20 replaces the filters and reloads through onRetry.
 */
package top.torrovio.brirorex.subfragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.session.DataProviders;
import app.ui.status.EvaluationView;
import app.ui.click.NoDoubleClickListener;

import brirorex.owner.api.OwnerApi;

import top.torrovio.base.adapter.InspectionAdapter;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.feature.community.entity.QueryEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.brirorex.R;
import top.torrovio.brirorex.databinding.BrirorexUpcomingBinding;
import top.torrovio.brirorex.entity.UpcomingEntity;
import top.torrovio.brirorex.viewmodel.UpcomingViewModel;

public class UpcomingFragment extends SmartRefreshCommonFragment<BrirorexUpcomingBinding, UpcomingViewModel, UpcomingEntity, BaseQuickAdapter>
{
    /**
     * Read from the "isFromMain" argument; when true, initView seeds queryEntities with the
     * current community in the first slot.
     */
    public boolean isFromMain;
    /**
     * Sent with every queryUpcoming call; initView falls back to 1 when the argument is absent.
     */
    public int queryTypeId = 1;
    /**
     * Ordered filter slots: index 0 to 3 map to communityId, idPath, houseId and regionId in
     * createRequest.
     */
    public ArrayList<QueryEntity> queryEntities = new ArrayList<>();

    /**
     * Uses an empty title, which makes initView keep the default toolbar title, and isFromMain
     * false, so no filters are seeded.
     */
    public static UpcomingFragment newInstance(int queryTypeId)
    {
        return newInstance(queryTypeId, "", false);
    }

    public static UpcomingFragment newInstance(int queryTypeId, String title, boolean isFromMain) {
        Bundle args = new Bundle();
        args.putInt("queryTypeId", queryTypeId);
        args.putString("title", title);
        args.putBoolean("isFromMain", isFromMain);
        UpcomingFragment fragment = new UpcomingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getClassName() {
        return "top.torrovio.housekeeping.subfragment.KeepingListPage";
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.brirorex_upcoming;
    }

    @Override
    public UpcomingViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(UpcomingViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 107;
    }

    @Override
    public RecyclerView createRecyclerView()
    {
        return binding.recyclerView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout()
    {
        return binding.refreshLayout;
    }

    @Override
    public String getToolbarTitle()
    {
        return getString(R.string.brirorex_owner);
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder()
    {
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.refreshLayout);
        builder.fitsSystemWindows = false;
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        return new InspectionAdapter(new LinkedList<>());
    }

    @Override
    public void initData()
    {
        // The first load goes through onRetry, the same call that runs after the search screen
        // returns new filters.
        onRetry();
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> createRequest() {
        // For example, page 2 with only slot 0 holding id 5 builds a body with page 2 and
        // communityId 5.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", pageIndex);
        String[] key = new String[]{"communityId", "idPath", "houseId", "regionId"};
        for (int i = 0; i < queryEntities.size(); i++) {
            Object id = queryEntities.get(i).getId();
            // The second slot sends its ext value instead of its id, under the key idPath.
            if (i == 1)
                id = queryEntities.get(i).getExt();
            paramsMap.put(key[i], id);
        }
        // The map is serialised with Gson into a JSON body, and queryTypeId is passed to the API
        // as a separate argument.
        return requestHelper.createApi(OwnerApi.class)
                .queryUpcoming(queryTypeId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(paramsMap)));
    }

    @Override
    public void onRefreshData(boolean isRefresh)
    {
        // A refresh drops every filter, so a request built after it carries only the page index.
        if (isRefresh) {
            queryEntities.clear();
        }
    }

    @Override
    public void initView()
    {
        super.initView();
        if (getArguments() != null) {
            queryTypeId = getArguments().getInt("queryTypeId", 1);
            String title = getArguments().getString("title");
            if (!TextUtils.isEmpty(title)) {
                statusBarToolbar.setTitle(title);
            }

            isFromMain = getArguments().getBoolean("isFromMain");
            if (isFromMain) {
                // The community name comes from the shared config store and its id from the view
                // model. Only slot 0 is filled; the other three are empty QueryEntity objects, so
                // there is one slot per request key.
                String communityName = DataProviders.Holder.INSTANCE.getConfigStore().getStringValue();
                for (int i = 0; i < 4; i++) {
                    if (i == 0) {
                        QueryEntity queryEntity = new QueryEntity();
                        queryEntity.setId(viewModel.getCid());
                        queryEntity.setName(communityName);
                        queryEntity.setExt(null);
                        queryEntities.add(queryEntity);
                    } else {
                        queryEntities.add(new QueryEntity());
                    }
                }

            }
        }

        statusBarToolbar.showRightText(getString(R.string.foundation_searc),
                new FixStatusBarToolbar.ToolbarClickListener() {
                    @Override
                    public void onRightClick() {
                        // The current filter list goes to the search screen with request code 1,
                        // which is the code onFragmentResult checks for.
                        ARouter.getInstance().build("/community/CommunityMainActivity")
                                .withString("fragment", "SearchFragment")
                                .withInt("type", 4)
                                .withSerializable("queryEntities", queryEntities)
                                .navigation(activity, 1);
                    }

                    @Override
                    public void onBackClick() {
                        activity.a();
                    }
                });

        ((InspectionAdapter) adapter).setOnItemClickListener((adapter1, view1, position) -> {
            // Taps for which NoDoubleClickListener.isFastClick returns true are ignored; any other
            // tap opens InspectionFragment with the id of the tapped row.
            if (!NoDoubleClickListener.isFastClick()) {
                startFragment(InspectionFragment.newInstance(((UpcomingEntity) ((InspectionAdapter) adapter).getData().get(position)).getId()));
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1 && resultCode == 20) {
                // The returned list replaces the filters outright, and onRetry reloads the list
                // with them.
                queryEntities = (ArrayList<QueryEntity>) data.getSerializable("data");
                onRetry();
            }
        }
    }
}
