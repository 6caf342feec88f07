/*
 * Shows a list of audit users or organisations passed in by the caller and returns the tapped one
 * to it. initView reads the "type" and "entity" arguments, sets up an empty adapter and wires the
 * item click and the search box. loadData then fills the adapter with the full list. A tap sends
 * the chosen entry back under request code 12110 and pops this fragment. For the organisation
 * type, typing in the search box narrows the list by name.
 */
package top.torrovio.groupinspection.subfragment;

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
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.databinding.GroupinspectionServicePeopleListBinding;
import top.torrovio.groupinspection.viewmodel.ServicePeopleListViewModel;

@SuppressWarnings("deprecation")
public class ServicePeopleList extends BaseSupportFragment {


  /**
   * Full, unfiltered list from the arguments. Filtering builds new lists from it, so clearing the
   * search can always restore it.
   */
  public List<FlowEntity.TaskOutListBean.ListBean> entities;

  public ServiceItemAdapter adapter;

  public String type = "";

  /**
   * Copies every extra into a fresh Bundle, so the caller must already have put "type" and
   * "entity" in extraBundle.
   */
  public static ServicePeopleList newInstance(Bundle extraBundle) {
    Bundle bundle = new Bundle();
    bundle.putAll(extraBundle);
    ServicePeopleList servicePeopleList = new ServicePeopleList();
    servicePeopleList.setArguments(bundle);
    return servicePeopleList;
  }

  @Override
  public String getToolbarTitle() {
    return "选择维修人员";
  }

  @Override
  public int getLayoutId() {
    return R.layout.groupinspection_service_people_list;
  }

  @Override
  public int getVariableId() {
    return 97;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(ServicePeopleListViewModel.class);
  }

  @Override
  public void loadData() {
    // entities is set in initView, so this relies on initView running before loadData.
    adapter.setNewData(entities);
  }

  @Override
  public void initView() {
    type = (String) getArguments().getSerializable("type");
    // Unchecked cast: the caller must store a List of ListBean under "entity". WorkflowFragment
    // stores the audit user or org list there.
    entities = (List<FlowEntity.TaskOutListBean.ListBean>) getArguments().getSerializable("entity");

    // Starts empty; loadData supplies the real rows once initView has run.
    adapter = new ServiceItemAdapter(new ArrayList<>());
    ((GroupinspectionServicePeopleListBinding) binding).peopleList.setAdapter(adapter);
    ((GroupinspectionServicePeopleListBinding) binding).peopleList.setHasFixedSize(true);
    adapter.setOnItemClickListener((quickAdapter, view, position) -> {
      Bundle bundle = new Bundle();
      // Reads from the adapter's current data, not from entities, so the position matches the
      // filtered rows. Example: if the filter shows 2 of 5 people, tapping position 1 returns the
      // second match, not entities.get(1).
      bundle.putSerializable("entity", (Serializable) adapter.getData().get(position));
      // 12110 is the same request code WorkflowFragment passes to startForResult and checks in
      // onFragmentResult.
      setFragmentResult(12110, bundle);
      _mActivity.pop();

    });

    // The search box is shown only for organisation selection. For any other type it stays hidden,
    // along with the default title.
    if (FlowType.AUDIT_ORG_ID.getPropertyId().equals(type)) {
      statusBarToolbar.setTitle(getString(R.string.foundation_select_org));
      ((GroupinspectionServicePeopleListBinding) binding).searchLayout.setVisibility(View.VISIBLE);
    } else {
      ((GroupinspectionServicePeopleListBinding) binding).searchLayout.setVisibility(View.GONE);
      statusBarToolbar.setTitle("选择维修人员");

    }

    ((GroupinspectionServicePeopleListBinding) binding).inputSearchText.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        String s1 = ((GroupinspectionServicePeopleListBinding) binding).inputSearchText.getText().toString();
        if (TextUtils.isEmpty(s1)) {
          adapter.setNewData(entities);
        } else {
          List<FlowEntity.TaskOutListBean.ListBean> listBean = new ArrayList<>();


          for (FlowEntity.TaskOutListBean.ListBean on : entities) {

            // Case-sensitive substring match on the name.
            if (on.getName().contains(s1)) {
              listBean.add(on);
            }
          }

          // Passes null rather than an empty list when nothing matches.
          adapter.setNewData(listBean.size() <= 0 ? null : listBean);
        }


      }
    });

  }
}
