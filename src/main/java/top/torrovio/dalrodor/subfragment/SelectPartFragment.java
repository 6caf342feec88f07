/*
 * Shows the part tree fetched from the inspection API and passes a chosen part on through a
 * bundle. statusManager and partAdapter are created in initView and used by loadData's callback,
 * so initView has to have run first. The screen starts in the loading state, and the callback
 * moves it to content, empty or error. Tapping an item child on a level-0 row expands or collapses
 * that row. Any other row is packed under the key "entity" and passed to q with code 391, then
 * activity.a is called.
 */
package top.torrovio.dalrodor.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import app.dalrodor.api.InspectionApi;
import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.network.request.FailureCallback;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.databinding.DalrodorSelectPartBinding;
import top.torrovio.feature.community.adapter.PartAdapter;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Used to:承接查验部位
 */
public class SelectPartFragment extends BaseSupportFragment<DalrodorSelectPartBinding, BaseViewModel> {
    /**
     * Built in initView with errorButtonVisible set to false, so the error state offers no retry
     * button on this screen.
     */
    public EvaluationView statusManager;
    public PartAdapter partAdapter;

    public static SelectPartFragment newInstance() {
        Bundle args = new Bundle();
        SelectPartFragment fragment = new SelectPartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dalrodor_select_part;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    public void loadData() {
        // The tree is requested without parameters, so each call fetches the whole list again.
        Observable<ResponseBean<List<PartEntity>>> request = requestHelper.createApi(InspectionApi.class).getPartTree();
        FailureCallback<List<PartEntity>> callback = new FailureCallback<List<PartEntity>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<PartEntity>> bean) {
                statusManager.showError();
            }

            @Override
            public void onSuccess(ResponseBean<List<PartEntity>> bean) {
                // When isListEmpty reports the data as empty, the empty state is shown and the
                // adapter is not given the new list, so it keeps whatever rows it had.
                if (!AppUtils.isListEmpty(bean.getData())) {
                    statusManager.showContent();
                    partAdapter.setNewData(bean.getData());
                } else {
                    statusManager.showEmpty();
                }
            }
        };
        requestHelper.requestWithCallback(
                request,
                callback,
                false
        );
    }

    @Override
    public void initView() {
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.recyclerView);
        builder.errorButtonVisible = false;
        statusManager = builder.build();
        statusManager.showLoading();
        // Starts empty; rows appear only when the success callback in loadData hands over the
        // data.
        partAdapter = new PartAdapter(new LinkedList<>());
        partAdapter.bindToRecyclerView(binding.recyclerView);
        partAdapter.closeLoadAnimation();
        // Taps that isFastClick reports are ignored, so a quick double tap cannot expand and then
        // collapse the same group.
        partAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                PartEntity partEntity = (PartEntity) partAdapter.getItem(position);
                // Level 0 marks a group row that only expands or collapses in place; rows at any
                // other level count as a selection.
                if (partEntity.getLevel() == 0 ) {
                    if (partEntity.isExpanded()) {
                        partAdapter.collapse(position);
                    } else {
                        partAdapter.expand(position);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // The whole PartEntity goes under "entity", which requires it to be
                    // Serializable for putSerializable.
                    bundle.putSerializable("entity", partEntity);
                    q(391, bundle);
                    activity.a();
                }
            }
        });
    }

    @Override
    public String getToolbarTitle() {
        return "承接查验部位";
    }

    @Override
    public int getVariableId() {
        return 92;
    }
}
