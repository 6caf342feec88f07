/*
 * Collects search filters for assignments: a name, a status, a type, and a start and end date.
 * loadData fetches the available types and statuses, which the type and status rows turn into
 * single-pick lists opened with request codes 1 and 2. onFragmentResult maps the picked ids back
 * into mTypeId and mStatusId. The commit button packs every filter into a bundle returned as
 * fragment result 303, and the reset action returns all filters to their initial state.
 */
package top.torrovio.dravelor.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.network.request.FailureCallback;
import app.ui.click.NoDoubleClickListener;
import dravelor.api.QualityApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.databinding.DravelorFragmentAssignmentSearchBinding;
import top.torrovio.dravelor.entity.AssignmentSearchEntity;
import top.torrovio.dravelor.entity.AssignmentStatusItemEntity;
import top.torrovio.dravelor.entity.AssignmentTypeEntity;
import top.torrovio.dravelor.entity.SinglePickEntity;
import top.torrovio.dravelor.viewmodel.AssignmentSearchViewModel;

/**
 * 工作安排查询界面
 */
public class AssignmentSearchFragment extends BaseSupportFragment<DravelorFragmentAssignmentSearchBinding, AssignmentSearchViewModel> {
    /**
     * Filled by loadData; until it succeeds both lists are null and the pick rows only show a
     * toast.
     */
    public List<AssignmentTypeEntity> mTaskTypeList;
    public List<AssignmentStatusItemEntity> mStatusList;
    /**
     * -1 is the initial and reset value and is sent unchanged when nothing was picked; the dates
     * hold whatever the date picker last reported.
     */
    public int mTypeId = -1;
    public int mStatusId = -1;
    public long mStartDate = -1;
    public long mEndDate = -1;
    
    /**
     * The arguments bundle is empty, and nothing in this fragment reads from it.
     */
    public static AssignmentSearchFragment newInstance() {
        
        Bundle args = new Bundle();
        
        AssignmentSearchFragment fragment = new AssignmentSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dravelor_fragment_assignment_search;
    }
    
    @Override
    public int getVariableId() {
        return 5;
    }
    
    @Override
    public AssignmentSearchViewModel createViewModel() {
        return ViewModelProviders.of(this).get(AssignmentSearchViewModel.class);
    }
    
    @Override
    public void loadData() {
        requestHelper.requestWithCallback(requestHelper.createApi(QualityApi.class).searchTaskBase(), new FailureCallback<AssignmentSearchEntity>() {
            @Override
            public void onSuccess(ResponseBean<AssignmentSearchEntity> responseBean) {
                AssignmentSearchEntity data = responseBean.getData();
                // Null data leaves the lists as they were, so if nothing was loaded before, the
                // pick rows keep showing the empty-list toast.
                if (data != null) {
                    // 类型列表
                    mTaskTypeList = data.getTaskType();
                    mStatusList = data.getTaskStatus();
                }
            }
            
            @Override
            public void onFailure(Throwable throwable, ResponseBean<AssignmentSearchEntity> responseBean) {
            
            }
        }, false);
    }
    
    @Override
    public void initView() {
        NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
        actionList.add(new NavigatorTitleBar.TextAction(getString(R.string.foundation_reset)) {
            @Override
            public void performAction(View view) {
                // Restores the -1 defaults and blanks the text fields, so the form on screen
                // matches what commit would send.
                mTypeId = -1;
                mStatusId = -1;
                mStartDate = -1;
                mEndDate = -1;
                binding.nameEdit.setText("");
                binding.stateEdit.setText("");
                binding.typeEdit.setText("");
                // 清空日期
                TimeRangeVerticalPicker datePicker = binding.datePicker;
                // The picker's edit texts are null-checked before clearing; this resets only their
                // shown text, while the -1 values above cover the stored dates.
                EditText startEdit = datePicker.startEditText;
                if (startEdit != null) {
                    startEdit.setText("");
                }
                EditText endEdit = datePicker.endEditText;
                if (endEdit != null) {
                    endEdit.setText("");
                }
            }
        });
        binding.titleBar.actionColor = Color.parseColor("#ffffff");
        binding.titleBar.setActions(actionList);
        binding.titleBar.backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                _mActivity.a();
            }
        });
        binding.datePicker.setDateRange(10);
        // Action 0 reports a start date and action 1 an end date; each updates only its own field,
        // and other action values are ignored.
        binding.datePicker.setSelectCallback((startTime, endTime, action) -> {
            if (action == 0) {
                mStartDate = startTime;
            }
            if (action == 1) {
                mEndDate = endTime;
            }
        });
        binding.stateEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // A status list that is empty or still null shows a toast instead of opening the
                // picker.
                if (AppUtils.isCollectionEmpty(mStatusList)) {
                    ToastUtils.showToast(getString(R.string.dravelor_status_empty));
                } else {
                    // Each status becomes a pick entry whose id is its status code, so the id
                    // returned under code 2 is that code.
                    ArrayList<SinglePickEntity> list = new ArrayList<>();
                    for (AssignmentStatusItemEntity entity : mStatusList) {
                        list.add(new SinglePickEntity(entity.getStatus(), entity.getStatusName()));
                    }
                    startForResult(SinglePickFragment.newInstance(list), 2);
                }
            }
        });
        binding.typeEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (AppUtils.isCollectionEmpty(mTaskTypeList)) {
                    ToastUtils.showToast(getString(R.string.dravelor_type_empty));
                } else {
                    ArrayList<SinglePickEntity> list = new ArrayList<>();
                    // Types are mapped the same way, with the type code as the id returned under
                    // code 1.
                    for (AssignmentTypeEntity entity : mTaskTypeList) {
                        list.add(new SinglePickEntity(entity.getType(), entity.getTypeName()));
                    }
                    startForResult(SinglePickFragment.newInstance(list), 1);
                }
            }
        });
        binding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Bundle bundle = new Bundle();
                // The name is sent exactly as typed, an empty string when blank.
                bundle.putString("name", binding.nameEdit.getText().toString());
                bundle.putInt("status", mStatusId);
                bundle.putInt("type", mTypeId);
                bundle.putLong("startDate", mStartDate);
                bundle.putLong("endDate", mEndDate);
                setFragmentResult(303, bundle);
                _mActivity.a();
            }
        });
    }
    
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // No bundle means the picker closed without a choice, and the current filters stay.
        if (data == null) {
            return;
        }
        // Codes 1 and 2 match the startForResult calls above; the id and the label are stored
        // separately, and only this method keeps them in step.
        if (requestCode == 1) {
            SinglePickEntity entity = data.getParcelable("entity");
            mTypeId = entity.getId();
            binding.typeEdit.setText(entity.getName());
        } else if (requestCode == 2) {
            SinglePickEntity entity = data.getParcelable("entity");
            mStatusId = entity.getId();
            binding.stateEdit.setText(entity.getName());
        }
    }
}
