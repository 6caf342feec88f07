/*
 * Shows a two-level list of parts and returns the chosen leaf. The list comes from one of two
 * sources: with type 5 it is the list passed in the arguments, otherwise it is fetched with
 * getRegionTree using the type and isHardbound values. type is read from the arguments only in
 * getToolbarTitle, and initView and loadData both branch on it, so that method must run before
 * them for the argument to take effect. Tapping a level-0 row expands or collapses it. Tapping any
 * deeper row returns the PartEntity with code 50.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import community.api.CommunityApi;
import app.common.util.AppUtils;
import app.ui.status.EvaluationView;
import app.network.request.FailureCallback;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.community.adapter.PartAdapter;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.feature.community.viewmodel.SelectPartViewModel;
import top.torrovio.feature.databinding.FeatureSelectPartBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class SelectPartFragment extends BaseSupportFragment<FeatureSelectPartBinding, BaseViewModel> {

    public EvaluationView statusHelper;
    public PartAdapter adapter;

    public boolean finish = true;
    /**
     * Stays 3 until getToolbarTitle reads the argument. The value 5 selects the passed-in list
     * instead of a request.
     */
    public int type = 3;
    /**
     * Sent to getRegionTree; it is only read from the arguments when type is not 5.
     */
    public int isHardbound = 0;

    /**
     * Filled only for type 5, and passed to the adapter without a request.
     */
    public ArrayList<PartEntity> entities = null;

    /**
     * Sets no finish flag, so for types other than 5 initView's default makes finish true.
     */
    public static SelectPartFragment newInstance(int type, ArrayList<PartEntity> entities) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("entity", entities);
        SelectPartFragment selectPartFragment = new SelectPartFragment();
        selectPartFragment.setArguments(bundle);
        return selectPartFragment;
    }

    /**
     * Carries no entity list, and the key "isHardbound" must match the one initView reads.
     */
    public static SelectPartFragment newInstanceWithFlags(int type, boolean finish, int isHardbond) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("isHardbound", isHardbond);
        bundle.putBoolean("finish", finish);
        SelectPartFragment selectPartFragment = new SelectPartFragment();
        selectPartFragment.setArguments(bundle);
        return selectPartFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feature_select_part;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(SelectPartViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        // This is the only place type is read from the arguments.
        type = AppUtils.getIntArg(getArguments(),"type");
        if (type == 5) {
            return getString(R.string.feature_select_type);
        } else {
            return getString(R.string.feature_part_inspection);
        }
    }

    @Override
    public void loadData() {
        if (type == 5) {
            // Type 5 never hits the network; the passed list is shown directly.
            statusHelper.showContent();
            adapter.setNewData(entities);
        } else {
            CommunityApi api = requestHelper.createApi(CommunityApi.class);
            Observable<ResponseBean<List<PartEntity>>> areaEntitiesApiCall = api.getRegionTree(type, isHardbound);

            requestHelper.requestWithCallback(areaEntitiesApiCall, new FailureCallback<List<PartEntity>>() {
                @Override
                public void onFailure(Throwable throwable, ResponseBean<List<PartEntity>> listResponseBean) {
                    statusHelper.showError();
                }

                @Override
                public void onSuccess(ResponseBean<List<PartEntity>> listResponseBean) {
                    // A null or empty list shows the empty state and leaves the adapter unchanged.
                    if (AppUtils.isListEmpty(listResponseBean.getData())) {
                        statusHelper.showEmpty();
                        return;
                    }

                    statusHelper.showContent();

                    adapter.setNewData(listResponseBean.getData());
                }
            }, false);
        }
    }

    @Override
    public int getVariableId() {
        return 95;
    }

    @Override
    public void initView() {
        if (type == 5) {
            entities = (ArrayList<PartEntity>) AppUtils.getSerializableArg(getArguments(), "entity");
        } else {
            Bundle bundle = getArguments();
            // getBoolean falls back to true when the key is absent, as it is for fragments built
            // by newInstance.
            finish = bundle != null ? bundle.getBoolean("finish", true) : true;
            isHardbound = AppUtils.getIntArgOrDefault(getArguments(), "isHardbound", 0);
        }

        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.recyclerView);
        builder.refreshEnabled = false;
        builder.loadMoreEnabled = false;
        statusHelper = builder.build();
        statusHelper.showLoading();

        adapter = new PartAdapter(new LinkedList<>());
        // The adapter is bound to the RecyclerView so that its expand and collapse calls can
        // update the rows.
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.closeLoadAnimation();
        // The listener reacts to item-child clicks rather than whole-item clicks.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            PartEntity partEntity = (PartEntity) adapter.getItem(i);
            // Level-0 rows act as group headers. For example, tapping a collapsed header at
            // position 2 calls expand(2), and the method returns without sending a result.
            if (partEntity.getLevel() == 0) {
                if (partEntity.isExpanded()) {
                    adapter.collapse(i);
                } else {
                    adapter.expand(i);
                }

                return;
            }

            // True finishes the activity with an Intent result; false posts a fragment result.
            // Both use code 50 and the key "entity".
            if (finish) {
                Intent intent = new Intent();
                intent.putExtra("entity", partEntity);
                _mActivity.setResult(50, intent);
                _mActivity.finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", partEntity);
                setFragmentResult(50, bundle);
                _mActivity.a();
            }
        });
    }
}
