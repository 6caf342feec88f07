/*
 * Shows a list of people passed in through the arguments and returns the tapped one as fragment
 * result 12110 under the "entity" key. initView reads the list into people and creates
 * serviceAdapter, and initData then hands that list to the adapter, so initView has to run first.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.adapter.ServiceItemAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentServicePeopleListBinding;
import top.torrovio.equipment.viewmodel.ServicePeopleListViewModel;
import top.torrovio.foundation.workflow.entity.FlowEntity;

public class ServicePeopleList extends BaseSupportFragment {


    public static ServicePeopleList newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        // Every entry of the caller's bundle is copied, including the "entity" list read in
        // initView.
        args.putAll(bundle);
        ServicePeopleList fragment = new ServicePeopleList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_service_people_list;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(ServicePeopleListViewModel.class);
    }

    @Override
    public void initData() {

        // Uses the list and adapter that initView set up; both are null if initView has not run
        // yet.
        serviceAdapter.setNewData(people);

    }

    @Override
    public void initView() {
        // The cast assumes "entity" holds a list of FlowEntity.TaskOutListBean.ListBean.
        people = (List<FlowEntity.TaskOutListBean.ListBean>) getArguments().getSerializable("entity");
        serviceAdapter = new ServiceItemAdapter(new ArrayList<>());
        ((EquipmentServicePeopleListBinding) binding).recycleView.setAdapter(serviceAdapter);
        ((EquipmentServicePeopleListBinding) binding).recycleView.setHasFixedSize(true);
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                Bundle bundle = new Bundle();
                // Takes the item from the adapter's current data at the tapped position. Fast
                // repeat taps are ignored.
                bundle.putSerializable("entity", (Serializable) serviceAdapter.getData().get(position));
                setFragmentResult(12110, bundle);
                activity.a();
            }
        });

    }

    @Override
    public String getToolbarTitle() {
        return "选择维修人员";
    }

    @Override
    public int getVariableId() {
        return 97;
    }

    /**
     * Set from the arguments in initView and passed to the adapter in initData.
     */
    public List<FlowEntity.TaskOutListBean.ListBean> people;
    public ServiceItemAdapter serviceAdapter;

}
