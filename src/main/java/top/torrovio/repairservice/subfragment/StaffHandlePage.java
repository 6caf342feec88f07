/*
 * Shows the staff handling form for one repair item and submits it. initView stores the item id in
 * the view model and creates the listener; loadData then fetches the audit form, adjusts receipt
 * outcomes, keeps the entity in the view model and hands it to the process container with the
 * listener. The listener's jumpRoute opens pickers whose choices return under 12110, and
 * onFragmentResult writes them into the container's edit texts and value maps. Photo picks return
 * under 11 and are uploaded, with the returned URLs added to the container's image grid. The
 * confirm button posts the container's body as JSON and, on success, posts to the repair service
 * home LiveData key.
 */
package top.torrovio.repairservice.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import app.session.impl.LiveDataRegistry;
import app.session.DataProviders;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import repair.api.RepairApi;
import app.common.util.AppUtils;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import media.photo.preview.ui.util.PhotoPreviewUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.widget.process.ProcessContainer;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceStaffHandlePageBinding;
import top.torrovio.repairservice.viewmodel.StaffHandlePageViewModel;

/**
 * loadData reads statusId and mListener, and initView sets both, so initView must run first.
 */
public class StaffHandlePage extends BaseSupportFragment<RepairserviceStaffHandlePageBinding, StaffHandlePageViewModel> {

    /**
     * Passed to the container in loadData's success callback, so it has to exist before the form
     * response arrives.
     */
    public ProcessContainerListener mListener;

    /**
     * The grid whose add button was tapped last, set only by onClickAddPhotoItem; openPhotoPicker
     * reads it to limit the count, and the code 21 result replaces its data.
     */
    public BGASortableNinePhotoLayout mPhotoLayout;

    /**
     * initView reads the id back from the "id" argument, falling back to 0 when the fragment has
     * no arguments.
     */
    public static StaffHandlePage newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);

        StaffHandlePage fragment = new StaffHandlePage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_staff_handle_page;
    }

    @Override
    public StaffHandlePageViewModel createViewModel() {
        // Scoped to this fragment, so statusId and process last as long as the fragment does, not
        // just its view.
        return new ViewModelProvider(this).get(StaffHandlePageViewModel.class);
    }

    @Override
    public String getTitle() {
        return AppUtils.getStringById(R.string.repairservice_staff_handle);
    }

    @Override
    public void loadData() {
        // Requests the form for the id held in statusId; the flatMap edits the response before the
        // callback sees it.
        Observable<ResponseBean<ProcessEntity>> observable = requestHelper.createApi(RepairApi.class)
                .getAuditForm(viewModel.statusId.getValue())
                .flatMap(r -> {
                    // A response with null data passes through unchanged, and onSuccess then
                    // ignores it.
                    if (null != r.getData()){
                        for (ProcessEntity.TaskOutListBean taskOutListBean : r.getData().getTaskOutList()){
                            // the receipt outcome only shows the remark field, not the image list
                            if (taskOutListBean.getOutName().equals(AppUtils.getStringById(top.torrovio.foundation.R.string.foundation_receipt))){
                                // Replaces the receipt outcome's visible properties wholesale, so
                                // any other properties the server sent for it are dropped.
                                List<ProcessEntity.TaskOutListBean.VisiblePropertyListBean> propertyListBeans = new ArrayList<>();
                                propertyListBeans.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(true,"remark"));
                                propertyListBeans.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(false,"imageList"));
                                taskOutListBean.setVisiblePropertyList(propertyListBeans);
                            }
                        }
                    }
                    // Wraps the same edited response so the chain keeps its ResponseBean type.
                    return Observable.just(r);
                });
        requestHelper.request(observable, new FailureCallback<ProcessEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<ProcessEntity> response) {
                        ProcessEntity entity = response.getData();
                        if (null != entity) {
                            // Kept in the view model because jumpRoute reads the task outcomes and
                            // the repair type tree from it later.
                            viewModel.process.setValue(entity);
                            binding.processContainer.setData(entity, mListener);
                        }
                    }

                    // A failure is ignored, so the container never receives form data and the
                    // pickers stay inert.
                    @Override
                    public void onFailure(Throwable ex, ResponseBean<ProcessEntity> errorResponse) {

                    }
                }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (null != data) {
            String key = data.getString("type");
            // Every picker opened by jumpRoute returns under this code; the "type" string names
            // the form field the choice belongs to.
            if (requestCode == 12110) {

                // For these single choices, the name goes into the edit text. problemType stores
                // its int value in valueMap, while the audit user and organisation store the id in
                // extraValueMap. Hiding the jump icon and showing the delete icon marks the field
                // as filled.
                if ("auditUserId".equals(key) || "auditOrgId".equals(key) || "problemType".equals(key)) {
                    ProcessContainer view = binding.processContainer;
                    ProcessEntity.TaskOutListBean.AuditListBean auditBean = (ProcessEntity.TaskOutListBean.AuditListBean) data.getSerializable("entity");
                    // itemViews is keyed by field key, so a key the form did not build gives null
                    // and the choice is dropped.
                    View itemView = view.itemViews.get(key);
                    if (null != itemView) {
                        EditText editText = (EditText) itemView.findViewById(top.torrovio.foundation.R.id.select_handler);
                        ImageView jumpView = (ImageView) itemView.findViewById(top.torrovio.foundation.R.id.jump);
                        ImageView deleteView = (ImageView) itemView.findViewById(top.torrovio.foundation.R.id.delete);
                        if (null != editText) {
                            editText.setText(auditBean.getName());
                            if (key.equals("problemType")) {
                                view.valueMap.put(key, auditBean.getValueInt());
                            } else {
                                view.extraValueMap.put(key, auditBean.getId());
                            }
                            jumpView.setVisibility(View.GONE);
                            deleteView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Roles are joined with commas, and lastIndexOf cuts the trailing one. For
                // example, roles A (id 3) and B (id 7) show "A,B" and store the list [3, 7] under
                // the key.
                if ("problemDutyRole".equals(key)) {
                    ProcessContainer view = binding.processContainer;
                    List<ProcessEntity.RoleListBean> roleList = (List<ProcessEntity.RoleListBean>) data.getSerializable("entity");
                    EditText editText = view.findEditText(key);
                    if (null != editText) {
                        StringBuilder stringBuilder = new StringBuilder();
                        List<Integer> ids = new ArrayList<>();
                        for (ProcessEntity.RoleListBean roleListBean : roleList) {
                            stringBuilder.append(roleListBean.getName()).append(",");
                            ids.add(roleListBean.getId());
                        }
                        editText.setText(stringBuilder.substring(0, stringBuilder.lastIndexOf(",")));
                        view.valueMap.put(key, ids);
                    }
                }
                // Duty users are joined the same way. If nothing usable was chosen, the field gets
                // its hint back, and the id list, which may be empty, is still stored.
                if ("problemDutyUser".equals(key)) {
                    ProcessContainer view = binding.processContainer;
                    List<ProcessEntity.TaskOutListBean.AuditListBean> auditList1 = (List<ProcessEntity.TaskOutListBean.AuditListBean>) data.getSerializable("entity");
                    EditText editText = view.findEditText(key);
                    if (null != editText) {
                        StringBuilder stringBuilder = new StringBuilder();
                        List<Integer> ids = new ArrayList<>();
                        for (ProcessEntity.TaskOutListBean.AuditListBean roleListBean : auditList1) {
                            stringBuilder.append(roleListBean.getName()).append(",");
                            ids.add(roleListBean.getId());
                        }
                        // A list with one name "X" gives "X,", so the comma sits at index 1 and
                        // passes. An empty list leaves the builder empty, and a blank first name
                        // puts the comma at index 0; both restore the hint.
                        if (stringBuilder.length() > 0 && stringBuilder.indexOf(",") > 0) {
                            editText.setText(stringBuilder.substring(0, stringBuilder.lastIndexOf(",")));
                        } else {
                            view.initHint(editText, key);
                        }
                        view.valueMap.put(key, ids);
                    }
                    // Set even when no edit text was found, so the container's kept selection
                    // always follows the latest pick.
                    view.auditList = auditList1;

                }
                // Only a tree node carrying a RepairTypeTreeBean is applied. Its title is shown,
                // its value is stored, and the whole bean is kept as the container's
                // currentRepairType.
                if ("repairTypeId".equals(key)) {
                    ProcessContainer view = binding.processContainer;
                    TreeNode treeNode = (TreeNode) data.getSerializable("entity");
                    if (null != treeNode.getNodeEntity()) {
                        EditText editText = view.findEditText(key);
                        if (treeNode.getNodeEntity() instanceof ProcessEntity.RepairTypeTreeBean) {
                            ProcessEntity.RepairTypeTreeBean nodeEntity = (ProcessEntity.RepairTypeTreeBean) treeNode.getNodeEntity();
                            if (null != editText) {
                                editText.setText(nodeEntity.getTitle());
                            }
                            view.valueMap.put(key, nodeEntity.getValue());
                            view.currentRepairType = nodeEntity;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // A missing arguments bundle gives id 0, which loadData and the submit call then use.
        int id = bundle == null ? 0 : bundle.getInt("id");
        viewModel.statusId.setValue(id);
        // Created before loadData runs, because loadData's success callback hands this instance to
        // the container.
        mListener = new ProcessContainerListener();
        binding.determineButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A null body sends no request; the container builds the map from its valueMap and
                // extraValueMap entries.
                Map<String, Object> bodyMap = binding.processContainer.getBody();
                if (null != bodyMap) {
                    // The body map is serialised with Gson and sent as a JSON request body with a
                    // UTF-8 charset.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyMap));
                    Observable<ResponseBean<Object>> observable = requestHelper.createApi(RepairApi.class)
                            .auditRepair(viewModel.statusId.getValue(), requestBody);
                    requestHelper.request(observable, new FailureCallback<Object>() {
                                @Override
                                public void onFailure(Throwable ex, ResponseBean<Object> errorResponse) {
                                    ToastUtils.showToast(errorResponse.getMsg());
                                }

                                @Override
                                public void onSuccess(ResponseBean<Object> response) {
                                    // Returns code 12110 with no data to the fragment that started
                                    // this page.
                                    setFragmentResult(12110, null);
                                    _mActivity.a();
                                    // post an event to the observers of the repair service home key
                                    ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
                                            .getOrCreateLiveData("top.torrovio.repairservice.RepairServiceHome", Object.class)
                                            .setValue("top.torrovio.repairservice.RepairServiceHome");
                                }
                            }, true);
                }
            }
        });

    }

    /**
     * The picker allows only the grid's free slots; for example, a maximum of 9 with 4 photos
     * present allows 5 more. It starts with no preselected photos.
     */
    public void openPhotoPicker(List<String> data) {
        Intent intent;
        // Camera shots from the picker are written to this folder at the root of external storage.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
        intent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(mPhotoLayout.getMaxItemCount() - mPhotoLayout.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        // The selection comes back to onActivityResult under request code 11.
        startActivityForResult(intent, 11);
    }

    /**
     * Previews the list the grid passed in, starting from its own default position, since the
     * tapped position is not forwarded.
     */
    public void showPhotoPreview(List<String> data) {
        PhotoPreviewUtils.showPhotoPreview(data, _mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker is closed without one, ends handling for every request
        // code.
        if (data == null) {
            return;
        }
        // Selected paths are wrapped as files and uploaded in one call. The returned URLs, not the
        // local paths, go into the container's image grid.
        if (requestCode == 11) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> fileList = new ArrayList<>();
            for (String f : selectedPhotos) {
                fileList.add(new File(f));
            }
            Observable<ResponseBean<FileUrlEntity>> observable = AppUtils.uploadFiles(fileList, context);
            requestHelper.request(observable, new FailureCallback<FileUrlEntity>() {
                        @Override
                        public void onFailure(Throwable ex, ResponseBean<FileUrlEntity> errorResponse) {
                            ToastUtils.showToast(errorResponse.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<FileUrlEntity> response) {
                            // A missing body, a missing URL list or an empty URL list adds nothing
                            // to the grid.
                            if (null != response.getData() && null != response.getData().getUrl() && response.getData().getUrl().size() > 0) {
                                ArrayList<String> fileUrls = new ArrayList<>(response.getData().getUrl());
                                // Uses the container's own image grid rather than mPhotoLayout,
                                // and skips the add when the container has none.
                                BGASortableNinePhotoLayout layout = binding.processContainer.imagePhotoLayout;
                                if (layout != null) {
                                    layout.addMoreData(fileUrls);
                                }
                            }
                        }
                    }, false);


        } else if (requestCode == 21) {
            // Replaces mPhotoLayout's photos with the list returned by the preview activity.
            mPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public int getVariableId() {
        return 101;
    }

    /**
     * Answers the form's pickers and photo grid; it is handed to the container when the form data
     * arrives.
     */
    public class ProcessContainerListener implements ProcessContainer.ProcessCallback {

        /**
         * Opens the picker of a form field; its choice comes back under 12110 with the field's key
         * as "type": the staff or organisations of the chosen outcome, its roles, the duty users
         * chosen before, or the repair type tree.
         */
        @Override
        public void jumpRoute(String key, int taskOutId) {
            // Before loadData has stored a form, every picker tap does nothing.
            ProcessEntity entity = viewModel.process.getValue();
            if (entity == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", key);
            // The repair type tree opens through the router with 12110 as the request code, so its
            // result reaches onFragmentResult like the others.
            if ("repairTypeId".equals(key)) {
                bundle.putSerializable("entity", (Serializable) entity.getRepairTypeTree());
                ARouter.getInstance().build("/feature/ProcessActivity").with(bundle).withString("fragment", "ProcessAreaPage").navigation(_mActivity, 12110);
                return;
            }
            if ("problemDutyUser".equals(key)) {
                // the users chosen before, kept by the container
                bundle.putSerializable("entity", (Serializable) binding.processContainer.getAuditRoleList());
                startForResult(ServiceRoleUserPage.newInstance(bundle), 12110);
                return;
            }
            // For the remaining keys, the outcome is found by matching taskOutId. A key without a
            // branch, or an id with no match, opens nothing.
            for (ProcessEntity.TaskOutListBean taskOut : entity.getTaskOutList()) {
                if (taskOut.getId() == taskOutId) {
                    if ("problemDutyRole".equals(key)) {
                        bundle.putSerializable("entity", (Serializable) taskOut.getRoleList());
                        startForResult(ServiceRoleList.newInstance(bundle), 12110);
                    } else if ("auditUserId".equals(key) || "auditOrgId".equals(key)) {
                        // Both keys open the same people list, fed with the organisation list for
                        // auditOrgId and with the user list for auditUserId.
                        bundle.putSerializable("entity", (Serializable) ("auditOrgId".equals(key) ? taskOut.getAuditOrgList() : taskOut.getAuditUserList()));
                        startForResult(ServicePeopleList.newInstance(bundle), 12110);
                    }
                    return;
                }
            }
        }

        @Override
        public void onClickAddPhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout) {
            // Remembered so that openPhotoPicker and the code 21 result act on this grid.
            mPhotoLayout = sortableNinePhotoLayout;
            openPhotoPicker(sortableNinePhotoLayout.getData());
        }

        @Override
        public void onDeletePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, int position) {
            // Removes the photo from the grid only; no request is made, so the removal shows only
            // in the grid's own data.
            sortableNinePhotoLayout.removeItem(position);
        }

        @Override
        public void onClickPhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, int position, ArrayList<String> models) {
            showPhotoPreview(models);
        }

        @Override
        public void onExchangePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition) {
        }
    }

}
