/*
 * Lists the inspection areas of one community in a three-column grid; tapping an area opens
 * ChooseBuildingFragment for it. initView reads the community id and name from the arguments, sets
 * the title, builds the state view and an empty adapter. loadData then queries that community's
 * inspections and either fills the adapter or shows the empty or error state. Hiding the fragment
 * resets the inherited loaded flag.
 */
package top.torrovio.groupinspection.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.Observable;

import java.util.LinkedList;

import app.network.request.FailureCallback;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.inspection.api.InspectionApi;
import app.common.util.AppUtils;

import top.torrovio.base.adapter.InspectionRoomAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.databinding.GroupinspectionNewInspectionBinding;
import top.torrovio.groupinspection.entity.InspectionEntity;
import top.torrovio.groupinspection.viewmodel.NewInspectionViewModel;

public class NewInspectionFragment extends BaseSupportFragment<GroupinspectionNewInspectionBinding, NewInspectionViewModel> {
    public EvaluationView loadService;
    public InspectionRoomAdapter roomAdapter;
    public int communityId;
    public String communityName;

    /**
     * Both values go into the arguments under "communityId" and "communityName", the keys initView
     * reads back.
     */
    public static NewInspectionFragment newInstance(int communityId, String communityName) {
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", communityId);
        bundle.putString("communityName", communityName);

        NewInspectionFragment fragment = new NewInspectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getToolbarTitle() {
        return "新增验房";
    }

    @Override
    public int getLayoutId() {
        return R.layout.groupinspection_new_inspection;
    }

    @Override
    public int getVariableId() {
        return 56;
    }

    @Override
    public NewInspectionViewModel createViewModel() {
        return new ViewModelProvider(this).get(NewInspectionViewModel.class);
    }

    @Override
    public void loadData() {
        // loadData shows the loading state itself, so the retry listeners' own showLoading call
        // repeats it with no harm.
        loadService.showLoading();
        Observable<ResponseBean<LinkedList<InspectionEntity>>> apiCall = requestHelper.createApi(InspectionApi.class).queryCommunityInspections(communityId);

        requestHelper.requestWithCallback(apiCall, new FailureCallback<LinkedList<InspectionEntity>>() {
            @Override
            public void onSuccess(ResponseBean<LinkedList<InspectionEntity>> data) {
                LinkedList<InspectionEntity> list = data.getData();
                // A null or empty list shows the empty state. Otherwise the InspectionEntity items
                // are copied into a RoomItem-typed list, which replaces the adapter's data on
                // every success.
                if (!AppUtils.isListEmpty(list)) {
                    LinkedList<InspectionRoomAdapter.RoomItem> newList = new LinkedList<>();
                    newList.addAll(list);
                    roomAdapter.setNewData(newList);
                    loadService.showContent();
                } else {
                    loadService.showEmpty();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<LinkedList<InspectionEntity>> responseBean) {
                loadService.showError();
            }
        }, false);
    }

    @Override
    public void initView() {
        // With no arguments, communityId stays 0 and communityName null, so the title shows empty
        // and the query uses community 0.
        if (getArguments() != null) {
            communityId = getArguments().getInt("communityId");
            communityName = getArguments().getString("communityName");
        }

        binding.title.setText(communityName);

        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.recyclerView);
        builder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                loadService.showLoading();
                loadData();
            }

            @Override
            public void onEmptyClick(View view) {
                loadService.showLoading();
                loadData();
            }
        };

        // Unlike InspectionFragment, no loading state is shown here; loadData shows it when it
        // starts.
        loadService = builder.build();

        // The four type images share a 10 dp radius and differ only in fill color.
        int typeImageRadius = AppUtils.dpToPx(10);
        binding.typeImage1.setBackground(AppUtils.createRoundDrawable(0xFFF3F4F9, 1, typeImageRadius));
        binding.typeImage2.setBackground(AppUtils.createRoundDrawable(0xFFBEA376, 1, typeImageRadius));
        binding.typeImage3.setBackground(AppUtils.createRoundDrawable(0xFF408FF6, 1, typeImageRadius));
        binding.typeImage4.setBackground(AppUtils.createRoundDrawable(0xFF05B977, 1, typeImageRadius));

        roomAdapter = new InspectionRoomAdapter(new LinkedList<>());
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that come too quickly are dropped. The cast works because loadData only ever
            // fills the adapter with InspectionEntity items, and the building screen's title is
            // the community name joined with the area name.
            if (!NoDoubleClickListener.isFastClick()) {
                InspectionEntity entity = (InspectionEntity) roomAdapter.getData().get(position);
                startFragment(ChooseBuildingFragment.newInstance(entity.getId(), communityName + entity.getAreaName(), communityId));
            }
        });

        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(roomAdapter);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Clearing the inherited loaded flag whenever the fragment is hidden.
        loaded = false;
    }
}
