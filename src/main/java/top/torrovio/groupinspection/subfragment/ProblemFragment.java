/*
 * Shows a paged history of inspections for one house, with two tabs that switch the inspection
 * type between 3 and 4. initView reads the house id, title and public-area flag from the
 * arguments, then sets up the tabs and item taps on the inherited adapter. createRequest builds
 * each page request from pageIndex, houseId, publicArea and the current type; loadData and every
 * tab change call the inherited onRetry. A tapped type-3 item opens InspectionFragment here, and a
 * type-4 item is routed to another activity together with its id.
 */
package top.torrovio.groupinspection.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.inspection.api.InspectionApi;
import app.common.util.AppUtils;

import top.torrovio.base.adapter.InspectionAdapter;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.databinding.GroupinspectionProblemBinding;
import top.torrovio.dalrodor.entity.UpcomingEntity;
import top.torrovio.groupinspection.viewmodel.ProblemViewModel;

/**
 * 集团验房和业主验房
 */
public class ProblemFragment extends SmartRefreshCommonFragment<GroupinspectionProblemBinding, ProblemViewModel, UpcomingEntity, InspectionAdapter> {
    /**
     * 验房类型
     */
    public int inspectionType = 3;

    /**
     * Stored under "title", "houseId" and "isPublicArea", the keys initView reads back.
     */
    public static ProblemFragment newInstance(int houseId, String name, boolean isPublicArea) {
        Bundle bundle = new Bundle();
        bundle.putString("title", name);
        bundle.putInt("houseId", houseId);
        bundle.putBoolean("isPublicArea", isPublicArea);

        ProblemFragment fragment = new ProblemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.groupinspection_problem;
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
        return getString(R.string.groupinspection_service);
    }

    @Override
    public void loadData() {
        // Loading delegates to the inherited onRetry, the same call a tab switch makes.
        onRetry();
    }

    public String title;
    public int houseId;
    /**
     * 是否是公区
     */
    public boolean publicArea;

    @Override
    public void initView() {
        super.initView();

        // The arguments are read after super.initView, so they still hold their defaults while the
        // base class sets up.
        houseId = AppUtils.getIntArg(getArguments(), "houseId");
        title = AppUtils.getStringArg(getArguments(), "title");
        publicArea = AppUtils.getBooleanArg(getArguments(), "isPublicArea");
        // Tab index 0 sets type 3 and any other index sets type 4; the list then reloads with the
        // new type.
        binding.pagerSlidingTabStrip.initTabs(new String[]{"集团验房", "业主验房"}, fragmentIndex -> {
            if (fragmentIndex == 0) {
                inspectionType = 3;
            } else {
                inspectionType = 4;
            }
            onRetry();
        });

        binding.name.setText(title);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                UpcomingEntity upcomingEntity = (UpcomingEntity) adapter.getData().get(position);
                // The type chosen when tapping decides the target: type 3 opens InspectionFragment
                // directly, and type 4 navigates by ARouter path with a fragment name and the item
                // id.
                if (inspectionType == 3) {
                    startFragment(InspectionFragment.newInstance(upcomingEntity.getId()));
                } else {
                    ARouter.getInstance().build("/brirorex/BriroRexActivity")
                            .withString("fragment", "InspectionFragment")
                            .withInt("id", upcomingEntity.getId())
                            .navigation();
                }
            }
        });
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> createRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        // isPublicArea is sent as true only for type 3 when publicArea is set; the second tab
        // always sends false.
        map.put("isPublicArea", inspectionType == 3 && publicArea);
        map.put("houseId", houseId);

        // The map is serialized with Gson as a JSON request body, and the type is passed to
        // queryHistoryPage as a separate argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        return requestHelper.createApi(InspectionApi.class).queryHistoryPage(inspectionType, body);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return binding.smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        // The state view is attached to smartLayout with its loading state turned off.
        EvaluationView.ListConfigBuilder listConfigBuilder = new EvaluationView.ListConfigBuilder(binding.smartLayout);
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
        // As in NewInspectionFragment, the inherited loaded flag is cleared whenever the fragment
        // is hidden.
        loaded = false;
    }
}
