/*
 * Shows a paged, pull-to-refresh list of problem records for one task, and lets the user open a
 * record, dial its phone number or narrow the list with filters. newInstance stores id, name and
 * typeId in the arguments, and initView reads them back, puts taskId into queryParams and asks the
 * server whether the add action may be shown. On every load, createRequest merges the current
 * pageIndex with queryParams, so queryParams is the shared filter state. onRefreshData and
 * onFragmentResult rewrite that state and reset paging before each reload.
 */
package top.torrovio.dravelor.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.common.util.AppUtils;
import app.util.DateUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import dravelor.api.QualityApi;
import app.dravelor.problem.AddProblemAction;
import app.dravelor.problem.ButtonShowCallback;
import app.dravelor.problem.SearchProblemAction;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.adpater.ProblemAdapter;
import top.torrovio.dravelor.databinding.DravelorFragmentProblemListBinding;
import top.torrovio.dravelor.decoration.AssignmentItemDecoration;
import top.torrovio.dravelor.entity.ButtonShowEntity;
import top.torrovio.dravelor.entity.ProblemItemEntity;
import top.torrovio.dravelor.viewmodel.AssignmentViewModel;

public class ProblemListFragment extends SmartRefreshCommonFragment<DravelorFragmentProblemListBinding, AssignmentViewModel, ProblemItemEntity, BaseQuickAdapter> {
    public String problemName;
    public int typeId;
    /**
     * Stays 0 when the fragment has no arguments. It is sent as taskId both in every list request
     * and in the getShowAdd call.
     */
    public int taskId = 0;
    /**
     * Holds the filters sent with each list request. Every path that clears or rewrites this map
     * puts taskId back, so once initView has run, taskId is always present.
     */
    public Map<String, Object> queryParams = new HashMap<>();

    // Rebuilds the title bar actions; the add action is only shown when allowed.
    public static void showActions(ProblemListFragment fragment, boolean showAdd) {
        NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
        if (showAdd) {
            actionList.add(new AddProblemAction(fragment, R.drawable.foundation_add_bigger_white));
        }
        // The search action is added whatever showAdd is; only the add action depends on the flag.
        actionList.add(new SearchProblemAction(fragment, R.drawable.foundation_search));
        fragment.binding.titleBar.setActions(actionList);
    }

    /**
     * Packs id, name and typeId into the arguments. initView later reads id as taskId, name as the
     * title, and typeId with a fallback of 1.
     */
    public static ProblemListFragment newInstance(int id, String name, int typeId) {
        ProblemListFragment problemDetailFragment = new ProblemListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", name);
        bundle.putInt("typeId", typeId);
        problemDetailFragment.setArguments(bundle);
        return problemDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dravelor_fragment_problem_list;
    }

    @Override
    public int getVariableId() {
        return 132;
    }

    @Override
    public AssignmentViewModel createViewModel() {
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }

    @Override
    public void initData() {
        // The first page is loaded through onRetry, which is the same entry point the result
        // handlers use when they reload.
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();
        taskId = getArguments() == null ? 0 : getArguments().getInt("id");
        // Seeded here so that the first createRequest call already carries taskId.
        queryParams.put("taskId", taskId);
        // Falls back to 1 when no typeId argument is present. The value selects which record type
        // listRecords returns.
        typeId = AppUtils.getIntArgOrDefault(getArguments(), "typeId", 1);
        binding.titleBar.backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                _mActivity.a();
            }
        });
        problemName = AppUtils.getStringArg(getArguments(), "name");
        binding.titleBar.setTitle(problemName);
        binding.recycleView.addItemDecoration(new AssignmentItemDecoration(AppUtils.dpToPx(10)));
        // Clicks on item children go to onItemChildClick, which tells the row root apart from the
        // phone view by view id.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Asks the server whether adding is allowed for this taskId. ButtonShowCallback receives
        // this fragment so it can act on the answer.
        Observable<ResponseBean<ButtonShowEntity>> buttonShow = requestHelper.createApi(QualityApi.class).getShowAdd(taskId);
        requestHelper.requestWithCallback(buttonShow, new ButtonShowCallback(this), false);
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<ProblemItemEntity>>> createRequest() {
        // The page is put first and queryParams is added on top. For example, page 2 with taskId 7
        // and lineId 3 gives {page=2, taskId=7, lineId=3}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.putAll(queryParams);
        // typeId picks the record type. The merged params, together with a JSON media type, go
        // through f.e.a.a.a.C, and its result is the second argument.
        return requestHelper.createApi(QualityApi.class).listRecords(typeId,
                f.e.a.a.a.C(params, okhttp3.MediaType.parse("application/json; charset=utf-8")));
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return binding.smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        return new EvaluationView.ListConfigBuilder(binding.smartLayout);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ProblemAdapter(Collections.emptyList());
    }

    @Override
    public void onRefreshData(boolean isRefresh) {
        // A pull-to-refresh drops every filter set from a result except taskId and restarts at
        // page 1. A load-more keeps the filters and the page index as they are.
        if (isRefresh) {
            queryParams.clear();
            queryParams.put("taskId", taskId);
            pageIndex = 1;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // 1111 is the code passed with ProblemDetailFragment in onItemChildClick. The list reloads
        // only when that result carries needRefresh true, and the current filters are kept.
        if (requestCode == 1111) {
            boolean needRefresh = data.getBoolean("needRefresh");
            if (needRefresh) {
                pageIndex = 1;
                queryParams.put("taskId", taskId);
                // The reload is scheduled through AppUtils.startCountdown with 100L rather than by
                // calling onRetry directly.
                AppUtils.startCountdown(100L, this::onRetry);
            }
        }
        // Rebuilds the filters from scratch. Any key whose value is -1, or that is missing and so
        // reads as -1, is left out. For example, a bundle with id 5 and communityId -1 gives
        // {taskId, lineId=5}.
        if (requestCode == 1112) {
            queryParams.clear();
            queryParams.put("taskId", taskId);
            if (data.getInt("id", -1) != -1) {
                queryParams.put("lineId", data.getInt("id", -1));
            }
            if (data.getInt("communityId", -1) != -1) {
                queryParams.put("communityId", data.getInt("communityId", -1));
            }
            if (data.getLong("startDate", -1) != -1) {
                // The stored millisecond values are sent as day strings in the pattern yyyy-MM-dd,
                // not as raw numbers.
                queryParams.put("startDate", DateUtils.formatMillis(data.getLong("startDate", -1), "yyyy-MM-dd"));
            }
            if (data.getLong("endDate", -1) != -1) {
                queryParams.put("endDate", DateUtils.formatMillis(data.getLong("endDate", -1), "yyyy-MM-dd"));
            }
            // Paging restarts at 1 so that the filtered results begin at their first page.
            pageIndex = 1;
            AppUtils.startCountdown(100L, this::onRetry);
        }
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat clicks are dropped before the item is looked up.
        if (NoDoubleClickListener.isFastClick()) {
            return;
        }
        ProblemItemEntity item = (ProblemItemEntity) adapter.getItem(position);
        if (view.getId() == R.id.item_root) {
            int id = item.getId();
            ProblemDetailFragment problemDetailFragment = new ProblemDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            problemDetailFragment.setArguments(bundle);
            // The record id is the detail fragment's only argument. 1111 is the request code that
            // onFragmentResult checks for the refresh flag.
            t(problemDetailFragment, 1111);

        } else if (view.getId() == R.id.phone) {
            // Dials whatever phone value the clicked record carries.
            AppUtils.dialPhone(getContext(), item.getPhone());
        }
    }

    @Override
    public String getClassName() {
        return "top.torrovio.dravelor.subfragment.ProblemListFragment";
    }
}
