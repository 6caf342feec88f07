/*
 * Screen for adding an inspection entry for one area of a community: it reads the community, area
 * and region values from its arguments, shows one or more content blocks, and sends them as a JSON
 * body through InspectionApi.saveDevice. Each block (InspectionContentItem) holds a description, a
 * photo grid and an optional uploaded voice URL. The ViewModel's selectedItems list is kept in the
 * same order as the container's child views by addPart and removePart. The photo pickers and the
 * part picker are started for a result, and the fields photoLayout and partSelectCallback remember
 * which block's widget started the request so the result is routed back to it.
 */
package top.torrovio.dalrodor.subfragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.inspection.ui.InspectionContentItem;
import app.dalrodor.api.InspectionApi;
import app.common.util.AppUtils;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import app.network.request.RequestHelper;
import app.util.ToastUtils;
import dalrodor.page.InspectionAddDialogCallback;
import dalrodor.page.InspectionAddResultCallback;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.databinding.DalrodorInspectionAddPageBinding;
import top.torrovio.dalrodor.viewmodel.InspectionAddPageViewModel;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;

public class InspectionAddPage extends BaseSupportFragment<DalrodorInspectionAddPageBinding, InspectionAddPageViewModel> implements BGASortableNinePhotoLayout.Delegate, InspectionContentItem.ItemActionListener {

    /**
     * Returns the fragment's binding so code outside this class can reach its views, such as the
     * submit button.
     */
    public static DalrodorInspectionAddPageBinding getBindingForSubmit(InspectionAddPage fragment) {
        return fragment.binding;
    }
    /**
     * The fields from here to isHardbound are filled from the argument bundle in initView;
     * isHardbound is also forwarded to the part picker.
     */
    public String name;
    public String areaName;
    public int regionId;
    public boolean isPublicArea;
    public int communityId;
    /**
     * The photo grid that most recently opened the picker or preview; onActivityResult writes its
     * results here, so it must be set before those results arrive.
     */
    public BGASortableNinePhotoLayout photoLayout;
    /**
     * The block whose part selector opened SelectPartFragment; onFragmentResult writes the chosen
     * part into it.
     */
    public InspectionContentItem partSelectCallback;
    public int isHardbound;


    /**
     * Packs the arguments under the keys that initView reads back; the region id is stored under
     * "id" and read into regionId.
     */
    public static InspectionAddPage newInstance(String name, String areaName, int id,boolean isPublicArea,int communityId,int isHardbound) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("areaName", areaName);
        args.putInt("id", id);
        args.putInt("isHardbound", isHardbound);
        args.putBoolean("isPublicArea", isPublicArea);
        args.putInt("communityId", communityId);
        InspectionAddPage fragment = new InspectionAddPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getVariableId() {
        return 35;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dalrodor_inspection_add_page;
    }

    @Override
    public InspectionAddPageViewModel createViewModel() {
        return new ViewModelProvider(this).get(InspectionAddPageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.dalrodor_app_name);
    }

    @Override
    public void initData() {
        addPart();
    }

    @Override
    public void initView() {
        name = AppUtils.getStringArg(getArguments(),"name");
        areaName = AppUtils.getStringArg(getArguments(),"areaName");
        regionId = AppUtils.getIntArg(getArguments(),"id");
        isHardbound =AppUtils.getIntArg(getArguments(),"isHardbound");
        isPublicArea =AppUtils.getBooleanArg(getArguments(),"isPublicArea");
        communityId =AppUtils.getIntArg(getArguments(),"communityId");
        binding.nameText.q("社区：" + name);
        binding.areaText.q("部位：" + areaName);
        // Starts the container empty, because block positions are derived from the child count and
        // must match the order of selectedItems.
        binding.contentContainer.removeAllViews();
        binding.propertyAddText.setOnClickListener(v -> {
            // The step is raised before addPart, so each added block gets the next step value; the
            // block from initData gets the starting value.
            viewModel.step.setValue(viewModel.step.getValue() + 1);
            addPart();
        });
        binding.determineButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                InspectionAddPage self = InspectionAddPage.this;
                // Builds one map per block, in container order: content is the description,
                // imgList the grid's current photo URLs, and audioPath is added only when a voice
                // upload has set item.title.
                LinkedList<InspectionContentItem> selectedItems = self.viewModel.selectedItems.getValue();
                LinkedList<Map<String, Object>> result = new LinkedList<>();
                for (InspectionContentItem item : selectedItems) {
                    Map<String, Object> itemResult = new HashMap<>();
                    ArrayList<String> photos = item.photoLayout.getData();
                    String desc = item.contentEdit.getEditText().getText().toString();
                    String partName = item.partSelectView.getRightString();
                    // A single empty description stops the whole submission. For example, with
                    // three blocks where the second is empty, only that block's part name appears
                    // in the toast and nothing is sent.
                    if (TextUtils.isEmpty(desc)) {
                        ToastUtils.showToast("请描述一下" + partName + "的问题!");
                        return;
                    }
                    itemResult.put("content", desc);
                    itemResult.put("imgList", photos);
                    if (!TextUtils.isEmpty(item.title)) {
                        itemResult.put("audioPath", item.title);
                    }
                    result.add(itemResult);
                }
                // Disabled only once every block has a description, so a refusal leaves it usable.
                binding.determineButton.setEnabled(false);
                Map<String, Object> params = new HashMap<>();
                params.put("communityId", communityId);
                params.put("isPublicArea", isPublicArea);
                params.put("regionId", regionId);
                params.put("hiDetailList", result);
                // The params map is serialized by Gson into a UTF-8 JSON body; the response is
                // handled by InspectionAddResultCallback, which is given this fragment.
                self.request(requestHelper.createApi(InspectionApi.class).saveDevice(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))),new InspectionAddResultCallback(self));
            }
        });

    }

    @Override
    public void onPartSelect(InspectionContentItem item) {
        // Stored so the later part-picker result can be applied to this block. The picker is
        // opened with request code 1 and type 3.
        partSelectCallback = item;
        ARouter.getInstance().build("/community/CommunityMainActivity").withString("fragment", "SelectPartFragment").withInt("type", 3).withInt("isHardbound", isHardbound).navigation(activity, 1);
    }

    @Override
    public void onDeleteClick(View view, int position, boolean hasWrite) {
        // hasWrite decides whether the user must confirm first; cancelling the dialog leaves the
        // block in place.
        if (hasWrite) {
            MessageDialog dialog = new MessageDialog(context);
            dialog.setTitleVisible(false);
            dialog.contentView.setText("您有填写的内容，是否要删除？");
            dialog.setRightText("删除");
            dialog.listener = new MessageDialog.Callback() {
                @Override
                public void onConfirm() {
                    removePart(position);
                }

                @Override
                public void onCancel() {

                }
            };
            dialog.show();
        } else {
            removePart(position);
        }
    }

    /**
     * The new block's position is the container's child count before it is added. For example,
     * with two blocks present, the new one gets position 2, which is also its index in
     * selectedItems after the add.
     */
    public final void addPart() {
        // The recording callback is handed the current step too, and the upload result is stored
        // on the block this callback was created for.
        UploadProgressCallback recordCallback = new UploadProgressCallback(viewModel.step.getValue());
        InspectionContentItem item = new InspectionContentItem(context, viewModel.step.getValue(), binding.contentContainer.getChildCount(), recordCallback, this);
        // The callback is created before the block it serves, so the block is linked to it
        // afterwards; a finished upload arriving earlier would have no block to write to.
        recordCallback.item = item;
        item.partSelectView.setVisibility(View.GONE);
        item.listener = this;
        // The list entry and the view are added together so a list index and a child position
        // always refer to the same block.
        viewModel.selectedItems.getValue().add(item);
        binding.contentContainer.addView(item.rootView);
    }

    public final void removePart(int position) {
        // At least one block is always kept: with a single child, the removal is refused and a tip
        // is shown.
        if ((binding.contentContainer.getChildCount() - 1) <= 0) {
            ToastUtils.showToast(getString(R.string.dalrodor_remove_tip));
            return;
        }
        // The view and the list entry are removed at the same position to keep their order
        // aligned.
        binding.contentContainer.removeViewAt(position);
        viewModel.selectedItems.getValue().remove(position);
        // Later blocks shift down by one, so their stored index is renumbered. For example,
        // removing position 1 from blocks 0, 1 and 2 leaves the former block 2 with index 1.
        for (int i = 0; i < viewModel.selectedItems.getValue().size(); i++) {
            InspectionContentItem item = viewModel.selectedItems.getValue().get(i);
            if (item.index != i) {
                item.index = i;
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a non-null bundle with result code 50 is handled, and the request code is not
        // checked. A missing entity leaves the block unchanged.
        if (data != null) {
            // 50: a part was picked in SelectPartFragment
            if (resultCode == 50) {
                PartEntity entity = (PartEntity) data.getSerializable("entity");
                if (entity != null) {
                    // The full name is shown on the selector, the id path is kept in text, and the
                    // entity value is kept in position for the block.
                    partSelectCallback.partSelectView.r(entity.getFullName());
                    partSelectCallback.text = entity.getIdPath();
                    partSelectCallback.position = entity.getValue();
                }
            }
        }
    }

    /**
     * Receives the recording gesture events for one block. It drives the shared recordView overlay
     * in the page's binding, and after a recording finishes it uploads the audio and stores the
     * resulting URL on its block.
     */
    public class UploadProgressCallback implements BetterViewAnimator.RecordCallback {
        private InspectionContentItem item;

        public UploadProgressCallback(int index) {
        }

        @Override
        public void onPermissionDenied() {
            // A denied microphone permission during recording starts a new runtime permission
            // request.
            requestRecordPermission();
        }

        @Override
        public void onTooShort() {
            // The too-short message stays visible for 500 ms before the overlay is reset.
            binding.recordView.showTooShort();
            binding.recordView.postDelayed(() -> binding.recordView.reset(), 500L);
        }

        @Override
        public void hide() {
            binding.recordView.reset();
        }

        @Override
        public void onOutside() {
            binding.recordView.showReleaseToCancel();
        }

        @Override
        public void show() {
            binding.recordView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onInside() {
            binding.recordView.showPressToSpeak();
        }

        @Override
        public void onTimeUpdate(double duration) {
            // The duration value is passed to the overlay as its level, cast to float.
            binding.recordView.updateLevel((float) duration);
        }

        @Override
        public void onRecordFinished(File audioFile, double duration) {
            // The audio file is wrapped as a VOICE-type upload; uploadFile passes true as the
            // third argument to requestWithCallback, where the photo upload passes false.
            uploadFile(AppUtils.uploadFileWithType(audioFile, Constants.FilePathType.VOICE, context), new RequestHelper.SuccessCallback<FileUrlEntity>() {

                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> data) {
                    ToastUtils.showToast(data.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> data) {
                    if (data.getData() != null) {
                        // The URL is written to the block that made the recording.
                        item.title = data.getData().getUrl().getFirst();
                    }
                }
            });
        }
    }

    /**
     * Shown by the permission library as its rationale; the RequestExecutor goes to
     * InspectionAddDialogCallback so the dialog's buttons can decide whether the request
     * continues.
     */
    public void showNoRecordDialog(Context context, List<String> permissions, RequestExecutor request) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.contentView.setText(AppUtils.getStringById(R.string.foundation_no_record_permission));
        dialog.setLeftText(AppUtils.getStringById(R.string.foundation_no_record));
        dialog.setRightText(AppUtils.getStringById(R.string.foundation_determine));
        dialog.listener = new InspectionAddDialogCallback(this, request, dialog);
        dialog.show();
    }

    /**
     * Asks for the microphone group. Granting only shows a success toast and does not restart the
     * recording; the user has to record again.
     */
    private void requestRecordPermission() {
        String[] permissions = Permission.Group.MICROPHONE;
        PermissionRequest permissionRequest = AndPermission.with(activity).runtime().permission(permissions);
        permissionRequest.rationale(this::showNoRecordDialog);
        permissionRequest.onGranted(grantedPermissions -> ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_auth_success)));
        permissionRequest.onDenied(deniedPermissions -> d.a.a.a.g.f_2.m1(deniedPermissions, activity));
        permissionRequest.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }

        // Request code 11 is the picker started from onClickAddNinePhotoItem. The chosen local
        // paths are uploaded, and only the returned URLs are added to the grid.
        if (requestCode == 11) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> files = new ArrayList<>();
            for (String path : selectedPhotos) {
                files.add(new File(path));
            }
            Observable<ResponseBean<FileUrlEntity>> call = AppUtils.uploadFiles(files, context);
            RequestHelper.SuccessCallback<FileUrlEntity> successCallback = new RequestHelper.SuccessCallback<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> data) {
                    ToastUtils.showToast(data.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> data) {
                    // A missing data object, a null URL list or an empty URL list leaves the grid
                    // unchanged.
                    if (data.getData() != null && data.getData().getUrl() != null && data.getData().getUrl().size() > 0) {
                        ArrayList<String> result = new ArrayList<>(data.getData().getUrl());
                        photoLayout.addMoreData(result);
                    }
                }
            };
            uploadHeaderFiles(call, successCallback);
        } else if (requestCode == 21) {
            BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    private void uploadHeaderFiles(Observable<ResponseBean<FileUrlEntity>> call, RequestHelper.SuccessCallback<FileUrlEntity> successCallback) {
        requestHelper.requestWithCallback(call, successCallback, false);
    }

    private void uploadFile(Observable<ResponseBean<FileUrlEntity>> call, RequestHelper.SuccessCallback<FileUrlEntity> successCallback) {
        requestHelper.requestWithCallback(call, successCallback, true);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        photoLayout = sortableNinePhotoLayout;
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionRequest permissionRequest = AndPermission.with(this).runtime().permission(permissions);
        permissionRequest.onGranted(result -> {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
            // The picker may return only as many photos as the grid still has room for. For
            // example, with a limit of 9 and 4 photos present, it allows 5.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(activity).cameraFileDir(takePhotoDir).maxChooseCount(sortableNinePhotoLayout.getMaxItemCount() - sortableNinePhotoLayout.getItemCount()).selectedPhotos(null).pauseOnScroll(false).build(), 11);

        });
        permissionRequest.onDenied(deniedPermissions -> d.a.a.a.g.f_2.m1(deniedPermissions, activity));
        permissionRequest.start();


    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only the grid is changed; at submit time the photos are read from the grid, so no other
        // list needs updating.
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // the preview result is written back to this layout
        photoLayout = sortableNinePhotoLayout;
        // The preview opens on the tapped photo, with all current photos pre-selected.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(activity).previewPhotos(models).selectedPhotos(models).maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()).currentPosition(position).isFromTakePhoto(false).build(), 21);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }
}
