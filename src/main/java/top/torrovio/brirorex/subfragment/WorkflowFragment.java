/*
 * Loads the form for one workflow step with OwnerApi.init, lets the user fill it in through a
 * WorkflowView, and submits it with OwnerApi.audit. initView reads the workflow id and hardbound
 * flag, builds the loading, error and empty state view, and wires the submit button. initData
 * fetches the flow, adjusts the receipt outlet, resolves the region name and passes the tabs to
 * the view. Field taps open a person or organisation list (fragment code 12110), the photo picker
 * (activity code 11) or the region selector (code 1). Their answers arrive in onFragmentResult or
 * onActivityResult and are written into flowData, the field view tapped last.
 */
package top.torrovio.brirorex.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;

import lib.support.ui.permission.dialog.PermissionDialogHelper;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.util.Logger;
import app.util.ToastUtils;
import app.core.foundation.widget.tab.ProcessTabEntity;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;
import app.network.request.FailureCallback;
import app.workflow.view.WorkflowView;

import brirorex.owner.api.OwnerApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.brirorex.R;
import top.torrovio.brirorex.databinding.BrirorexWorkflowBinding;
import top.torrovio.brirorex.viewmodel.WorkflowViewModel;

public class WorkflowFragment extends BaseSupportFragment<BrirorexWorkflowBinding, WorkflowViewModel> {

    public int workflowId = 0;
    public int hardbound = 0;//需要硬绑定
    /**
     * Step definition id from the init response; it stays null until a load succeeds, and submit
     * sends it as taskDefId.
     */
    public String taskDefId;
    /**
     * Built in initView and used by both request callbacks, so initView must run before initData.
     */
    public EvaluationView statusView;
    /**
     * The field view from the most recent workflow click; every picker result is written into it,
     * so the results rely on a click having happened first.
     */
    public WorkflowView flowData;

    public static WorkflowFragment newInstance(int workflowId, int isHardbound) {
        Bundle args = new Bundle();
        args.putInt("workflowId", workflowId);
        args.putInt("isHardbound", isHardbound);
        WorkflowFragment fragment = new WorkflowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.brirorex_workflow;
    }

    @Override
    public WorkflowViewModel createViewModel() {
        return new ViewModelProvider(this).get(WorkflowViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 110;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.foundation_operate);
    }

    @Override
    public void initData() {
        // The flatMap changes the response before onSuccess sees it. Each outlet whose name equals
        // the receipt string gets a new visible-property list with remark flagged true and
        // imageList flagged false, replacing whatever the server sent for that outlet.
        Observable<ResponseBean<FlowEntity>> call = requestHelper.createApi(OwnerApi.class).init(workflowId).flatMap(response -> {
            if (response.getData() != null) {
                //设置写死的〈回执》
                List<FlowEntity.TaskOutListBean> list = response.getData().getTaskOutList();
                for (FlowEntity.TaskOutListBean entity : list) {
                    if (entity.getOutName().equals(AppUtils.getStringById(top.torrovio.foundation.R.string.foundation_receipt))) {
                        List<FlowEntity.TaskOutListBean.VisiblePropertyListBean> visiblePropertyList = new ArrayList<>();
                        FlowEntity.TaskOutListBean.VisiblePropertyListBean entity1 = new FlowEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark");
                        visiblePropertyList.add(entity1);
                        FlowEntity.TaskOutListBean.VisiblePropertyListBean entity2 = new FlowEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList");
                        visiblePropertyList.add(entity2);
                        entity.setVisiblePropertyList(visiblePropertyList);
                    }
                }
            }
            return Observable.just(response);
        });
        requestHelper.requestWithCallback(call, new FailureCallback<FlowEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<FlowEntity> response) {
                statusView.showError();
            }

            @Override
            public void onSuccess(ResponseBean<FlowEntity> response) {
                if (response.getData() != null) {
                    statusView.showContent();
                    taskDefId = response.getData().getTaskDefId();
                    LinkedList<ProcessTabEntity> tabData = new LinkedList<>();
                    tabData.addAll(response.getData().getTaskOutList());
                    String fullName = "";
                    // Only two levels of the region tree are searched for the child whose value
                    // equals regionId, and the outer loop stops once a name is found. For example,
                    // with regionId 7 and first-level children valued 3 and 7, the name comes from
                    // the child valued 7. If nothing matches, fullName stays empty.
                    for (FlowEntity.PartEntity partEntity : response.getData().getHiRegionTreeVO()) {
                        if (!TextUtils.isEmpty(fullName))
                            break;
                        for (FlowEntity.PartEntity childrenPartEntity : partEntity.getChildren()) {
                            if (childrenPartEntity.getValue() == response.getData().getRegionId()) {
                                fullName = childrenPartEntity.getFullName();
                                break;
                            }
                        }
                    }
                    // Region params are a two-element array: the name and then the id as text. The
                    // submit handler reads element 1 as regionId.
                    binding.workflowView.setRegionParams(new String[]{fullName, String.valueOf(response.getData().getRegionId())});
                    // Each click records the tapped field view in flowData before opening the
                    // matching picker; flow types not listed here open nothing.
                    binding.workflowView.setWorkflowClick((view, type, textList) -> {
                        flowData = view;
                        if (type == FlowType.AUDIT_USER_ID) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type.getPropertyId());
                            bundle.putSerializable("entity", (Serializable) binding.workflowView.getTaskOutListBean().getAuditUserList());
                            // People and organisation choices both use code 12110, the same code
                            // ServicePeopleList sets its result with. The type string decides
                            // which title and search bar that list shows.
                            startForResult(ServicePeopleList.newInstance(bundle), 12110);
                        } else if (type == FlowType.AUDIT_ORG_ID){
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type.getPropertyId());
                            bundle.putSerializable("entity", (Serializable) binding.workflowView.getTaskOutListBean().getAuditOrgList());
                            startForResult(ServicePeopleList.newInstance(bundle), 12110);
                        }else if (type == FlowType.IMAGE_LIST) {
                            requestPermissionsAndPick(WorkflowFragment.this, textList);
                        }else if (type == FlowType.REGION_ID) {
                            // The region selector starts with request code 1 and gets the
                            // hardbound flag; its answer is applied in onFragmentResult only when
                            // the result code is 50.
                            ARouter.getInstance().build("/community/CommunityMainActivity")
                                    .withString("fragment", "SelectPartFragment")
                                    .withInt("type", 4)
                                    .withInt("isHardbound", hardbound)
                                    .navigation(activity, 1);
                        }
                    });
                    // Tabs are set up only after the region params and the click handler are in
                    // place.
                    binding.workflowView.initTabs(tabData);
                } else
                    statusView.showEmpty();
            }
        }, false);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            workflowId = getArguments().getInt("workflowId");
            hardbound = getArguments().getInt("isHardbound");
        }
        EvaluationView.ListConfigBuilder configBuilder = new EvaluationView.ListConfigBuilder(binding.contentLayout);
        configBuilder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                // Both the error and empty states retry the same way: show loading, then run the
                // whole init request again.
                statusView.showLoading();
                initData();
            }

            @Override
            public void onEmptyClick(View view) {
                statusView.showLoading();
                initData();
            }
        };
        statusView = configBuilder.build();
        statusView.showLoading();
        binding.submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                HashMap<String, Object> formData = binding.workflowView.collectParams();
                // When collectParams returns null, the click ends without sending a request.
                if (formData != null) {
                    FlowEntity.TaskOutListBean taskOutListBean = binding.workflowView.getTaskOutListBean();
                    HashMap<String, Object> taskMap = new HashMap<>();
                    taskMap.put("taskDefId", taskDefId);
                    String[] regionParams = binding.workflowView.getRegionParams();
                    // regionId is added only when the view holds region params; element 1 is the
                    // id text set from the load response or from the region picker.
                    if (!AppUtils.isArrayEmpty(regionParams)) {
                        taskMap.put("regionId", regionParams[1]);
                    }
                    // The selected outlet's identity fields are merged into the form map,
                    // overwriting any form entries with the same keys. The map is then nested as
                    // taskOut beside taskDefId and regionId.
                    formData.put("id", taskOutListBean.getId());
                    formData.put("isForward", taskOutListBean.isForward());
                    formData.put("outId", taskOutListBean.getOutId());
                    formData.put("outName", taskOutListBean.getOutName());
                    formData.put("targetTaskDefId", taskOutListBean.getTargetTaskDefId());
                    taskMap.put("taskOut", formData);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(taskMap));
                    Observable<ResponseBean<Integer>> call = requestHelper.createApi(OwnerApi.class).audit(requestBody, workflowId);
                    requestHelper.requestWithCallback(call, new FailureCallback<Integer>() {
                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<Integer> response) {
                            ToastUtils.showToast(response.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Integer> response) {
                            ToastUtils.showToast(response.getMsg());
                            // Result code 12 is sent with no bundle before activity.a() is called.
                            setFragmentResult(12, null);
                            activity.a();
                            Logger.logMessage("commit");
                        }
                    }, true);
                }
            }
        });
    }

    private static void requestPermissionsAndPick(WorkflowFragment fragment, String[] textList) {
        // Runtime permissions for external storage writes and the camera are both requested;
        // picking starts only if they are granted, otherwise a denied dialog is shown.
        final String[] PERMISSIONS = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        AndPermission.with(fragment).runtime().permission(PERMISSIONS)
                .onGranted(permissions -> {
            // Photos taken with the camera are saved in a ".SmartPlus" directory under the
            // external storage root.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
            BGAPhotoPickerActivity.IntentBuilder intentBuilder = new BGAPhotoPickerActivity.IntentBuilder(fragment.activity )
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(9 - textList.length)
                    .selectedPhotos(null)
                    .pauseOnScroll(false);
            // Request code 11 is the code onActivityResult handles.
            fragment.startActivityForResult(intentBuilder.build(), 11);
        }).onDenied(permissions -> {
           PermissionDialogHelper.showDeniedDialog(permissions, fragment.activity);
        })
                .start();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            // Code 12110 means a person or organisation was picked. Its name and id are written
            // into the tapped field, then the view re-checks the audit selection for that field's
            // flow type.
            if (requestCode == 12110) {
                FlowEntity.TaskOutListBean.ListBean entity = (FlowEntity.TaskOutListBean.ListBean) data.getSerializable("entity");
                if (entity != null) {
                    flowData.setData(entity.getName(), String.valueOf(entity.getId()));
                    binding.workflowView.validateAuditSelection(flowData.getFlowType());
                }
            }else {
                // Any other request code is treated as the region selector, but only result code
                // 50 is applied. The PartEntity's full name and value become both the view's
                // region params and the tapped field's data.
                if (resultCode == 50) {
                    PartEntity partEntity = (PartEntity) data.getSerializable("entity");
                    String[] regionParams = new String[]{partEntity.getFullName(), String.valueOf(partEntity.getValue())};
                    binding.workflowView.setRegionParams(regionParams);
                    flowData.setData(regionParams);
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an intent there is no photo list to read, so nothing is uploaded.
        if (data == null) {
            return;
        }

        if (requestCode == 11) {
            // The selected paths become File objects that are uploaded in one call. On success the
            // returned URL list is set as the tapped image field's values.
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> file = new ArrayList<>();
            for (String s : selectedPhotos) {
                file.add(new File(s));
            }
            Observable<ResponseBean<FileUrlEntity>> apiCall = AppUtils.uploadFiles(file, context);
            requestHelper.requestWithCallback(apiCall, new FailureCallback<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> response) {
                    ToastUtils.showToast(response.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> response) {
                    // An empty or missing URL list leaves the field unchanged.
                    if (response.getData() != null && !AppUtils.isListEmpty(response.getData().getUrl())) {
                        LinkedList<String> text = response.getData().getUrl();
                        String[] textList = text.toArray(new String[text.size()]);
                        flowData.setData(textList);
                    }
                }
            }, false);

        }
    }
}
