/*
 * Lists the houses in one area of a community and returns the one tapped. initView reads
 * communityId and the area path from the arguments, puts a status layout into its loading state
 * and attaches an empty list. loadData posts both values as JSON to searchHouses and switches the
 * layout to content or error. A tapped house goes back under entity with result code 4, which
 * RepairSearchPage handles as the house pick.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.network.request.FailureCallback;
import app.ui.status.EvaluationView;
import repair.api.RepairApi;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.adapter.StringAdapter;
import top.torrovio.repairservice.databinding.RepairserviceSelectHousePageBinding;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.viewmodel.SelectHousePageViewModel;

public class SelectHousePage extends BaseSupportFragment<RepairserviceSelectHousePageBinding, SelectHousePageViewModel> {

    /**
     * areaPath is the id path of the chosen area and is stored under the key path.
     */
    public static SelectHousePage newInstance(int communityId, String areaPath) {
        Bundle args = new Bundle();
        args.putInt("communityId", communityId);
        args.putString("path", areaPath);
        SelectHousePage fragment = new SelectHousePage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_select_house_page;
    }

    @Override
    public SelectHousePageViewModel createViewModel() {
        return new ViewModelProvider(this).get(SelectHousePageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.foundation_select_house);
    }

    @Override
    public int getVariableId() {
        return 91;
    }

    /**
     * statusLayout and adapter are created in initView and used by loadData's callbacks, so
     * loading must follow initView.
     */
    public EvaluationView statusLayout;
    public StringAdapter adapter;
    public int communityId;
    public String areaPath;


    @Override
    public void loadData() {
        RepairApi api = requestHelper.getApi(RepairApi.class);
        HashMap<String, Object> map = new HashMap<>();
        // Gson turns the map into a JSON object with keys communityAreaIdPath and communityId. By
        // Gson's default, a null areaPath is left out of the body.
        map.put("communityAreaIdPath", areaPath);
        map.put("communityId", communityId);
        Observable<ResponseBean<List<RepairHouseEntity>>> call = api.searchHouses(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));

        requestHelper.requestWithCallback(call, new FailureCallback<List<RepairHouseEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<RepairHouseEntity>> response) {
                statusLayout.showError();
            }

            @Override
            public void onSuccess(ResponseBean<List<RepairHouseEntity>> response) {
                // An empty but non-null list still counts as content; only null data or a failed
                // call shows the error state.
                if (response.getData() != null) {
                    statusLayout.showContent();
                    adapter.setNewData(response.getData());
                } else {
                    statusLayout.showError();
                }
            }
        }, false);
    }


    @Override
    public void initView() {
        // Without arguments the id is -1 and the path null; newInstance always supplies both.
        communityId = getArguments() == null ? -1 : getArguments().getInt("communityId");
        areaPath = getArguments() == null ? null : getArguments().getString("path");
        EvaluationView.ListConfigBuilder configBuilder = new EvaluationView.ListConfigBuilder(binding.recycleView);
        // The empty state is shown without its button.
        configBuilder.emptyButtonVisible = false;
        statusLayout = configBuilder.build();
        statusLayout.showLoading();

        adapter = new StringAdapter(Collections.emptyList());
        binding.recycleView.setAdapter(adapter);
        binding.recycleView.setHasFixedSize(true);


        // The lambda's adapter parameter shadows the field, and getItem returns Object, hence the
        // cast to RepairHouseEntity.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RepairHouseEntity house = (RepairHouseEntity) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", house);
            setFragmentResult(4, bundle);
            _mActivity.a();
        });

    }
}
