/*
 * Lists the child regions of one region in a community and lets the user drill down through them
 * level by level. initView reads the arguments, builds the state view, paints four legend swatches
 * and sets up the room adapter. loadData fetches the regions and hands them to the adapter.
 * Tapping a non-leaf region pushes a new instance of this fragment for that child and carries the
 * community and the accumulated area name. Tapping a leaf offers a dialog to view existing
 * inspections or add a new one.
 */
package top.torrovio.dalrodor.subfragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dalrodor.api.InspectionApi;
import app.network.request.FailureCallback;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.common.util.AppUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;

import top.torrovio.base.adapter.InspectionRoomAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.databinding.DalrodorNewInspectionBinding;
import top.torrovio.dalrodor.entity.InspectionEntity;
import top.torrovio.dalrodor.viewmodel.NewInspectionViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 新增查验
 */
public class NewInspectionFragment extends BaseSupportFragment<DalrodorNewInspectionBinding, NewInspectionViewModel> {

    /**
     * Region ids, community data and the area path come from the arguments; each level passes them
     * on to the next.
     */
    public int communityId;
    public int regionId;
    /**
     * The path of region names accumulated so far; the empty string marks the top level.
     */
    public String areaName;
    public String communityName;
    public InspectionRoomAdapter roomAdapter;
    /**
     * Built in initView; loadData calls showLoading on it first, so initView must have run before
     * any load.
     */
    public EvaluationView loadingService;


    /**
     * The argument keys written here must match the ones initView reads.
     */
    public static NewInspectionFragment newInstance(int regionId, int communityId, String communityName, String areaName) {
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", communityId);
        bundle.putInt("regionId", regionId);
        bundle.putString("communityName", communityName);
        bundle.putString("areaName", areaName);
        NewInspectionFragment fragment = new NewInspectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dalrodor_new_inspection;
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
    public String getToolbarTitle() {
        return "承接查验";
    }

    @Override
    public void loadData() {

        // This class shows loading itself before each request, including retries, which also call
        // showLoading first.
        loadingService.showLoading();

        Observable<ResponseBean<LinkedList<InspectionEntity>>> call =
                requestHelper.createApi(InspectionApi.class).getInspectionsByRegion(regionId, communityId);

        requestHelper.requestWithCallback(call, new FailureCallback<LinkedList<InspectionEntity>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<LinkedList<InspectionEntity>> bean) {
                // Unlike the detail page, a failure here shows the error state, whose tap handler
                // retries.
                loadingService.showError();
            }

            @Override
            public void onSuccess(ResponseBean<LinkedList<InspectionEntity>> bean) {
                LinkedList<InspectionEntity> entities = bean.getData();
                // An empty list shows the empty state and leaves the adapter's previous data in
                // place.
                if (!AppUtils.isListEmpty(entities)) {
                    LinkedList<InspectionRoomAdapter.RoomItem> list = new LinkedList<>();
                    // addAll compiles only because InspectionEntity is a subtype of
                    // InspectionRoomAdapter.RoomItem.
                    list.addAll(entities);
                    roomAdapter.setNewData(list);
                    loadingService.showContent();
                } else {
                    loadingService.showEmpty();
                }
            }
        }, false);

    }

    @Override
    public void initView() {

        if (getArguments() != null) {
            communityId = getArguments().getInt("communityId");
            regionId = getArguments().getInt("regionId");
            communityName = getArguments().getString("communityName");
            areaName = getArguments().getString("areaName");
        }

        // Without arguments communityName is null and the title is set from null.
        binding.titleText.setText(communityName);

        EvaluationView.ListConfigBuilder configBuilder = new EvaluationView.ListConfigBuilder(binding.recyclerView);
        configBuilder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                loadingService.showLoading();
                loadData();
            }

            @Override
            public void onEmptyClick(View view) {
                loadingService.showLoading();
                loadData();
            }
        };
        loadingService = configBuilder.build();

        int size = 10;
        // All four swatches share a 10dp radius and a width value of 1; only their fill colors
        // differ.
        GradientDrawable drawable = AppUtils.createRoundDrawable(0xFFF3F4F9,
                1, AppUtils.dpToPx(size));
        binding.typeImage1.setBackground(drawable);

        drawable = AppUtils.createRoundDrawable(0xFFBEA376,
                1, AppUtils.dpToPx(size));
        binding.typeImage2.setBackground(drawable);

        drawable = AppUtils.createRoundDrawable(0xFF408FF6,
                1, AppUtils.dpToPx(size));
        binding.typeImage3.setBackground(drawable);

        drawable = AppUtils.createRoundDrawable(0xFF05B977,
                1, AppUtils.dpToPx(size));
        binding.typeImage4.setBackground(drawable);

        roomAdapter = new InspectionRoomAdapter(new LinkedList<>());
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops rapid repeat taps, so a double tap cannot push two pages.
            if (!NoDoubleClickListener.isFastClick()) {
                InspectionEntity entity = (InspectionEntity) roomAdapter.getData().get(position);
                // For example, area "A" and region "101" give "A-101"; an empty area gives just
                // "101".
                String seperator = TextUtils.isEmpty(areaName) ? "" : "-";
                final String regionName = areaName + seperator + entity.getRegionName();
                // A non-leaf region opens another instance of this fragment with the child's
                // region id and the composed path as its area name.
                if (!entity.isLeaf()) {
                    startFragmentInParent(newInstance(entity.getRegionId(), communityId, communityName,
                            regionName));
                } else {

                    // The dialog choice is matched by its label text, not by index, so the check
                    // label must differ from the add label.
                    final ArrayList<String> list = new ArrayList<>();
                    list.add(getString(R.string.dalrodor_check));
                    list.add(getString(R.string.dalrodor_add));
                    AppUtils.showListDialog(context, regionName,
                            list.toArray(new String[list.size()]),
                            (dialog, which) -> {
                                if (list.get(which).equals(getString(R.string.dalrodor_check))) {
                                    // The region filter is set on the field after construction,
                                    // before the page is started.
                                    UpcomingFragment upcomingFragment = UpcomingFragment.newInstanceWithSearch(1,
                                            communityId, "查看承接查验", false);
                                    upcomingFragment.regionId = entity.getRegionId();
                                    startFragmentInParent(upcomingFragment);
                                } else {
                                    // The add page is opened with request code 2, together with
                                    // the region's public-area and hardbound flags.
                                    startFragmentForResultInParent(InspectionAddPage.newInstance(communityName, regionName,
                                            entity.getRegionId(), entity.isPublicArea(), communityId, entity.getIsHardbound()), 2);

                                }
                            });

                }
            }
        });
        // The adapter is set after the click listener and the compact flag are configured.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        roomAdapter.compact = true;
        binding.recyclerView.setAdapter(roomAdapter);
    }
}
