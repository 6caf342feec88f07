/*
 * Shows a paged history of inspections for one house, split across two tabs that map to inspection
 * types 3 and 4. The SmartRefreshCommonFragment base drives paging and calls createRequest, which
 * reads pageIndex and the current type. Switching tabs changes the type and calls onRetry to
 * reload. Tapping a type 3 item opens InspectionFragment inside this app; tapping a type 4 item
 * routes to another activity by path.
 */
package top.torrovio.dalrodor.subfragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.dalrodor.api.InspectionApi;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.common.util.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.adapter.InspectionAdapter;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.databinding.DalrodorProblemBinding;
import top.torrovio.dalrodor.entity.UpcomingEntity;
import top.torrovio.dalrodor.viewmodel.ProblemViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 查看问题和历史查验
 */
public class ProblemFragment extends SmartRefreshCommonFragment<DalrodorProblemBinding, ProblemViewModel, UpcomingEntity, InspectionAdapter> {

    /**
     * All three values are read from the arguments in initView.
     */
    public boolean isPublicArea;
    public String title;
    public int houseId;

    /**
     * Starts at 3 to match the first tab, which is selected initially.
     */
    public int inspectionType = 3;

    @Override
    public int getLayoutId() {
        return R.layout.dalrodor_problem;
    }

    @Override
    public int getVariableId() {
        return 68;
    }

    @Override
    public ProblemViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProblemViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.dalrodor_service);
    }

    @Override
    public void loadData() {
        // Loading is delegated to the base class's onRetry, the same path the tab switch uses.
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();

        houseId = AppUtils.getIntArg(getArguments(), "houseId");
        title = AppUtils.getStringArg(getArguments(), "title");
        isPublicArea = AppUtils.getBooleanArg(getArguments(), "isPublicArea");

        binding.tabStrip.initTabs(new String[] {"集团验房", "业主验房"}, index ->
        {
            // Index 0 maps to type 3, and any other index maps to type 4.
            if (index == 0) {
                inspectionType = 3;
            } else {
                inspectionType = 4;
            }
            onRetry();
        });

        binding.headerText.setText(title);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                // Uses this.adapter because the lambda parameter named adapter shadows the field.
                UpcomingEntity entity = (UpcomingEntity) ((InspectionAdapter) this.adapter).getData().get(position);
                if (inspectionType == 3) {
                    startFragmentInParent(InspectionFragment.newInstance(entity.getId()));
                } else {
                    // Type 4 items are opened by route path, passing the fragment name and the
                    // item id as extras.
                    ARouter.getInstance().build("/brirorex/BriroRexActivity")
                            .withString("fragment", "InspectionFragment")
                            .withInt("id", entity.getId())
                            .navigation();
                }
            }
        });

    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> createRequest() {

        HashMap<String, Object> map = new HashMap<>();
        // The request body is JSON containing page, isPublicArea and houseId.
        map.put("page", pageIndex);
        map.put("isPublicArea", false);
        // Type 4 always sends isPublicArea as false. Type 3 sends the argument value, so true is
        // sent only for type 3.
        if (inspectionType == 3) {
            map.put("isPublicArea", isPublicArea);
        }
        map.put("houseId", houseId);

        return requestHelper.createApi(InspectionApi.class)
                .queryHistoryByType(inspectionType, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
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
        EvaluationView.ListConfigBuilder listConfigBuilder = new EvaluationView.ListConfigBuilder(binding.refreshLayout);
        // The loading state view is turned off for this list.
        listConfigBuilder.showLoadingState = false;
        return listConfigBuilder;
    }

    @Override
    public InspectionAdapter createAdapter() {
        return new InspectionAdapter(new LinkedList<>());
    }
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Clears the base class's loaded flag each time this fragment becomes invisible.
        loaded = false;
    }

}
