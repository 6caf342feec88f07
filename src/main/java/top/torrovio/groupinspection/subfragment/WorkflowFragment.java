/*
 * Loads the audit form for one workflow, lets the user fill in one task outcome, and submits it.
 * loadData fetches the form and patches receipt outcomes that have no visible fields. It then
 * hands the outcomes to WorkflowView as tabs and registers a click handler. That handler records
 * the clicked view in selector. User and org picks go to ServicePeopleList (code 12110), and image
 * picks go to the photo picker (code 11). The picked name/id or uploaded URLs come back through
 * onFragmentResult or onActivityResult and are written into selector. The confirm button collects
 * the form, adds the outcome's identifiers and taskDefId, submits it, then returns result 12 and
 * pops.
 */
package top.torrovio.groupinspection.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;

import d.a.a.a.g.f_2;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import app.network.request.RequestHelper;
import app.util.Logger;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.core.foundation.widget.tab.ProcessTabEntity;
import top.torrovio.foundation.workflow.FlowType;
import app.workflow.view.WorkflowView;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.groupinspection.R;
import app.inspection.api.InspectionApi;
import top.torrovio.groupinspection.databinding.GroupinspectionWorkflowBinding;
import top.torrovio.groupinspection.viewmodel.WorkflowViewModel;
import app.common.util.AppUtils;

@SuppressWarnings("ALL")
public class WorkflowFragment extends BaseSupportFragment {

  /**
   * Set only after the form loads successfully, and needed in the submit body.
   */
  public String taskDefId;

  /**
   * The WorkflowView that raised the latest click. Selection and upload results are written into
   * it, so they depend on a click having set it first.
   */
  public WorkflowView selector;

  public static WorkflowFragment newInstance(int id) {
    Bundle bundle = new Bundle();
    bundle.putInt("workflowId", id);
    WorkflowFragment workflowFragment = new WorkflowFragment();
    workflowFragment.setArguments(bundle);
    return workflowFragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.groupinspection_workflow;
  }

  public int workflowId = 0;

  @Override
  public int getVariableId() {
    return 110;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(WorkflowViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return getString(R.string.foundation_operate);
  }

  @Override
  public void loadData() {

    // Returns the same response after mutating it. Each outcome named with the localized receipt
    // string and lacking visible properties gets two defaults: "remark" with true and "imageList"
    // with false.
    Observable<ResponseBean<FlowEntity>> call = requestHelper.createApi(InspectionApi.class).getAuditForm(workflowId).flatMap(flowEntityResponseBean -> {
      if (flowEntityResponseBean.getData() != null) {
        for (FlowEntity.TaskOutListBean outListBean : flowEntityResponseBean.getData().getTaskOutList()) {
          if (outListBean.getOutName().equals(AppUtils.getStringById(top.torrovio.foundation.R.string.foundation_receipt)) && (outListBean.getVisiblePropertyList() == null || outListBean.getVisiblePropertyList().size() == 0)) {
            ArrayList<FlowEntity.TaskOutListBean.VisiblePropertyListBean> arrayList = new ArrayList<>();
            arrayList.add(new FlowEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark"));
            arrayList.add(new FlowEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList"));
            outListBean.setVisiblePropertyList(arrayList);
          }
        }
      }

      return Observable.just(flowEntityResponseBean);
    });

    RequestHelper.FailureCallback<FlowEntity> callback = new RequestHelper.FailureCallback<FlowEntity>() {
      @Override
      public void onSuccess(ResponseBean<FlowEntity> data) {
        // A response with no data shows the empty state, whose click reloads.
        if (data.getData() != null) {
          loadingHelper.showContent();
          taskDefId = data.getData().getTaskDefId();
          LinkedList<ProcessTabEntity> arrayList = new LinkedList<>();
          // Outcome beans go straight into the tab list, so they must be ProcessTabEntity
          // subtypes.
          arrayList.addAll(data.getData().getTaskOutList());
          ((GroupinspectionWorkflowBinding) binding).workflow.setWorkflowClick((workflowView, flowType, selectedPhotos) -> {
            selector = workflowView;

            // User and org picks both use request code 12110 and pass the current outcome's list.
            // onFragmentResult later tells them apart through selector.getFlowType().
            if (flowType == FlowType.AUDIT_USER_ID) {
              Bundle bundle = new Bundle();
              bundle.putString("type",flowType.getPropertyId());
              bundle.putSerializable("entity" , (Serializable) ((GroupinspectionWorkflowBinding) binding).workflow.getTaskOutListBean().getAuditUserList());
              startForResult(ServicePeopleList.newInstance(bundle), 12110);

            } else   if (flowType == FlowType.AUDIT_ORG_ID) {
              Bundle bundle = new Bundle();
              bundle.putString("type",flowType.getPropertyId());
              bundle.putSerializable("entity" , (Serializable) ((GroupinspectionWorkflowBinding) binding).workflow.getTaskOutListBean().getAuditOrgList());
              startForResult(ServicePeopleList.newInstance(bundle), 12110);

            }else if (flowType == FlowType.IMAGE_LIST) {
              // The selected photos are passed so the picker's limit counts the images already
              // chosen.
              requestPermissionsAndPick(selectedPhotos);
            }
          });

          ((GroupinspectionWorkflowBinding) binding).workflow.initTabs(arrayList);
        } else {
          loadingHelper.showEmpty();
        }
      }

      @Override
      public void onFailure(Throwable t, ResponseBean<FlowEntity> data) {
        loadingHelper.showError();
      }
    };
    requestHelper.requestWithCallback(call, callback, false);


  }

  public EvaluationView loadingHelper;

  @Override
  public void initView() {

    if (getArguments() != null) {
      workflowId = getArguments().getInt("workflowId");
    }

    // The state view wraps rootLayout. Both the error and empty clicks show loading and rerun
    // loadData.
    EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((GroupinspectionWorkflowBinding) binding).rootLayout);
    builder.listener = new OnStateViewClickListener() {
      @Override
      public void onErrorClick(View view) {
        loadingHelper.showLoading();
        loadData();
      }

      @Override
      public void onEmptyClick(View view) {
        loadingHelper.showLoading();
        loadData();
      }
    };
    loadingHelper = builder.build();
    // Loading is shown before the base class calls loadData, which then switches to content, empty
    // or error.
    loadingHelper.showLoading();

    ((GroupinspectionWorkflowBinding) binding).determineBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        HashMap<String, Object> hashMap = ((GroupinspectionWorkflowBinding) binding).workflow.collectParams();
        // A null from collectParams stops the submit without a request.
        if (hashMap == null) {
          return;
        }
        FlowEntity.TaskOutListBean outListBean = ((GroupinspectionWorkflowBinding) binding).workflow.getTaskOutListBean();
        HashMap<String, Object> body = new HashMap<>();
        // Body shape: {taskDefId, taskOut: {collected fields..., id, isForward, outId, outName,
        // targetTaskDefId}}. The fixed keys overwrite any collected field with the same name.
        body.put("taskDefId",taskDefId);
        hashMap.put("id",outListBean.getId());
        hashMap.put("isForward",outListBean.isForward());
        hashMap.put("outId",outListBean.getOutId());
        hashMap.put("outName",outListBean.getOutName());
        hashMap.put("targetTaskDefId",outListBean.getTargetTaskDefId());
        body.put("taskOut",hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
        Observable<ResponseBean<Integer>> call = requestHelper.createApi(InspectionApi.class).submitAudit( requestBody,workflowId);

         RequestHelper.FailureCallback<Integer> callback = new RequestHelper.FailureCallback<Integer>() {
          @Override
          public void onSuccess(ResponseBean<Integer> data) {
            ToastUtils.showToast(data.getMsg());
            // Tells the previous fragment, with result code 12 and no data, that the audit was
            // submitted, before popping back.
            WorkflowFragment.this.setFragmentResult(12,null);
            _mActivity.pop();
            Logger.logMessage("commit");
          }

          @Override
          public void onFailure(Throwable t, ResponseBean<Integer> data) {
            ToastUtils.showToast(data.getMsg());

          }
        };
        requestHelper.requestWithCallback(call, callback, true);

      }
    });
  }


  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);

    // Only the request code is checked. A null entity, such as when the list was left without
    // choosing, changes nothing.
    if (data != null && requestCode == 12110) {
      FlowEntity.TaskOutListBean.ListBean entity = (FlowEntity.TaskOutListBean.ListBean) data.getSerializable("entity");
      if(entity != null) {
        // The name is shown and the id is stored as a string. The outcome is then re-checked for
        // the selector's flow type.
        selector.setData(entity.getName(), String.valueOf(entity.getId()));
        ((GroupinspectionWorkflowBinding) binding).workflow.validateAuditSelection(selector.getFlowType());
      }
    }

  }

  private void requestPermissionsAndPick(String[] selectedPhotos) {

    // Storage and camera are requested together, since the picker both reads files and takes
    // photos.
    String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    AndPermission.with(this).runtime().permission(PERMISSIONS_STORAGE).onGranted(data -> {
      File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
      // Caps new picks at 9 minus the photos already chosen. Example: with 3 selected, up to 6
      // more. Passing null starts the picker with nothing preselected.
      Intent intent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity).cameraFileDir(takePhotoDir).maxChooseCount(9 - selectedPhotos.length).selectedPhotos(null).pauseOnScroll(false).build();

      // Request code 11 is matched in onActivityResult.
      WorkflowFragment.this.startActivityForResult(intent, 11);
    }).onDenied(data -> {
      f_2.m1(data, WorkflowFragment.this._mActivity);
    }).start();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null Intent, such as when the picker was cancelled, is ignored.
    if (data == null) {
      return;
    }

    if (requestCode == 11) {

      // The chosen paths become Files and are uploaded together in one request.
      ArrayList<String> arrayList = BGAPhotoPickerActivity.getSelectedPhotos(data);
      ArrayList<File> filesResult = new ArrayList<>();
      for (String photoPath : arrayList) {
        filesResult.add(new File(photoPath));
      }
      Observable<ResponseBean<FileUrlEntity>> uri = AppUtils.uploadFiles(filesResult, context);
      RequestHelper.FailureCallback<FileUrlEntity> callback = new RequestHelper.FailureCallback<FileUrlEntity>() {
        @Override
        public void onSuccess(ResponseBean<FileUrlEntity> data) {
          if(data.getData() != null&& !AppUtils.isListEmpty(data.getData().getUrl())) {
            LinkedList<String> url = data.getData().getUrl();
            // The returned URLs are copied into an array for selector.setData. Nothing is set when
            // the list is null or empty.
            String[] arr = url.toArray(new String[url.size()]);
            selector.setData(arr);
          }
        }

        @Override
        public void onFailure(Throwable t, ResponseBean<FileUrlEntity> data) {
          ToastUtils.showToast(data.getMsg());
        }
      };
      requestHelper.requestWithCallback(uri, callback, false);

    }

  }
}
