/*
 * Loads the repair audit workflow form for one workflowId, lets the user fill it in through the
 * bound workflow view, and submits it. initView reads the id, builds the status view and wires the
 * submit button; initData then fetches the form and sets up the tabs. When a field in the view is
 * clicked, it is stored in workflowView and either the person list or the photo picker opens.
 * Their results come back through onFragmentResult and onActivityResult, which write into that
 * stored field. Picked photos are uploaded first, and only the returned URLs are set on the field.
 */
package top.torrovio.equipment.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import lib.support.ui.permission.dialog.PermissionDialogHelper;

import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Action;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.common.util.AppUtils;
import equipment.api.EquipmentApi;
import app.network.request.FailureCallback;
import app.util.Logger;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.OnStateViewClickListener;
import app.ui.status.EvaluationView;
import app.core.foundation.widget.tab.ProcessTabEntity;
import app.workflow.view.WorkflowView;

import framework.extension.helper.BundleHelper.BundleUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentWorkflowBinding;
import top.torrovio.equipment.viewmodel.WorkflowViewModel;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.entity.FlowEntity;

public class WorkflowFragment extends BaseSupportFragment {
  public EvaluationView statusLayoutManager;
  /**
   * Stays 0 until initView reads the arguments. Both the form request and the submit send this
   * value.
   */
  public int workflowId = 0;
  /**
   * Taken from the loaded form and sent as taskDefId on submit. It stays null until a form has
   * loaded.
   */
  public String taskDefId;
  /**
   * Set by the click callback to the field that raised the click; both result handlers write into
   * it.
   */
  public WorkflowView workflowView;

  public static WorkflowFragment newInstance(int workflowId) {
    Bundle bundle = BundleUtils.createIntBundle("workflowId", workflowId);
    WorkflowFragment instance = new WorkflowFragment();
    instance.setArguments(bundle);
    return instance;
  }

  @Override
  public int getLayoutId() {
    return R.layout.equipment_workflow;
  }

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
    return getString(R.string.equipment_process);
  }

  @Override
  public void initData() {
    io.reactivex.Observable<ResponseBean<FlowEntity>> repairAuditForm = requestHelper.createApi(EquipmentApi.class).getRepairAuditForm(workflowId);
    FailureCallback<FlowEntity> callback = new FailureCallback<FlowEntity>() {
      @Override
      public void onFailure(Throwable throwable, ResponseBean<FlowEntity> response) {
        // On a failed request the error view is shown, and clicking it reloads through initData.
        statusLayoutManager.showError();
      }

      @Override
      public void onSuccess(ResponseBean<FlowEntity> response) {
        if (response.getData() != null) {
          List<FlowEntity.TaskOutListBean> taskOutList = response.getData().getTaskOutList();
          // For the outcome whose name equals the foundation_receipt string, the visible
          // properties are replaced by exactly two entries: "remark" built with true and
          // "imageList" built with false.
          for (FlowEntity.TaskOutListBean taskOutListBean : taskOutList) {
            if (taskOutListBean.getOutName().equals(AppUtils.getStringById(top.torrovio.foundation.R.string.foundation_receipt))) {

              ArrayList<FlowEntity.TaskOutListBean.VisiblePropertyListBean> visiblePropertyList = new ArrayList<>();
              FlowEntity.TaskOutListBean.VisiblePropertyListBean remarkBean = new FlowEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark");
              visiblePropertyList.add(remarkBean);
              FlowEntity.TaskOutListBean.VisiblePropertyListBean imageBean = new FlowEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList");
              visiblePropertyList.add(imageBean);
              taskOutListBean.setVisiblePropertyList(visiblePropertyList);
            }
          }
          statusLayoutManager.showContent();
          taskDefId = response.getData().getTaskDefId();
          LinkedList<ProcessTabEntity> tabEntityList = new LinkedList<>();
          // Every task outcome in the form becomes one tab of the workflow view.
          tabEntityList.addAll(response.getData().getTaskOutList());
          ((EquipmentWorkflowBinding) binding).workflow.setWorkflowClick((view, flowType, images) -> {
            workflowView = view;
            // An audit-user field opens the person list with the current outcome's audit users
            // under request code 12110. An image field opens pickImages with the images the field
            // already holds.
            if (flowType == FlowType.AUDIT_USER_ID) {
              Bundle args = new Bundle();
              args.putSerializable("entity", (Serializable) ((EquipmentWorkflowBinding) binding).workflow.getTaskOutListBean().getAuditUserList());
              ServicePeopleList servicePeopleList = ServicePeopleList.newInstance(args);
              t(servicePeopleList, 12110);
            } else if (flowType == FlowType.IMAGE_LIST) {
              pickImages(WorkflowFragment.this, images);
            }
          });
          ((EquipmentWorkflowBinding) binding).workflow.initTabs(tabEntityList);
        } else {
          // A response without data shows the empty view, and clicking it reloads.
          statusLayoutManager.showEmpty();
        }
      }
    };
    requestHelper.requestWithCallback(repairAuditForm, callback, false);
  }

  @Override
  public void initView() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      workflowId = arguments.getInt("workflowId");
    }

    EvaluationView.ListConfigBuilder listConfigBuilder =
        new EvaluationView.ListConfigBuilder(((EquipmentWorkflowBinding) binding).rootLayout);
    // Both the error view and the empty view show loading again and repeat initData.
    listConfigBuilder.listener = new OnStateViewClickListener() {
      @Override
      public void onErrorClick(View view) {
        statusLayoutManager.showLoading();
        initData();
      }

      @Override
      public void onEmptyClick(View view) {
        statusLayoutManager.showLoading();
        initData();
      }
    };
    statusLayoutManager = listConfigBuilder.build();
    // Loading stays visible until the first form response switches the state.
    statusLayoutManager.showLoading();
    ((EquipmentWorkflowBinding) binding).determineBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        HashMap<String, Object> formData = ((EquipmentWorkflowBinding) binding).workflow.collectParams();
        // A null result from collectParams ends the click without sending anything.
        if (formData == null) {
          return;
        }
        FlowEntity.TaskOutListBean taskOutListBean = ((EquipmentWorkflowBinding) binding).workflow.getTaskOutListBean();
        // The body has the form {"taskDefId": ..., "taskOut": {form fields plus id, isForward,
        // outId, outName, targetTaskDefId}}. The outcome values overwrite any form entries with
        // the same keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskDefId", taskDefId);
        formData.put("id", taskOutListBean.getId());
        formData.put("isForward", taskOutListBean.isForward());
        formData.put("outId", taskOutListBean.getOutId());
        formData.put("outName", taskOutListBean.getOutName());
        formData.put("targetTaskDefId", taskOutListBean.getTargetTaskDefId());
        map.put("taskOut", formData);
        RequestBody requestBody =
          BundleUtils.createRequestBody(map, MediaType.parse("application/json; charset=utf-8"));

        io.reactivex.Observable<ResponseBean<BaseRefreshBean<Void>>> compose = requestHelper.createApi(EquipmentApi.class)
                                                               .submitRepairAudit(requestBody, workflowId);
        FailureCallback<BaseRefreshBean<Void>> callback = new FailureCallback<BaseRefreshBean<Void>>() {
          @Override
          public void onFailure(Throwable throwable, ResponseBean<BaseRefreshBean<Void>> response) {
            // Both failure and success toast the server's message.
            ToastUtils.showToast(response.getMsg());
          }

          @Override
          public void onSuccess(ResponseBean<BaseRefreshBean<Void>> response) {
            ToastUtils.showToast(response.getMsg());
            q(12, null);
            activity.a();
            Logger.logMessage("commit");
          }
        };
        requestHelper.requestWithCallback(compose, callback, true);
      }
    });
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // A null result bundle is ignored for every request code.
    if (data == null) {
      return;
    }
    switch (requestCode) {
      case 12110:
        // For request 12110, the chosen person's name and id (converted to a string) are written
        // into the stored field.
        FlowEntity.TaskOutListBean.ListBean entity = (FlowEntity.TaskOutListBean.ListBean) data.getSerializable("entity");
        if (entity != null) {
          workflowView.setData(entity.getName(), String.valueOf(entity.getId()));
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data == null) {
      return;
    }
    switch (requestCode) {
      case 11:
        // Request 11 comes from pickImages. Each picked path is added through BundleUtils.addFile,
        // and all files are uploaded in one call.
        ArrayList<String> selectedPhotos =
          BGAPhotoPickerActivity.getSelectedPhotos(data);
        ArrayList<File> filesToUpload = new ArrayList<>();
        for (String selectedPhoto : selectedPhotos) {
          BundleUtils.addFile(selectedPhoto, filesToUpload);
        }
        FailureCallback<FileUrlEntity> failureCallback =
          new FailureCallback<FileUrlEntity>() {
            @Override
            public void onSuccess(ResponseBean<FileUrlEntity> entity) {
              // The field is updated only when the upload returns a non-empty URL list. For
              // example, two uploaded photos give a two-element array.
              if (entity.getData() != null && !AppUtils.isListEmpty(entity.getData().getUrl())) {
                LinkedList<String> urlList = entity.getData().getUrl();
                String[] urls = urlList.toArray(new String[urlList.size()]);
                workflowView.setData(urls);
              }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> entity) {
              // On upload failure only the server message is shown, and the field keeps its
              // current images.
              ToastUtils.showToast(entity.getMsg());

            }
          };
        io.reactivex.Observable<ResponseBean<FileUrlEntity>> uploadFiles = AppUtils.uploadFiles(filesToUpload, context);
        requestHelper.requestWithCallback(uploadFiles, failureCallback, false);
        break;
      default:
        break;
    }
  }

  /**
   * Static, so the page is passed in; its activity serves as the picker's context and its
   * startActivityForResult receives the result.
   */
  public static void pickImages(WorkflowFragment currentPage, String[] selectedImages) {
    String[] needPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    PermissionRequest permissionRequest = AndPermission.with(currentPage).runtime().permission(needPermissions);
    Action grantedAction = (Action<List>) permissions -> {
      // Photos taken with the camera are saved under ".SmartPlus" in the external storage root.
      File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
      // 最多选择的图片数量
      int selectCount = 9 - selectedImages.length;
      currentPage.startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(currentPage.activity)
                                           .cameraFileDir(takePhotoDir).maxChooseCount(selectCount) // 拍照后存放的图片路径（可选）
                                           .selectedPhotos(null) // 当前已选中的图片路径集合（可选）
                                           .pauseOnScroll(false) // 滚动列表时是否暂停加载图片（可选）
                                           .build(), 11);
    };
    // The granted and denied handlers are attached before start(), so they are in place
    // before any result can arrive.
    permissionRequest.onGranted(grantedAction);
    // If storage or camera permission is denied, the denied-permission dialog shows and the picker
    // does not open.
    permissionRequest.onDenied(permissons -> PermissionDialogHelper.showDeniedDialog(permissons, currentPage.activity));
    permissionRequest.start();
  }
}
