/*
 * Searches users by real name as the user types and returns the one tapped to the caller. Every
 * text change posts a JSON body with realName to searchAuditUsers and replaces the list with the
 * reply. A tapped row goes back under the key entity with result code 12110, while cancel calls
 * _mActivity.a() without setting any result.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.network.request.RequestHelper.SuccessCallback;
import repair.api.RepairApi;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.adapter.ServiceItemAdapter;
import top.torrovio.repairservice.databinding.RepairserviceRoleSearchListBinding;
import top.torrovio.repairservice.viewmodel.RoleSearchListViewModel;

public class RoleSearchList extends BaseSupportFragment<RepairserviceRoleSearchListBinding, RoleSearchListViewModel> {

    public static RoleSearchList newInstance() {
        Bundle args = new Bundle();
        RoleSearchList fragment = new RoleSearchList();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initView and read by the search callback and the click listener, so both work
     * only after initView has run.
     */
    public ServiceItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_role_search_list;
    }

    @Override
    public RoleSearchListViewModel createViewModel() {
        return new ViewModelProvider(this).get(RoleSearchListViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 83;
    }

    @Override
    public int getToolbarColor() {
        return 0xFF008B5B;
    }

    @Override
    public boolean hasStatusBarPlaceholder() {
        return true;
    }

    @Override
    public void initView() {
        // Starts empty, so rows appear only after the first search reply.
        adapter = new ServiceItemAdapter(Collections.emptyList());
        binding.recycleView.setAdapter(adapter);
        binding.recycleView.setHasFixedSize(true);

        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including deletions down to an empty string, and each
                // edit sends its own request. For example, typing "Li" sends one search for "L"
                // and then one for "Li".
                RepairApi repairApi = requestHelper.getApi(RepairApi.class);
                HashMap<String, Object> map = new HashMap<>();
                map.put("realName", editable.toString());
                // Gson serialises the map, so the body is a JSON object with the single key
                // realName holding the current text.
                Observable<ResponseBean<List<ProcessEntity.TaskOutListBean.AuditListBean>>> api = repairApi.searchAuditUsers(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
                requestHelper.requestWithCallback(api, new SuccessCallback<List<ProcessEntity.TaskOutListBean.AuditListBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ProcessEntity.TaskOutListBean.AuditListBean>> body) {
                        // A reply with null data leaves the previous rows on screen.
                        if (body.getData() != null) {
                            adapter.setNewData(body.getData());
                        }
                    }
                }, false);
            }
        });

        // The tapped row's item goes back under entity with code 12110.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", adapter.getItem(position));
            setFragmentResult(12110, bundle);
            _mActivity.a();
        });

        // No fragment result is set here, so the caller receives nothing on cancel.
        binding.cancelText.setOnClickListener(v -> {
            _mActivity.a();
        });

    }

    /**
     * Nothing loads up front; the list fills only from typed searches.
     */
    @Override
    public void loadData() {

    }
}
