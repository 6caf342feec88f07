/*
 * Loads the audit form for one workflow id, lets the user fill it in and submits it. loadData
 * fetches the form and gives a default remark and imageList field to each receipt outcome that has
 * no visible fields. It then registers the workflow view's click handler and hands it the outcomes
 * as tabs. That handler opens ServicePeopleList for users or organizations under request code
 * 12110, or requests storage and camera permission and opens a photo picker under code 11.
 * onFragmentResult and onActivityResult write the results into the WorkflowView that was last
 * clicked. The confirm button collects the form's values, adds the selected outcome and taskDefId,
 * and posts everything to auditDevice.
 */
package top.torrovio.dalrodor.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import d.a.a.a.g.f_2;

import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.dalrodor.api.InspectionApi;
import app.common.util.AppUtils;
import app.core.foundation.widget.tab.ProcessTabEntity;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.network.request.FailureCallback;
import app.util.Logger;
import app.util.ToastUtils;
import app.workflow.view.WorkflowView;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.databinding.DalrodorWorkflowBinding;
import top.torrovio.dalrodor.viewmodel.WorkflowViewModel;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.entity.FlowEntity;

/**
 * Used to: 审核
 */
public class WorkflowFragment extends BaseSupportFragment {
    /**
     * Remembers the last clicked field so that results from the people list or the photo picker go
     * to the field that asked for them; it is null until a field is clicked.
     */
    public WorkflowView workflowView;
    /**
     * Taken from the loaded form and sent back as "taskDefId" on submit; it stays null until
     * loadData succeeds.
     */
    public String taskDefId;
    public EvaluationView statusManager;
    /**
     * Stays 0 when no arguments are set; sent to both getFlowForm and auditDevice.
     */
    public int workflowId = 0;

    public static WorkflowFragment newInstance(int workflowId) {
        Bundle args = new Bundle();
        args.putInt("workflowId", workflowId);
        WorkflowFragment fragment = new WorkflowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dalrodor_workflow;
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
        Observable<ResponseBean<FlowEntity>> request = requestHelper.createApi(InspectionApi.class)
                .getFlowForm(workflowId)
                .flatMap(bean -> {
                    if (bean.getData() != null) {
                        for (FlowEntity.TaskOutListBean taskOut : bean.getData().getTaskOutList()) {
                            // Only outcomes named with the foundation_receipt string whose
                            // visible-property list is null or empty get the defaults; outcomes
                            // that bring their own list keep it.
                            if (taskOut.getOutName().equals(AppUtils.getStringById(top.torrovio.foundation.R.string.foundation_receipt))
                                    && (taskOut.getVisiblePropertyList() == null || taskOut.getVisiblePropertyList().size() == 0)) {
                                // Two defaults are added in this order: remark with true and
                                // imageList with false.
                                ArrayList<FlowEntity.TaskOutListBean.VisiblePropertyListBean> lists = new ArrayList<>();
                                lists.add(new FlowEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark"));
                                lists.add(new FlowEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList"));
                                taskOut.setVisiblePropertyList(lists);
                            }
                        }
                    }
                    return Observable.just(bean);
                });
        FailureCallback<FlowEntity> callback = new FailureCallback<FlowEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<FlowEntity> bean) {
                statusManager.showError();
            }

            @Override
            public void onSuccess(ResponseBean<FlowEntity> bean) {
                if (bean.getData() != null) {
                    statusManager.showContent();
                    // Kept for the confirm handler, which reads it when it builds the submit body.
                    taskDefId = bean.getData().getTaskDefId();
                    // Each TaskOutListBean is added as a ProcessTabEntity, so the outcome list can
                    // be handed to initTabs unchanged.
                    final LinkedList<ProcessTabEntity> processTabEntities = new LinkedList<>();
                    processTabEntities.addAll(bean.getData().getTaskOutList());
                    ((DalrodorWorkflowBinding) binding).workflow.setWorkflowClick((view, flowType, urls) -> {
                        // 点击事件
                        workflowView = view;
                        // Users and organizations both open ServicePeopleList with code 12110.
                        // Only the "type" string and the list under "entity" differ, and the type
                        // decides whether the search box appears.
                        if (flowType == FlowType.AUDIT_USER_ID) {
                            // 选择维修人员
                            Bundle bundle = new Bundle();
                            bundle.putString("type", flowType.getPropertyId());
                            bundle.putSerializable("entity", (Serializable) ((DalrodorWorkflowBinding) binding).workflow.getTaskOutListBean().getAuditUserList());
                            t(ServicePeopleList.newInstance(bundle), 12110);
                        } else if (flowType == FlowType.AUDIT_ORG_ID) {
                            // 选择组织
                            Bundle bundle = new Bundle();
                            bundle.putString("type", flowType.getPropertyId());
                            bundle.putSerializable("entity", (Serializable) ((DalrodorWorkflowBinding) binding).workflow.getTaskOutListBean().getAuditOrgList());
                            t(ServicePeopleList.newInstance(bundle), 12110);
                        } else if (flowType == FlowType.IMAGE_LIST) {
                            // 选择图片
                            requestPermissionsAndPick(WorkflowFragment.this, urls);
                        }
                    });
                    ((DalrodorWorkflowBinding) binding).workflow.initTabs(processTabEntities);
                } else {
                    statusManager.showEmpty();
                }
            }
        };
        requestHelper.requestWithCallback(
                request,
                callback,
                false
        );
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            workflowId = getArguments().getInt("workflowId");
        }
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((DalrodorWorkflowBinding) binding).rootLayout);
        // An empty or error tap both return to the loading state and call loadData again, which
        // sends the form request anew.
        builder.listener = new OnStateViewClickListener() {
            @Override
            public void onEmptyClick(View v) {
                statusManager.showLoading();
                loadData();
            }

            @Override
            public void onErrorClick(View v) {
                statusManager.showLoading();
                loadData();
            }
        };
        statusManager = builder.build();
        // Stays in the loading state until the loadData callback switches it to content, empty or
        // error.
        statusManager.showLoading();
        ((DalrodorWorkflowBinding) binding).determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                HashMap<String, Object> data = ((DalrodorWorkflowBinding) binding).workflow.collectParams();
                // A null from collectParams ends the click before any request is sent.
                if (data == null) {
                    return;
                }
                FlowEntity.TaskOutListBean taskOutListBean = ((DalrodorWorkflowBinding) binding).workflow.getTaskOutListBean();
                // The body nests the form as taskDefId plus taskOut. taskOut holds the collected
                // values with id, isForward, outId, outName and targetTaskDefId added after them,
                // so these five overwrite any collected keys of the same name.
                HashMap<String, Object> taskOutMap = new HashMap<>();
                taskOutMap.put("taskDefId", taskDefId);
                data.put("id", taskOutListBean.getId());
                data.put("isForward", taskOutListBean.isForward());
                data.put("outId", taskOutListBean.getOutId());
                data.put("outName", taskOutListBean.getOutName());
                data.put("targetTaskDefId", taskOutListBean.getTargetTaskDefId());
                taskOutMap.put("taskOut", data);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(taskOutMap));
                Observable<ResponseBean<Integer>> request = requestHelper.createApi(
                        InspectionApi.class)
                        .auditDevice(body, workflowId);
                FailureCallback<Integer> callback = new FailureCallback<Integer>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Integer> bean) {
                        ToastUtils.showToast(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Integer> bean) {
                        ToastUtils.showToast(bean.getMsg());
                        // On success q is called with code 12 and no bundle, then activity.a; on
                        // failure only the message is shown and the form stays open.
                        q(12, null);
                        activity.a();
                        Logger.logMessage("commit");
                    }
                };
                requestHelper.requestWithCallback(
                        request,
                        callback,
                        true
                );
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results without a bundle are ignored.
        if (data == null) {
            return;
        }
        if (requestCode == 12110) {
            // 选择维修人员
            FlowEntity.TaskOutListBean.ListBean listBean = (FlowEntity.TaskOutListBean.ListBean) data.getSerializable("entity");
            // The name becomes the field's text and the id is passed as a string, so id 42 becomes
            // "42". The selection is then checked with validateAuditSelection using the field's
            // own flow type.
            if (listBean != null) {
                workflowView.setData(listBean.getName(), String.valueOf(listBean.getId()));
                ((DalrodorWorkflowBinding) binding).workflow.validateAuditSelection(workflowView.getFlowType());
            }
        }
    }

    /**
     * A static helper that takes the fragment as an argument; the picker is started from that
     * fragment, so its result reaches onActivityResult with code 11.
     */
    public static void requestPermissionsAndPick(WorkflowFragment fragment, String[] urls) {
        final String[] permissions = new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"
        };
        PermissionRequest request = AndPermission.with(fragment).runtime().permission(permissions);
        Action granted = (Action<List>) list -> {
            // Camera shots go to a dot-prefixed folder under the external storage root.
            final File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
            Intent intent = new BGAPhotoPickerActivity.IntentBuilder(fragment.activity)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(9 - urls.length)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            fragment.startActivityForResult(intent, 11);
        };
        request.onGranted(granted);
        request.onDenied(list -> f_2.m1(list, fragment.activity));
        request.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        // Only code 11, the picker request, is handled here; other codes go to super alone.
        if (requestCode == 11) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(intent);
            ArrayList<File> files = new ArrayList<>();
            // Each selected path becomes a File, and all of them are uploaded in one
            // AppUtils.uploadFiles call.
            for (String path : photos) {
                files.add(new File(path));
            }
            Observable<ResponseBean<FileUrlEntity>> call = AppUtils.uploadFiles(files, context);
            FailureCallback<FileUrlEntity> callback = new FailureCallback<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> bean) {
                    ToastUtils.showToast(bean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> bean) {
                    // The returned URLs are turned into an array and set on the last clicked
                    // field; if the data is missing or the list is empty, the field is left as it
                    // was.
                    if (bean.getData() != null && !AppUtils.isListEmpty(bean.getData().getUrl())) {
                        LinkedList<String> urls = bean.getData().getUrl();
                        String[] url = urls.toArray(new String[urls.size()]);
                        workflowView.setData(url);
                    }
                }
            };
            requestHelper.requestWithCallback(
                    call,
                    callback,
                    false
            );
        }
    }

    @Override
    public int getVariableId() {
        return 110;
    }
}
