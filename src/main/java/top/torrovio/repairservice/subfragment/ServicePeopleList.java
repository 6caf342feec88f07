/*
 * Lets the user pick one item from a list passed in the arguments, and returns the picked item
 * plus its type as a fragment result. The "type" argument chooses the title and whether a name
 * filter is shown. initView reads the list into auditList and wires the adapter, loadData shows
 * the whole list, and the search box narrows it by name. type is assigned only in getToolbarTitle,
 * so the search-box choice in initView and the click result use whatever value type holds when
 * they run.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.adapter.ServiceItemAdapter;
import top.torrovio.repairservice.databinding.RepairservicePeopleListBinding;
import top.torrovio.repairservice.viewmodel.ServicePeopleViewModel;

public class ServicePeopleList extends BaseSupportFragment
{
    public List<ProcessEntity.TaskOutListBean.AuditListBean> auditList;
    public ServiceItemAdapter adapter;
    public String type;

    /**
     * Copies every entry of the given Bundle into a fresh one, so that Bundle is expected to carry
     * "type" and "entity", a serializable list of AuditListBean.
     */
    public static ServicePeopleList newInstance(Bundle bundle)
    {
        Bundle bundle1 = new Bundle();
        bundle1.putAll(bundle);
        ServicePeopleList peopleList = new ServicePeopleList();
        peopleList.setArguments(bundle1);
        return peopleList;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.repairservice_people_list;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(ServicePeopleViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 137;
    }

    @Override
    public String getToolbarTitle()
    {
        // Known types pick a specific title; any other value, including null, falls back to the
        // generic select title.
        type = getArguments().getString("type");
        if ("auditUserId".equals(type))
        {
            return AppUtils.getStringById(R.string.foundation_select_handler);
        } else if ("auditOrgId".equals(type))
        {
            return AppUtils.getStringById(R.string.foundation_select_org);

        } else if ("problemType".equals(type))
        {
            return AppUtils.getStringById(R.string.foundation_select_problem);

        }
        return AppUtils.getStringById(R.string.repairservice_select);
    }

    @Override
    public void loadData()
    {
        adapter.setNewData(auditList);
    }

    @Override
    public void initView()
    {
        // Unchecked cast; without an "entity" argument, auditList is null.
        auditList = (List<ProcessEntity.TaskOutListBean.AuditListBean>) getArguments().getSerializable("entity");
        adapter = new ServiceItemAdapter(new ArrayList<>());
        ((RepairservicePeopleListBinding) binding).peopleList.setAdapter(adapter);
        ((RepairservicePeopleListBinding) binding).peopleList.setHasFixedSize(true);
        // The lambda's own parameter is named adapter, so this.adapter is used to read the shown
        // data. The result carries the item under "entity" and the type under "type", with code
        // 12110.
        adapter.setOnItemClickListener((adapter, view, position)->
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", (Serializable) this.adapter.getData().get(position));
            bundle.putString("type", type);
            setFragmentResult(12110, bundle);
            keyboardHelper.hide();
        });

        // Only the org picker shows the search box.
        if ("auditOrgId".equals(type))
        {
            ((RepairservicePeopleListBinding) binding).searchLayout.setVisibility(View.VISIBLE);
        } else
        {
            ((RepairservicePeopleListBinding) binding).searchLayout.setVisibility(View.GONE);
        }

        ((RepairservicePeopleListBinding) binding).inputSearchText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String content = ((RepairservicePeopleListBinding) binding).inputSearchText.getText().toString();
                if (TextUtils.isEmpty(content))
                {
                    adapter.setNewData(auditList);
                } else
                {
                    List<ProcessEntity.TaskOutListBean.AuditListBean> result = new ArrayList<>();
                    // Filtering is a case-sensitive substring match on getName over the full
                    // auditList. For example, "Team" keeps "Repair Team" and drops "team B". An
                    // empty box restores the full list.
                    for (ProcessEntity.TaskOutListBean.AuditListBean entity : auditList)
                    {
                        if (entity.getName().contains(content))
                        {
                            result.add(entity);
                        }
                    }
                    // When nothing matches, the adapter is given null rather than an empty list.
                    adapter.setNewData(result.size() > 0 ? result : null);
                }
            }
        });

    };
}
