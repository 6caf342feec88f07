/*
 * Shows the inspection rooms of one area in a three-column grid, filtered by an inspection status
 * picked from a tab strip. initView reads the arguments, builds the loading/empty/error view, the
 * tabs and the adapter, and loadData then fills that adapter from queryAreaInspections using
 * areaId and statusFilter. Each tab change or retry tap sets the state view back to loading and
 * repeats loadData. Tapping a room opens a list dialog whose options depend on the room's data and
 * lead to a confirm dialog, the problem list or the add-inspection page.
 */
package top.torrovio.groupinspection.subfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.network.request.FailureCallback;
import app.dialog.AutoDismissDialog;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.inspection.api.InspectionApi;
import app.inspection.ui2.ChooseBuildingDialogListener;
import app.common.util.AppUtils;

import top.torrovio.base.adapter.InspectionRoomAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.databinding.GroupinspectionChooseBuildingBinding;
import top.torrovio.groupinspection.entity.InspectionEntity;
import top.torrovio.groupinspection.viewmodel.ChooseBuildingViewModel;

public class ChooseBuildingFragment
        extends BaseSupportFragment<GroupinspectionChooseBuildingBinding, ChooseBuildingViewModel> {

    public static <T> T getService(ChooseBuildingFragment fragment, Class<T> service) {
        return fragment.getService(service);
    }

    public static Context contextOf(ChooseBuildingFragment fragment) {
        return fragment.context;
    }

    public int areaId;
    public String title;
    public int communityId;
    public InspectionRoomAdapter adapter;
    /**
     * Status code sent with every room query; it stays 0 until the tab strip reports a selection,
     * after which it holds the last tab's status.
     */
    public int statusFilter = 0;
    public EvaluationView evaluationView;
    public AutoDismissDialog requestHandle = null;

    public static ChooseBuildingFragment newInstance(int areaId, String title, int communityId) {
        Bundle args = new Bundle();
        args.putInt("areaId", areaId);
        args.putString("title", title);
        args.putInt("communityId", communityId);
        ChooseBuildingFragment fragment = new ChooseBuildingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.groupinspection_choose_building;
    }

    @Override
    public int getVariableId() {
        return 14;
    }

    @Override
    public ChooseBuildingViewModel createViewModel() {
        return new ViewModelProvider(this).get(ChooseBuildingViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.groupinspection_app_name);
    }

    @Override
    public void loadData() {
        evaluationView.showLoading();
        // Depends on areaId and statusFilter already being set, so initView must have read the
        // arguments before this runs.
        Observable<ResponseBean<LinkedList<InspectionEntity>>> roomsCall =
                requestHelper.createApi(InspectionApi.class).queryAreaInspections(areaId, statusFilter);
        FailureCallback<LinkedList<InspectionEntity>> roomsCallback =
                new FailureCallback<LinkedList<InspectionEntity>>() {
                    @Override
                    public void onFailure(Throwable tr, ResponseBean<LinkedList<InspectionEntity>> response) {
                        ChooseBuildingFragment.this.evaluationView.showError();
                    }

                    @Override
                    public void onSuccess(ResponseBean<LinkedList<InspectionEntity>> response) {
                        LinkedList<InspectionEntity> data = response.getData();
                        // An empty result shows the empty state and leaves the adapter's previous
                        // rows unchanged.
                        if (!AppUtils.isListEmpty(data)) {
                            // The adapter takes RoomItem rows, so the entities are copied into a
                            // new list of that type; this compiles only because InspectionEntity
                            // is a RoomItem, and it keeps every adapter row an InspectionEntity,
                            // which the click handler's cast relies on.
                            LinkedList<InspectionRoomAdapter.RoomItem> temp = new LinkedList<>();
                            temp.addAll(data);
                            ChooseBuildingFragment.this.adapter.setNewData(temp);
                            ChooseBuildingFragment.this.evaluationView.showContent();
                        } else {
                            ChooseBuildingFragment.this.evaluationView.showEmpty();
                        }
                    }
                };
        requestHelper.requestWithCallback(roomsCall, roomsCallback, false);
    }

    @Override
    public void initView() {
        // The arguments written by newInstance are read here, so a fragment created any other way
        // has default ids and title for its queries.
        areaId = AppUtils.getIntArg(getArguments(), "areaId");
        title = AppUtils.getStringArg(getArguments(), "title");
        communityId = AppUtils.getIntArg(getArguments(), "communityId");
        statusBarToolbar.setTitle(title);
        // The state view must exist before the tabs and the retry listeners are wired, because
        // both call showLoading on it.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.recyclerView);
        builder.listener = new OnStateViewClickListener() {

            @Override
            public void onEmptyClick(View v) {
                ChooseBuildingFragment.this.evaluationView.showLoading();
                ChooseBuildingFragment.this.loadData();
            }

            @Override
            public void onErrorClick(View v) {
                ChooseBuildingFragment.this.evaluationView.showLoading();
                ChooseBuildingFragment.this.loadData();
            }

        };
        evaluationView = builder.build();

        // Each legend image gets a rounded background with its own ARGB fill colour; the other two
        // arguments are the same for all four.
        binding.typeImage1.setBackground(AppUtils.createRoundDrawable((int) 0xfff3f4f9, 1, AppUtils.dpToPx(10)));
        binding.typeImage2.setBackground(AppUtils.createRoundDrawable((int) 0xffbea736, 1, AppUtils.dpToPx(10)));
        binding.typeImage3.setBackground(AppUtils.createRoundDrawable((int) 0xff408ff6, 1, AppUtils.dpToPx(10)));
        binding.typeImage4.setBackground(AppUtils.createRoundDrawable((int) 0xff05b977, 1, AppUtils.dpToPx(10)));

        // The callback receives the status of the tapped tab, stores it as the new filter and
        // reloads the list.
        binding.pagerSlidingTabStrip.initTabs(new String[] {
                "全部", "未验房", "未完成", "未验收", "已完成"
        }, status -> {
            statusFilter = status;
            evaluationView.showLoading();
            loadData();
        });
        adapter = new InspectionRoomAdapter(new LinkedList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps arriving too soon after the previous one are ignored, so one room cannot open
            // two dialogs.
            if (!NoDoubleClickListener.isFastClick()) {
                InspectionEntity entity = (InspectionEntity) ChooseBuildingFragment.this.adapter.getData().get(position);
                boolean showAdoptBtn = entity.isShowAdoptBtn();
                List<String> list = new ArrayList<>();
                // The pass option is added only when the room allows it, so the dialog has two or
                // three entries.
                if (showAdoptBtn) {
                    list.add(getString(R.string.groupinspection_pass));
                }
                list.add(getString(R.string.groupinspection_check));
                list.add(getString(R.string.groupinspection_add));
                AppUtils.showListDialog(context, title, list.toArray(new String[list.size()]), (dialog, which) -> {
                    // The chosen entry is matched by its text, not by index, because the indices
                    // shift: without the pass option, which 0 means check rather than pass.
                    String s = list.get(which);
                    if (s.equals(getString(R.string.groupinspection_pass))) {
                        // Confirming is handed to ChooseBuildingDialogListener together with this
                        // fragment and the chosen room.
                        AppUtils.showTwoButtonDialog(context, "确定要验房通过？", "取消", "确定", new ChooseBuildingDialogListener(this, entity));
                    } else if (s.equals(getString(R.string.groupinspection_check))) {
                        // The next page's title is this page's title followed by the room's area
                        // name.
                        start(ProblemFragment.newInstance(entity.getId(), title + entity.getAreaName(), entity.isPublicArea()));
                    } else if (s.equals(getString(R.string.groupinspection_add))) {
                        // Opens the add page with request code 2, passing the room id, whether it
                        // is a public area, the community and its hardbound flag.
                        startForResult(InspectionAddPage.newInstance(title + entity.getAreaName(), entity.getId(), entity.isPublicArea(), communityId, entity.getIsHardbound()), 2);
                    }
                });
            }
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Resets loaded each time the fragment is hidden.
        loaded = false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }
}
