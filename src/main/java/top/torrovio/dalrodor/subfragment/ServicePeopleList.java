/*
 * Lists the candidate users or organizations handed over by the caller and passes the tapped one
 * back. The arguments carry the kind under "type" and a serializable list under "entity". initView
 * reads both, builds the adapter and wires up the clicks, and loadData then shows the full list.
 * When the kind equals the audit-organization property id, a search box is shown and filters the
 * list by name on every edit; otherwise the box is hidden. A tap puts the item under "entity" and
 * passes it to q with code 12110, the same code that WorkflowFragment checks in onFragmentResult.
 */
package top.torrovio.dalrodor.subfragment;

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
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.databinding.DalrodorServicePeopleListBinding;
import top.torrovio.dalrodor.viewmodel.ServicePeopleListViewModel;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.entity.FlowEntity;

/**
 * Used to:选择维修人员
 */
public class ServicePeopleList extends BaseSupportFragment {
    /**
     * Replaced in initView by the "type" argument. Any value other than the organization property
     * id, including null, selects the plain user list without search.
     */
    public String type = "";
    /**
     * Unfiltered source list; each search builds its result from this list, so clearing the box
     * brings back every entry.
     */
    public List<FlowEntity.TaskOutListBean.ListBean> entities;
    public ServiceItemAdapter adapter;

    /**
     * Copies the caller's bundle into a fresh one, so later changes to the caller's bundle do not
     * reach this fragment's arguments.
     */
    public static ServicePeopleList newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        args.putAll(bundle);
        ServicePeopleList fragment = new ServicePeopleList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dalrodor_service_people_list;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(ServicePeopleListViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return "选择维修人员";
    }

    @Override
    public void loadData() {
        // Uses entities as read in initView; the adapter receives the same list object.
        adapter.setNewData(entities);
    }

    @Override
    public void initView() {
        // Read with getSerializable although callers store it with putString; a String is
        // Serializable, so the cast works.
        type = (String) getArguments().getSerializable("type");
        entities = (List<FlowEntity.TaskOutListBean.ListBean>) getArguments().getSerializable("entity");
        adapter = new ServiceItemAdapter(new ArrayList<>());
        ((DalrodorServicePeopleListBinding) binding).peopleList.setAdapter(adapter);
        ((DalrodorServicePeopleListBinding) binding).peopleList.setHasFixedSize(true);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            // The item is taken from the adapter's current data. After a search the position
            // therefore refers to the filtered list, not to entities.
            bundle.putSerializable("entity", (Serializable) adapter.getData().get(position));
            q(12110, bundle);
            activity.a();
        });
        // Organization selection gets its own title and the search box; user selection keeps the
        // default toolbar title and hides the box.
        if (FlowType.AUDIT_ORG_ID.getPropertyId().equals(type)) {
            statusBarToolbar.setTitle(getString(R.string.foundation_select_org));
            ((DalrodorServicePeopleListBinding) binding).searchLayout.setVisibility(View.VISIBLE);
        } else {
            ((DalrodorServicePeopleListBinding) binding).searchLayout.setVisibility(View.GONE);
            statusBarToolbar.setTitle(getToolbarTitle());
        }
        ((DalrodorServicePeopleListBinding) binding).inputSearchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = ((DalrodorServicePeopleListBinding) binding).inputSearchText.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    adapter.setNewData(entities);
                } else {
                    List<FlowEntity.TaskOutListBean.ListBean> SearchResult = new ArrayList<>();
                    // Matching is a case-sensitive substring test on getName: "ab" matches "cab"
                    // but not "CAB".
                    for (FlowEntity.TaskOutListBean.ListBean entity : entities) {
                        if (entity.getName().contains(searchText)) {
                            SearchResult.add(entity);
                        }
                    }
                    // When nothing matches, the adapter is given null instead of an empty list.
                    adapter.setNewData(
                            (SearchResult != null) && (SearchResult.size() > 0) ? SearchResult : null
                    );
                }
            }
        });
    }

    @Override
    public int getVariableId() {
        return 97;
    }
}
