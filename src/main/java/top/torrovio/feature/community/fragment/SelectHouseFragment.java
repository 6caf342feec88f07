/*
 * Lists the houses in one community area and returns the one the user taps. initView must run
 * first: it reads the community id, the area path and the finish flag, and it creates the status
 * view and the adapter. loadData posts those two values as a JSON body and fills the adapter with
 * the reply. A tap sends the HouseEntity back with code 45, either by finishing the host activity
 * or as a fragment result.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import community.api.CommunityApi;
import app.common.util.AppUtils;
import app.ui.status.EvaluationView;
import app.ui.click.NoDoubleClickListener;
import app.network.request.FailureCallback;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.community.adapter.StringAdapter;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.community.viewmodel.SelectHouseViewModel;
import top.torrovio.feature.databinding.FeatureSelectHouseBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class SelectHouseFragment extends BaseSupportFragment<FeatureSelectHouseBinding, BaseViewModel> {

    public EvaluationView statusHelper;
    public StringAdapter adapter;

    /**
     * Defaults stay in place when the fragment has no arguments.
     */
    public int communityId = 0;
    /**
     * Sent unchanged as communityAreaIdPath in the request body.
     */
    public String path = "";
    public boolean finish = true;

    /**
     * The argument keys written here must match the ones initView reads back.
     */
    public static SelectHouseFragment newInstance(int id, String path, boolean finish) {
        Bundle args = new Bundle();
        args.putInt("communityId", id);
        args.putString("path", path);
        args.putBoolean("finish", finish);
        SelectHouseFragment fragment = new SelectHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feature_select_house;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(SelectHouseViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.feature_choose_house);
    }

    @Override
    public void loadData() {
        CommunityApi api = requestHelper.createApi(CommunityApi.class);

        // Gson serializes this map into the JSON body with two keys, communityAreaIdPath and
        // communityId. Gson omits null values by default, so a null path drops its key.
        Map<String, Object> houseMap  = new HashMap<>();
        houseMap.put("communityAreaIdPath", path);
        houseMap.put("communityId", communityId);
        Observable<ResponseBean<List<HouseEntity>>> dataApiCall = api.listHousesByArea(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(houseMap)));

        requestHelper.requestWithCallback(dataApiCall, new FailureCallback<List<HouseEntity>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<HouseEntity>> listResponseBean) {
                statusHelper.showError();
            }

            @Override
            public void onSuccess(ResponseBean<List<HouseEntity>> listResponseBean) {
                // A null or empty list shows the empty state and leaves the adapter's previous
                // rows untouched.
                if (AppUtils.isListEmpty(listResponseBean.getData())) {
                    statusHelper.showEmpty();
                    return;
                }

                statusHelper.showContent();

                adapter.setNewData(listResponseBean.getData());
            }
        }, false);
    }

    @Override
    public int getVariableId() {
        return 90;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            communityId = getArguments().getInt("communityId");
            // getString returns null when the key is absent, which replaces the empty-string
            // default.
            path = getArguments().getString("path");
            finish = getArguments().getBoolean("finish");
        }

        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.recyclerView);
        // The list is fetched once, so pull-to-refresh and load-more are both off.
        builder.refreshEnabled = false;
        builder.loadMoreEnabled = false;
        statusHelper = builder.build();
        // The loading state is shown here; loadData does not show it itself.
        statusHelper.showLoading();

        adapter = new StringAdapter(Collections.emptyList());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Taps for which isFastClick reports true are ignored and return nothing.
            if (!NoDoubleClickListener.isFastClick()) {
                HouseEntity entity = (HouseEntity) baseQuickAdapter.getItem(i);
                if (finish) {
                    Intent intent = new Intent();
                    // The same entity goes out under the key "entity" on both paths, so receivers
                    // read it the same way.
                    intent.putExtra("entity", entity);
                    _mActivity.setResult(45, intent);
                    _mActivity.finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    setFragmentResult(45, bundle);
                    _mActivity.a();
                }
            }
        });
    }
}
