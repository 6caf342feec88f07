/*
 * Shows a paged, pull-to-refresh list of assignments loaded from QualityApi.listTasks. Each
 * request posts the page number and the filters in extraParams as a JSON body. A search result
 * (request code 112) rebuilds those filters and reloads, while a pull refresh clears them and goes
 * back to page 1. initView asks the server whether the add action should be shown, passing the
 * answer to ButtonShowCallback. Tapping a row opens its problem list, and tapping edit opens
 * AssignmentAddFragment for result 111, which reloads the list when it reports needRefresh.
 */
package top.torrovio.dravelor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import okhttp3.MediaType;

import me.yokeyword.fragmentation.SupportActivity;

import app.common.util.AppUtils;
import app.util.DateUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;

import dravelor.ui.AddAssignmentClick;
import dravelor.ui.ButtonShowCallback;
import dravelor.ui.SearchAssignmentClick;
import dravelor.api.QualityApi;

import shared.util.common.helper.CommonHelper;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.adpater.AssignmentAdapter;
import top.torrovio.dravelor.databinding.DravelorFragmentHomeBinding;
import top.torrovio.dravelor.decoration.AssignmentItemDecoration;
import top.torrovio.dravelor.entity.AssignmentItemEntity;
import top.torrovio.dravelor.subfragment.AssignmentAddFragment;
import top.torrovio.dravelor.subfragment.ProblemListFragment;
import top.torrovio.dravelor.viewmodel.AssignmentViewModel;

public class DraveLorHome extends SmartRefreshCommonFragment<DravelorFragmentHomeBinding, AssignmentViewModel, AssignmentItemEntity, BaseQuickAdapter> {

    /**
     * Filters merged into every list request. Its keys are taskName, status, type, startDate and
     * endDate, and they are set only from a 112 result.
     */
    public Map<String, Object> extraParams = new HashMap<>();

    public static SupportActivity getHostActivity(DraveLorHome home) {
        return home._mActivity;
    }

    /**
     * Replaces the title bar's actions: with show true the list holds add then search, otherwise
     * only search.
     */
    public static void initTitleActions(DraveLorHome that, boolean show) {

        NavigatorTitleBar.ActionList actions = new NavigatorTitleBar.ActionList();
        if (show) {
            actions.add(new AddAssignmentClick(that, R.drawable.foundation_add_bigger_white));
        }
        actions.add(new SearchAssignmentClick(that, R.drawable.foundation_search));

        that.binding.titleBar.setActions(actions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dravelor_fragment_home;
    }

    @Override
    public AssignmentViewModel createViewModel() {
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }

    @Override
    public void initData() {
        // The first page is loaded through onRetry, the same path the result handlers use to
        // reload.
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getHostActivity(DraveLorHome.this).a();
            }
        });

        binding.recycleView.addItemDecoration(new AssignmentItemDecoration(AppUtils.dpToPx(10)));
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        // The add-button visibility is requested once, when the view is built.
        requestHelper.requestWithCallback(requestHelper.createApi(QualityApi.class).getAddButtonShow(), new ButtonShowCallback(this), false);
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<AssignmentItemEntity>>> createRequest() {
        Map<String, Object> args = new HashMap<>();
        // extraParams is added after "page", so any matching key in it would win. Example: page 1
        // with a status 2 search posts {"page":1,"status":2}.
        args.put("page", pageIndex);
        args.putAll(extraParams);
        return requestHelper.createApi(QualityApi.class).listTasks(CommonHelper.createBody(args, MediaType.parse("application/json; charset=utf-8")));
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
        return new AssignmentAdapter(Collections.emptyList());
    }

    @Override
    public void onRefreshData(boolean isRefresh) {
        // A pull refresh drops the search filters, so the list shows unfiltered page 1 again; when
        // isRefresh is false nothing changes here.
        if (isRefresh) {
            extraParams.clear();
            pageIndex = 1;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Both handled request codes read values from the bundle, so a null result is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == 111) {
            // getBoolean returns false for an absent key, so an editor result without the flag
            // causes no reload.
            boolean needRefresh = data.getBoolean("needRefresh");

            if (needRefresh) {
                pageIndex = 1;
                // The reload runs through startCountdown with 100L rather than being called
                // directly, after pageIndex has been reset to 1.
                AppUtils.startCountdown(100L, this::onRetry);
            }
        }
        if (requestCode == 112) {
            // Filters are rebuilt from scratch on every search, so a field left blank removes any
            // value it had before.
            extraParams.clear();
            String name = data.getString("name");
            if (!TextUtils.isEmpty(name)) {
                extraParams.put("taskName", name);
            }
            // -1 marks a missing value, because getInt returns it for an absent key; a status of
            // -1 can therefore never be sent.
            int status = data.getInt("status", -1);
            if (status != -1) {
                extraParams.put("status", status);
            }
            int type = data.getInt("type", -1);
            if (type != -1) {
                extraParams.put("type", type);
            }
            long startTime = data.getLong("startDate", -1);
            if (startTime != -1) {
                // Dates arrive as milliseconds and are sent as "yyyy-MM-dd" strings.
                extraParams.put("startDate",  DateUtils.formatMillis(startTime, "yyyy-MM-dd"));
            }
            long endTime = data.getLong("endDate", -1);
            if (endTime != -1) {
                extraParams.put("endDate", DateUtils.formatMillis(endTime, "yyyy-MM-dd"));
            }
            pageIndex = 1;
            AppUtils.startCountdown(100L, this::onRetry);
        }
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are dropped before the item is looked up.
        if (NoDoubleClickListener.isFastClick()) {
            return;
        }
        AssignmentItemEntity itemEntity = (AssignmentItemEntity) adapter.getItem(position);
        if (R.id.item_root == view.getId()) {
            // A tap on the row opens the problem list for this task's id and name, with type 1.
            s(ProblemListFragment.newInstance(itemEntity.getId(), itemEntity.getTaskName(), 1));
        } else if (R.id.edit == view.getId()) {
            AssignmentAddFragment fragment = new AssignmentAddFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", itemEntity.getId());
            bundle.putInt("status", itemEntity.getStatus());
            fragment.setArguments(bundle);
            // 111 is the request code that onFragmentResult checks for needRefresh; the editor
            // receives the task's id and status.
            t(fragment, 111);
        }
    }

    @Override
    public String getClassName() {
        return "top.torrovio.dravelor.DraveLorHome";
    }

    @Override
    public int getVariableId() {
        return 131;
    }

}
