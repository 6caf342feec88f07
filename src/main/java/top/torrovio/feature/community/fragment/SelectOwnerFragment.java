/*
 * Lists the houses linked to a user id and returns the tapped house to the host activity. initView
 * reads the id and sets up the status view and the adapter. loadData requests that user's houses
 * and fills the adapter. A tap puts the HouseEntity into the activity result with code 111.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import community.api.CommunityApi;
import app.common.util.AppUtils;
import app.ui.status.EvaluationView;
import app.network.request.FailureCallback;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.community.adapter.StringAdapter;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.community.viewmodel.SelectOwnerViewModel;
import top.torrovio.feature.databinding.FeatureSelectOwnerBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class SelectOwnerFragment extends BaseSupportFragment<FeatureSelectOwnerBinding, BaseViewModel> {
    /**
     * Read from the arguments in initView and passed to getUserHouses.
     */
    public int id;
    public EvaluationView statusHelper;
    public StringAdapter adapter;

    /**
     * The key "id" must match the one initView reads back.
     */
    public static SelectOwnerFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        SelectOwnerFragment fragment = new SelectOwnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feature_select_owner;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(SelectOwnerViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.foundation_select_owner_title);
    }

    @Override
    public void loadData() {
        CommunityApi api = requestHelper.createApi(CommunityApi.class);
        Observable<ResponseBean<List<HouseEntity>>> dataApiCall = api.getUserHouses(id);

        requestHelper.requestWithCallback(dataApiCall, new FailureCallback<List<HouseEntity>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<HouseEntity>> listResponseBean) {
                statusHelper.showError();
            }

            @Override
            public void onSuccess(ResponseBean<List<HouseEntity>> listResponseBean) {
                // A null response, or one with no data, shows the empty state instead of rows.
                if (listResponseBean != null && !AppUtils.isListEmpty(listResponseBean.getData())) {
                    statusHelper.showContent();
                    adapter.setNewData(listResponseBean.getData());
                } else {
                    statusHelper.showEmpty();
                }
            }
        }, false);
    }

    @Override
    public int getVariableId() {
        return 93;
    }

    @Override
    public void initView() {
        id = AppUtils.getIntArg(getArguments(), "id");

        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.recyclerView);
        // Only refresh is switched off; load-more keeps the builder's setting.
        builder.refreshEnabled = false;
        this.statusHelper = builder.build();
        // Loading is shown during setup, before loadData's request finishes.
        this.statusHelper.showLoading();

        // The adapter starts empty and is filled only in onSuccess.
        adapter = new StringAdapter(Collections.emptyList());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);

        // There is no finish flag here. Every tap sets the activity result and then calls a(), and
        // no fragment result is posted.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            HouseEntity entity = (HouseEntity) baseQuickAdapter.getItem(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", entity);
            // The bundle is copied into the Intent's extras, so the receiver reads the entity
            // under "entity".
            _mActivity.setResult(111, new Intent().putExtras(bundle));
            _mActivity.a();
        });
    }
}
