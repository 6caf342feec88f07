/*
 * Shows a list of selectable people or organisations passed in through the fragment arguments, and
 * hands the tapped entry back to the fragment that opened it. initView reads the "type" and
 * "entity" arguments, creates an empty adapter and wires the click and search listeners. initData
 * then fills the adapter with the list, so it needs initView to have run first. A tap puts the
 * chosen item under "entity" in a result bundle with code 12110 and then calls activity.a().
 */
package top.torrovio.brirorex.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.adapter.ServiceItemAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.brirorex.R;
import top.torrovio.brirorex.databinding.BrirorexServicePeopleListBinding;
import top.torrovio.brirorex.viewmodel.ServicePeopleListViewModel;

public class ServicePeopleList extends BaseSupportFragment<BrirorexServicePeopleListBinding, ServicePeopleListViewModel>
{
    public ServiceItemAdapter itemAdapter;
    public List<FlowEntity.TaskOutListBean.ListBean> entityList;
    public String type = "";

    /**
     * Copies every entry of the caller's bundle into a fresh arguments bundle; initView expects
     * "type" as a String and "entity" as a Serializable list of ListBean.
     */
    public static ServicePeopleList newInstance(Bundle bundle)
    {
        Bundle args = new Bundle();
        args.putAll(bundle);
        ServicePeopleList fragment = new ServicePeopleList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.brirorex_service_people_list;
    }

    @Override
    public ServicePeopleListViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(ServicePeopleListViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 97;
    }

    @Override
    public String getToolbarTitle() {
        return "选择维修人员";
    }

    @Override
    public void initData()
    {
        itemAdapter.setNewData(entityList);
    }

    @Override
    public void initView()
    {
        type = (String) getArguments().getSerializable("type");
        // The unchecked cast keeps the full list as the source that every search filters from and
        // that an empty search restores.
        entityList = (List<FlowEntity.TaskOutListBean.ListBean>) getArguments().getSerializable("entity");
        itemAdapter = new ServiceItemAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(itemAdapter);
        binding.recyclerView.setHasFixedSize(true);
        // The position indexes the adapter's current data, which may be a filtered list, so the
        // item is read from the adapter and not from entityList.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", (Serializable) itemAdapter.getData().get(position));
            setFragmentResult(12110, bundle);
            activity.a();
        });
        // Only the organisation type gets its own title and a visible search bar; any other type,
        // including a missing one, takes the fixed title and hides the search bar.
        if (FlowType.AUDIT_ORG_ID.getPropertyId().equals(type)) {
            statusBarToolbar.setTitle(getString(R.string.foundation_select_org));
            binding.searchLayout.setVisibility(View.VISIBLE);
        }else {
            statusBarToolbar.setTitle("选择维修人员");
            binding.searchLayout.setVisibility(View.GONE);
        }
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = binding.searchEdit.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    itemAdapter.setNewData(entityList);
                    return;
                }
                List<FlowEntity.TaskOutListBean.ListBean> resultList = new ArrayList<>();
                for (FlowEntity.TaskOutListBean.ListBean listBean : entityList) {
                    // Matching is a case-sensitive substring test on getName, so typing "an" keeps
                    // "Jane" but not "Anna".
                    if (listBean.getName().contains(str)) {
                        resultList.add(listBean);
                    }
                }
                // An empty result is handed to the adapter as null instead of an empty list.
                itemAdapter.setNewData(resultList.size() <= 0 ? null : resultList);
            }
        });

    }
}
