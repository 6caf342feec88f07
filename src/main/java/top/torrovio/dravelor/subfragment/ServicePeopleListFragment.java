/*
 * Lists the candidate entries passed in the "entity" argument, lets the user narrow them by name,
 * and returns the tapped entry to the fragment that started this one. getToolbarTitle reads the
 * "type" argument into the type field. That field picks the title, and initView later reads it to
 * show the org-only layout. The click handler also sends it back beside the chosen entry. initView
 * builds an empty adapter, and loadData fills it with the full list.
 */
package top.torrovio.dravelor.subfragment;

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
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.adpater.ServiceItemAdapter;
import top.torrovio.dravelor.databinding.DravelorFragmentServicePeopleListBinding;
import top.torrovio.dravelor.viewmodel.ServicePeopleViewModel;

public class ServicePeopleListFragment extends BaseSupportFragment<DravelorFragmentServicePeopleListBinding, ServicePeopleViewModel>
{
    public ServiceItemAdapter adapter;
    public List<ProcessEntity.TaskOutListBean.AuditListBean> auditList;
    public String type;

    /**
     * Copies every entry of the caller's bundle into a fresh Bundle that becomes this fragment's
     * arguments. Later code reads "type" and a serializable "entity" list from it.
     */
    public static ServicePeopleListFragment newInstance(Bundle bundle)
    {
        Bundle arguments = new Bundle();
        arguments.putAll(bundle);
        ServicePeopleListFragment fragment = new ServicePeopleListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.dravelor_fragment_service_people_list;
    }

    @Override
    public ServicePeopleViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(ServicePeopleViewModel.class);
    }

    @Override
    public String getToolbarTitle()
    {
        // Any type other than the three known keys, a missing one included, gets the generic
        // select title.
        type = getArguments().getString("type");
        if ("auditUserId".equals(type)) {
            return AppUtils.getStringById(R.string.foundation_select_handler);
        } else if ("auditOrgId".equals(type)) {
            return AppUtils.getStringById(R.string.foundation_select_org);
        } else if ("problemType".equals(type)) {
            return AppUtils.getStringById(R.string.foundation_select_problem);
        } else
            return AppUtils.getStringById(R.string.dravelor_select);
    }

    @Override
    public void loadData()
    {
        // Shows the full list. The search watcher later swaps in filtered copies, but it never
        // changes auditList itself.
        adapter.setNewData(auditList);
    }

    @Override
    public void initView()
    {
        // The list arrives as a plain Serializable and is cast unchecked. It stays the unfiltered
        // source that both branches of the search watcher read from.
        auditList = (List<ProcessEntity.TaskOutListBean.AuditListBean>) getArguments().getSerializable("entity");
        adapter = new ServiceItemAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", (Serializable) adapter.getData().get(position));
            bundle.putString("type", type);
            // 1213 is the result code StaffHandleFragment checks, beside its request code 12110,
            // before it takes a picked person or org; "type" tells it which form field to fill.
            setFragmentResult(1213, bundle);
            activity.a();
        });

        // Only the org picker shows this extra layout.
        if ("auditOrgId".equals(type))
            binding.linearLayout.setVisibility(View.VISIBLE);
        else
            binding.linearLayout.setVisibility(View.GONE);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Matching is a case-sensitive substring test on each entry's name, so with
                // entries "Lisa" and "lisa" the text "Li" keeps only "Lisa". Clearing the box
                // restores the full list.
                String seach = binding.searchInput.getText().toString();

                if (TextUtils.isEmpty(seach)) {
                    adapter.setNewData(auditList);
                } else {
                    List<ProcessEntity.TaskOutListBean.AuditListBean> beanList = new ArrayList<>();
                    for (ProcessEntity.TaskOutListBean.AuditListBean auditListBean : auditList) {
                        if (auditListBean.getName().contains(seach)) {
                            beanList.add(auditListBean);
                        }
                    }
                    // When nothing matches, null is passed to the adapter rather than the empty
                    // list.
                    adapter.setNewData(beanList.size() > 0 ? beanList : null);
                }
            }
        });
    }

    @Override
    public int getVariableId()
    {
        return 137;
    }
}
