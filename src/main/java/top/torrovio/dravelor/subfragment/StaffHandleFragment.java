/*
 * Loads the audit form of one record, lets the user fill it in through a process container, and
 * submits it. loadData fetches the form for the recordId that initView took from the arguments,
 * adjusts any reject outcome, keeps the form in processEntity and renders it with
 * ContainerCallback. The container's taps come back through that callback: handler fields open
 * ServicePeopleListFragment for a result, photo taps open the picker or preview, and video taps go
 * to SingleVideoHelper. Picked people, uploaded photo URLs and video paths are written back into
 * the container, whose getBody supplies the JSON the confirm button posts.
 */
package top.torrovio.dravelor.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.gson.Gson;

import media.photo.preview.ui.util.PhotoPreviewUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.common.util.AppUtils;
import app.network.request.FailureCallback;
import app.ui.click.NoDoubleClickListener;
import app.session.DataProviders;
import app.session.impl.LiveDataRegistry;
import app.util.ToastUtils;
import dravelor.api.QualityApi;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.process.ProcessQmContainer;
import top.torrovio.base.widget.video.SingleVideoHelper;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.databinding.DravelorFragmentStaffHandleBinding;
import top.torrovio.dravelor.viewmodel.AssignmentViewModel;

public class StaffHandleFragment extends BaseSupportFragment<DravelorFragmentStaffHandleBinding, AssignmentViewModel> implements SingleVideoHelper.Callback
{
    /**
     * Taken from the "id" argument in initView, or 0 when there are no arguments.
     */
    public int recordId;
    /**
     * The last nine-photo layout the container reported a tap on. openPhotoPicker reads its
     * counts, and a request code 21 result is written into it.
     */
    public BGASortableNinePhotoLayout photoLayout;
    public SingleVideoHelper videoHelper;
    public ContainerCallback containerCallback;
    /**
     * Set only once a form has loaded, so handler taps are ignored while it is null.
     */
    public ProcessEntity processEntity;

    @Override
    public int getLayoutId()
    {
        return R.layout.dravelor_fragment_staff_handle;
    }

    @Override
    public AssignmentViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(AssignmentViewModel.class);
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.dravelor_staff_handle);
    }

    @Override
    public void loadData()
    {
        requestHelper.requestWithCallback(requestHelper.createApi(QualityApi.class)
                .getRecordAuditForm(recordId)
                .flatMap(bean -> {
                    if (bean.getData() != null) {
                        for (ProcessEntity.TaskOutListBean taskOutListBean : bean.getData().getTaskOutList()) {
                            if ("reject".equals(taskOutListBean.getOutId())) {
                                List<ProcessEntity.TaskOutListBean.VisiblePropertyListBean> visiblePropertyList = new ArrayList<>();
                                ProcessEntity.TaskOutListBean.VisiblePropertyListBean remark = new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark");
                                ProcessEntity.TaskOutListBean.VisiblePropertyListBean videoUrl = new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(false, "videoUrl");
                                ProcessEntity.TaskOutListBean.VisiblePropertyListBean imageList = new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList");
                                visiblePropertyList.add(remark);
                                visiblePropertyList.add(videoUrl);
                                visiblePropertyList.add(imageList);
                                taskOutListBean.setVisiblePropertyList(visiblePropertyList);
                            }
                        }
                    }
                    return Observable.just(bean);
                }), new FailureCallback<ProcessEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<ProcessEntity> data)
                    {
                        ProcessEntity entity = data.getData();
                        // A success without data leaves the shown form and processEntity as they
                        // were.
                        if (entity != null) {
                            processEntity = entity;
                            binding.processContainer.setData(entity, containerCallback);
                        }
                    }

                    // Failures are ignored here, so the page keeps whatever it already showed.
                    @Override
                    public void onFailure(Throwable t, ResponseBean<ProcessEntity> data)
                    {
                    }
                }, false);
    }

    @Override
    public void initView()
    {
        recordId = getArguments() == null ? 0 : getArguments().getInt("id");
        containerCallback = new ContainerCallback();
        videoHelper = new SingleVideoHelper(this);
        videoHelper.setCallback(this);

        binding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v)
            {
                // The container's map is serialized with Gson and posted as JSON. A null map means
                // no request is sent at all.
                Map<String, Object> map = binding.processContainer.getBody();
                if (map != null) {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                    requestHelper.requestWithCallback(requestHelper.createApi(QualityApi.class)
                            .auditRecord(recordId, body), new FailureCallback<Object>() {
                        @Override
                        public void onFailure(Throwable t, ResponseBean<Object> data)
                        {
                            ToastUtils.showToast(data.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Object> data)
                        {
                            // Here 12110 is this page's own result to whoever opened it, sent with
                            // no data bundle. The two LiveData keys below are then each set to
                            // their own key string.
                            setFragmentResult(12110, null);
                            activity.a();
                            //承载问题列表界面数据刷新
                            ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
                                    .getOrCreateLiveData("top.torrovio.dravelor.subfragment.ProblemListFragment", Object.class)
                                    .setValue("top.torrovio.dravelor.subfragment.ProblemListFragment");
                            //通知首页刷新
                            ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
                                    .getOrCreateLiveData("top.torrovio.dravelor.DraveLorHome", Object.class)
                                    .setValue("top.torrovio.dravelor.DraveLorHome");
                        }
                    }, true);
                }
            }
        });
    }

    public void openPhotoPicker(List<String> selectedPhotos)
    {
        // Camera shots taken in the picker are saved in this folder under external storage.
        File downloadFolder = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(activity)
                .cameraFileDir(downloadFolder)
                .maxChooseCount(photoLayout.getMaxItemCount() - photoLayout.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        // Request code 11 is matched in onActivityResult, which uploads the picks.
        startActivityForResult(photoPickerIntent, 11);
    }

    public void previewPhotos(List<String> selectedPhotos)
    {
        PhotoPreviewUtils.showPhotoPreview(selectedPhotos, activity);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result without a bundle is dropped before any code is checked.
        if (data == null) {
            return;
        }
        String type = data.getString("type");
        // The check pairs the request code given in ContainerCallback.onClickHandler with the
        // people list's pick result, so any other child result is ignored here.
        if (requestCode == 12110 && resultCode == 1213) {
            ProcessEntity.TaskOutListBean.AuditListBean listBean = (ProcessEntity.TaskOutListBean.AuditListBean) AppUtils.getSerializableArg(data, "entity");
            ProcessQmContainer qmContainer = binding.processContainer;
            // The echoed "type" is the property id of the tapped field. It is the key of both the
            // field's view in viewMap and its value in extraValues.
            View contentView = qmContainer.viewMap.get(type);
            if (contentView != null) {
                EditText handleEdit = contentView.findViewById(top.torrovio.foundation.R.id.select_handler);
                ImageView jump = contentView.findViewById(top.torrovio.foundation.R.id.jump);
                ImageView delete = contentView.findViewById(top.torrovio.foundation.R.id.delete);
                if (handleEdit != null) {
                    handleEdit.setText(listBean.getName());
                    // The field shows the name while the id goes to extraValues. Swapping the jump
                    // icon for delete marks the field as filled.
                    qmContainer.extraValues.put(type, listBean.getId());
                    jump.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the video helper first, before the null-data check, so the helper
        // also sees results that carry no intent.
        if (videoHelper != null) {
            videoHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (data == null) {
            return;
        }
        if (requestCode == 11) {
            List<String> resultPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            List<File> files = new ArrayList<>();
            for (final String path : resultPhotos) {
                files.add(new File(path));

            }
            // The picked local files are uploaded, and only the returned URLs, not the local
            // paths, are appended after the photos already in the container's photo layout.
            requestHelper.requestWithCallback(AppUtils.uploadFiles(files, context), new FailureCallback<FileUrlEntity>() {
                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> data)
                {
                    // Nothing is added unless the upload returned at least one URL.
                    if (data.getData() != null && data.getData().getUrl() != null && data.getData().getUrl().size() > 0) {
                        ArrayList<String> datas = new ArrayList<>(data.getData().getUrl());
                        BGASortableNinePhotoLayout layout = binding.processContainer.photoLayout;
                        if (layout != null) {
                            layout.addMoreData(datas);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> data)
                {
                    ToastUtils.showToast(data.getMsg());
                }
            }, false);
        } else if (requestCode == 21) {
            // A preview result replaces the whole photo list of the layout last stored in
            // photoLayout.
            ArrayList<String> resultPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            photoLayout.setData(resultPhotos);
        }
    }

    @Override
    public int getVariableId()
    {
        return 100;
    }

    @Override
    public void onSingleVideoHelperFail(String msg)
    {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onSingleVideoHelperSuccess(String videoPath)
    {
        // The video path reported by the helper is stored on the container.
        binding.processContainer.setSingleVideoUrl(videoPath);
    }

    /**
     * Handles the container's taps: a handler field opens the people (or org) list of the chosen
     * outcome, photo and video taps go to the pickers of this page.
     */
    public class ContainerCallback implements ProcessQmContainer.ProcessCallback
    {
        @Override
        public void onClickHandler(View view, String propertyId, int taskId)
        {
            if (processEntity == null) {
                return;
            }
            // Only the outcome whose id equals taskId is used. The loop returns after the first
            // match, and an unknown taskId opens nothing.
            for (ProcessEntity.TaskOutListBean outBean : processEntity.getTaskOutList()) {
                if (outBean.getId() != taskId) {
                    continue;
                }
                List<ProcessEntity.TaskOutListBean.AuditListBean> list;
                // auditOrgId and auditRoleId select the org and role lists, and any other property
                // id falls back to the user list.
                if ("auditOrgId".equals(propertyId)) {
                    list = outBean.auditOrgList;
                } else if ("auditRoleId".equals(propertyId)) {
                    list = outBean.auditRoleList;
                } else {
                    list = outBean.auditUserList;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", propertyId);
                // The list is copied into an ArrayList so it can be stored as a Serializable. A
                // null list becomes an empty one, which the people list then shows with no
                // entries.
                bundle.putSerializable("entity", list == null ? new ArrayList<>() : new ArrayList<>(list));
                startForResult(ServicePeopleListFragment.newInstance(bundle), 12110);
                return;
            }
        }

        @Override
        public void onClickAddNinePhoto(BGASortableNinePhotoLayout sortableNinePhotoLayout)
        {
            // Stored so that openPhotoPicker can count this layout's free slots.
            photoLayout = sortableNinePhotoLayout;
            openPhotoPicker(sortableNinePhotoLayout.getData());
        }

        @Override
        public void onClickDeletePhoto(BGASortableNinePhotoLayout sortableNinePhotoLayout, int position)
        {
            sortableNinePhotoLayout.removeItem(position);
        }

        @Override
        public void onClickPhoto(BGASortableNinePhotoLayout sortableNinePhotoLayout, int position, ArrayList<String> models)
        {
            // Stored here too, so a preview result with request code 21 updates the layout that
            // was tapped.
            photoLayout = sortableNinePhotoLayout;
            previewPhotos(models);
        }

        @Override
        public void onPhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout)
        {
        }

        @Override
        public void onDeleteVideo()
        {
        }

        @Override
        public void onPickVideo()
        {
            // Picking and capturing both go through the helper created in initView, which has this
            // fragment set as its callback.
            videoHelper.pick();
        }

        @Override
        public void onCaptureVideo()
        {
            videoHelper.capture();
        }
    }
}
