/*
 * Drives a form for filing a new repair request, with its state held in the view model's LiveData
 * fields and in the bound views. loadData fetches the communities, the repair kinds and the repair
 * type tree. initView wires a chain of pickers (community, then area, then house, then owner, plus
 * the repair type), and each picker's choice comes back through onFragmentResult, which clears
 * every field that depended on the old choice. Photos come back through onActivityResult and are
 * uploaded before being shown, a voice recording is uploaded to content, and commit checks the
 * fields in order before posting everything as one JSON body.
 */
package top.torrovio.repairservice.subfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.network.request.RequestHelper;
import app.session.DataProviders;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import app.common.widget.audio.voice.VoiceHelper;
import repair.api.RepairApi;
import repair.add.RepairAddDialogListener;
import app.common.util.AppUtils;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import shared.common.util.helper.BundleUtils;

import top.torrovio.base.adapter.SpaceItemDecoration;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceAddPageBinding;
import top.torrovio.repairservice.entity.InitEntity;
import top.torrovio.repairservice.entity.RepairAreaEntity;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.viewmodel.RepairAddPageViewModel;

public class RepairAddPage extends BaseSupportFragment<RepairserviceAddPageBinding, RepairAddPageViewModel> implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Created in initView and read by loadData's success callback and by the request 6 result, so
     * both depend on initView having run first.
     */
    public RepairKindAdapter adapter;

    /**
     * The arguments bundle is empty; nothing is passed in, and the community is chosen later by
     * loadData or by the user.
     */
    public static RepairAddPage newInstance() {
        Bundle args = new Bundle();
        RepairAddPage fragment = new RepairAddPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_add_page;
    }

    @Override
    public RepairAddPageViewModel createViewModel() {
        return new ViewModelProvider(this).get(RepairAddPageViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 76;
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.repairservice_add_new);
    }

    /**
     * One init request: on success, a single community is preselected, the kind grid is filled and
     * the type tree is kept for the type picker. On failure only the server message is shown.
     */
    @Override
    public void loadData() {
        Observable<ResponseBean<InitEntity>> call = requestHelper.createApi(RepairApi.class).init();
        requestHelper.requestWithCallback(call, new RequestHelper.FailureCallback<InitEntity>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<InitEntity> bean) {
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<InitEntity> bean) {
                InitEntity data = bean.getData();
                if (data != null) {
                    // Exactly one community preselects it, e.g. a list with one entry id 7 sets
                    // kindId to 7 and fills the community field. With zero or two or more, the
                    // field stays empty and the area, house and owner pickers refuse to open.
                    if (data.getCommunityList() != null && data.getCommunityList().size() == 1) {
                        InitEntity.CommunityListBean item = data.getCommunityList().get(0);
                        viewModel.kindId.setValue(item.getId());
                        binding.community.setText(item.getName());
                    }
                    // Replaces the grid items; each bean's selected flag comes from the server
                    // data until the user taps a kind.
                    adapter.setNewData(data.getRepairKindList());
                    // Kept only to be handed to the repair type picker as its "entity" extra.
                    viewModel.partList.setValue(data.getRepairTypeTree());
                }

            }
        }, false);

    }

    @Override
    public void initView() {
        adapter = new RepairKindAdapter(new ArrayList<>());
        binding.typeRecycler.setAdapter(adapter);
        // A four-column grid of kind chips.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        binding.typeRecycler.setLayoutManager(layoutManager);
        binding.typeRecycler.addItemDecoration(new SpaceItemDecoration(AppUtils.dpToPx(4), AppUtils.dpToPx(6), 4));
        // Single selection: every kind is cleared before the tapped one is marked, then the whole
        // grid is redrawn. The tapped kind's id is kept in priority, which is sent as repairKindId.
        adapter.setOnItemClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            List<InitEntity.RepairKindListBean> data = adapter.getData();
            for (InitEntity.RepairKindListBean bean : data) {
                bean.setSelected(false);
            }
            data.get(position).setSelected(true);
            viewModel.priority.setValue(data.get(position).getId());
            adapter.notifyDataSetChanged();
        });
        // Opens the community picker with request code 2; onFragmentResult accepts its answer only
        // with result code 1111.
        binding.community.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, 2);
            }
        });

        // The area list depends on the community, so kindId (the chosen community's id) is passed
        // and the answer comes back as request 3.
        binding.area.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(binding.community.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
                } else {
                    startForResult(SelectAreaPage.newInstance(viewModel.kindId.getValue()), 3);
                }
            }
        });

        // location holds the area's id path set by request 3, so both the community and the area
        // must be filled before houses can be listed.
        binding.estate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(binding.community.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
                } else if (TextUtils.isEmpty(binding.area.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_area_first));
                } else {
                    startForResult(SelectHousePage.newInstance(viewModel.kindId.getValue(), viewModel.location.getValue()), 4);
                }
            }
        });

        // ownerId holds the house id set by request 4, so the owner list is scoped to the chosen
        // house; the answer comes back as request 5.
        binding.owner.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(binding.community.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
                } else if (TextUtils.isEmpty(binding.area.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_area_first));
                } else if (TextUtils.isEmpty(binding.estate.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_house_first));
                } else {
                    startForResult(SelectOwnerPage.newInstance(viewModel.ownerId.getValue()), 5);
                }
            }
        });

        // Opens the repair type picker inside the community activity, passing the tree from
        // loadData; the answer comes back as request 6 with result code 50.
        binding.repairType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/community/CommunityMainActivity")
                        .withInt("type", 5)
                        .withString("fragment", "SelectPartFragment")
                        .withSerializable("entity", viewModel.partList.getValue())
                        .navigation(_mActivity, 6);
            }
        });

        // Checks run in a fixed order and only the first empty field is reported; the request is
        // sent only when every check passes.
        binding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(binding.community.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
                } else if (TextUtils.isEmpty(binding.area.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_area_first));
                } else if (TextUtils.isEmpty(binding.estate.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_house_first));
                } else if (BundleUtils.isEmptyView(binding.peopleValue)) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_people_first));
                } else if (TextUtils.isEmpty(binding.peoplePhoneValue.getPhoneText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_phone_first));
                } else if (BundleUtils.isEmptyView(binding.repairType)) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.repairservice_type_first));
                } else if (BundleUtils.isEmptyView(binding.description)) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_des_first));
                } else {
                    final int companyId = DataProviders.Holder.INSTANCE.getUserStore().getUserType();
                    // Each value comes from picker results: kindId becomes communityId, statusId
                    // becomes communityUserId, ownerId becomes houseId, priority becomes
                    // repairKindId, remark becomes repairTypeId. A LiveData that was never set
                    // yields null, e.g. audioPath when no recording was uploaded.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("audioPath", viewModel.content.getValue());
                    params.put("communityId", viewModel.kindId.getValue());
                    params.put("communityUserId", viewModel.statusId.getValue());
                    params.put("companyId", companyId);
                    params.put("houseId", viewModel.ownerId.getValue());
                    // The layout's items are the server URLs added after upload in
                    // onActivityResult, not local file paths.
                    params.put("imageList", binding.addPhotos.getData());
                    params.put("linkman", binding.peopleValue.getText().toString());
                    params.put("phone", binding.peoplePhoneValue.getPhone());
                    params.put("repairDesc", binding.description.getText().toString());
                    params.put("repairKindId", viewModel.priority.getValue());
                    params.put("repairTypeId", viewModel.remark.getValue());
                    // The map is sent as a single JSON body rather than as form fields.
                    RequestBody body = BundleUtils.createBody(params, MediaType.parse("application/json; charset=utf-8"));
                    Observable<ResponseBean<Object>> call = requestHelper.createApi(RepairApi.class).createRepair(body);
                    requestHelper.requestWithCallback(call, new RequestHelper.FailureCallback<Object>() {
                        @Override
                        public void onFailure(Throwable e, ResponseBean<Object> bean) {
                            ToastUtils.showToast(bean.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Object> bean) {
                            // The fragment result 111 with needRefresh set lets the page that
                            // opened this form reload its list.
                            ToastUtils.showToast(bean.getMsg());
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("needRefresh", true);
                            setFragmentResult(111, bundle);
                            _mActivity.a();
                        }
                    }, true);
                }
            }
        });

        // The callbacks below drive the recordMask overlay while the voice button is held, and
        // onRecordFinished uploads the result.
        binding.voiceLayout.initVoiceHelper("manager_repair_type", new BetterViewAnimator.RecordCallback() {
            @Override
            public void onOutside() {
                binding.recordMask.showReleaseToCancel();
            }

            @Override
            public void onTimeUpdate(double time) {
                binding.recordMask.updateLevel((float) time);
            }

            @Override
            public void onTooShort() {
                binding.recordMask.showTooShort();
                // The too-short notice stays for 500 ms before the overlay resets.
                binding.recordMask.postDelayed(() -> binding.recordMask.reset(), 500L);
            }

            @Override
            public void onRecordFinished(File file, double time) {
                // The recording is uploaded at once, and only the first returned URL is kept in
                // content, which is later sent as audioPath. Each newer successful upload
                // overwrites the earlier one.
                requestHelper.requestWithCallback(AppUtils.uploadImage(file), new RequestHelper.FailureCallback<FileUrlEntity>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<FileUrlEntity> bean) {
                        ToastUtils.showToast(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<FileUrlEntity> bean) {
                        if (bean.getData() != null) {
                            viewModel.content.setValue(bean.getData().getUrl().getFirst());
                        }
                    }
                }, true);
            }

            @Override
            public void onInside() {
                binding.recordMask.showPressToSpeak();
            }

            @Override
            public void onPermissionDenied() {
                // A denied microphone leads to a new permission request, with the confirmation
                // dialog first.
                requestAudioPermission();
            }

            @Override
            public void hide() {
                binding.recordMask.reset();
                // The overlay resets at once, but the voice helper is stopped only after 500 ms.
                binding.recordMask.postDelayed(() -> VoiceHelper.getInstance().stop(), 500L);
            }

            @Override
            public void show() {
                binding.recordMask.setVisibility(View.VISIBLE);
            }
        });
        binding.addPhotos.setDelegate(this);
    }

    private void requestAudioPermission() {
        RuntimeOption runtime = AndPermission.with(_mActivity).runtime();
        // Asks for the whole microphone permission group at runtime.
        String[] permissions = Permission.Group.MICROPHONE;
        PermissionRequest request = runtime.permission(permissions);
        // shows a confirmation dialog before the system permission prompt
        Rationale<List<String>> rationale = this::showRecordCheckDialog;
        // On grant, only a notice is shown; the user has to press the voice button again to
        // record.
        Action<List<String>> grantedAction = list -> ToastUtils.showToast(getString(R.string.foundation_check_audio_success));
        Action<List<String>> deniedAction = list -> d.a.a.a.g.f_2.m1(list, _mActivity);
        // The rationale and both handlers are attached before start, because the request runs as
        // soon as start is called.
        request.rationale(rationale);
        request.onGranted(grantedAction);
        request.onDenied(deniedAction);
        request.start();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Each request code below handles one picker. A null bundle means no answer, and nothing
        // changes.
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 1111 && requestCode == 2) {
                CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
                if (community != null) {
                    int communityId = community.getId();
                    // A new community is applied only when none was set or the id differs. E.g.
                    // with kindId 7, picking 7 again keeps area, house and owner, while picking 9
                    // clears them and the contact fields.
                    if (viewModel.kindId.getValue() == null || communityId != viewModel.kindId.getValue()) {
                        viewModel.kindId.setValue(communityId);
                        String name = community.getName();
                        binding.community.setText(name);
                        binding.area.setText("");
                        binding.estate.setText("");
                        binding.owner.setText("");
                        viewModel.buildingId.setValue(null);
                        viewModel.location.setValue(null);
                        viewModel.ownerId.setValue(null);
                        binding.peopleValue.setText("");
                        binding.peoplePhoneValue.setText("");
                    }
                }
            }

            // The area answer is accepted with any result code. A null node or null node entity
            // exits here and changes nothing.
            if (requestCode == 3) {
                TreeNode treeNode = (TreeNode) data.getSerializable("entity");
                if (treeNode == null || treeNode.getNodeEntity() == null) {
                    return;
                }
                // A node whose entity is not an area leaves the area text unchanged, but the
                // house, owner and contact fields below are still cleared.
                if (treeNode.getNodeEntity() instanceof RepairAreaEntity) {
                    RepairAreaEntity areaEntity = (RepairAreaEntity) treeNode.getNodeEntity();
                    binding.area.setText(areaEntity.getFullName());
                    viewModel.buildingId.setValue(areaEntity.getId());
                    // The id path is what SelectHousePage receives later as location.
                    viewModel.location.setValue(areaEntity.getIdPath());
                }
                binding.estate.setText("");
                binding.owner.setText("");
                viewModel.ownerId.setValue(null);
                binding.peopleValue.setText("");
                binding.peoplePhoneValue.setText("");
            }
            if (requestCode == 4) {
                RepairHouseEntity houseEntity = (RepairHouseEntity) data.getSerializable("entity");
                // The house id is stored in ownerId, which is sent as houseId and passed to the
                // owner picker.
                viewModel.ownerId.setValue(houseEntity.getId());
                binding.estate.setText(houseEntity.getName());
                binding.owner.setText("");
                // A new house clears the owner, so statusId (sent as communityUserId) is cleared
                // along with the owner and contact fields.
                viewModel.statusId.setValue(null);
                binding.peopleValue.setText("");
                binding.peoplePhoneValue.setText("");
            }
            if (requestCode == 5) {
                RepairHouseEntity house = (RepairHouseEntity) data.getSerializable("entity");
                // The owner's id becomes communityUserId on commit, and the owner's name and phone
                // prefill the contact fields; the user can still edit them.
                viewModel.statusId.setValue(house.getId());
                binding.owner.setText(house.getName());
                binding.peopleValue.setText(house.getName());
                binding.peoplePhoneValue.setText("");
                binding.peoplePhoneValue.setText(house.getPhone());
            }
            // Request 6 is the repair type picker. It is accepted only with result code 50.
            // priority holds the kind id (repairKindId): the type's kind, unless a kind is tapped
            // in the grid. remark holds the type value as a string (repairTypeId).
            if (resultCode == 50 && requestCode == 6) {
                PartEntity part = (PartEntity) data.getSerializable("entity");
                binding.repairType.setText(part.getFullName());
                if (adapter.getData().stream().noneMatch(InitEntity.RepairKindListBean::isSelected)) {
                    viewModel.priority.setValue(part.getKindId());
                }
                // The type value is stored as text and sent as repairTypeId.
                viewModel.remark.setValue(String.valueOf(part.getValue()));
            }
        }
    }

    /**
     * Binds each repair kind to a chip, and its look follows the bean's selected flag alone. The
     * click listener in initView keeps at most one flag set.
     */
    public class RepairKindAdapter extends BaseQuickAdapter<InitEntity.RepairKindListBean, BaseViewHolder> {
        public RepairKindAdapter(@Nullable List<InitEntity.RepairKindListBean> data) {
            super(R.layout.repairservice_type_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, InitEntity.RepairKindListBean bean) {
            holder.setText(R.id.name, bean.getName());
            if (bean.isSelected()) {
                // The selected chip gets the filled background with white text, and the others get
                // the light background with dark text.
                holder.setBackgroundRes(R.id.name, R.drawable.foundation_main_bg_008b58_r16);
                holder.setTextColor(R.id.name, AppUtils.getColorCompat(R.color.foundation_color_ffffff));
            } else {
                holder.setBackgroundRes(R.id.name, R.drawable.foundation_main_bg_f4f4f4_16r);
                holder.setTextColor(R.id.name, AppUtils.getColorCompat(R.color.foundation_color_282828));
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 11) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> files = new ArrayList<>();
            // BundleUtils.addFile turns each picked path into a File in files, and all of them are
            // uploaded in one call.
            for (String p : photos) {
                BundleUtils.addFile(p, files);
            }
            Observable<ResponseBean<FileUrlEntity>> call = AppUtils.uploadFiles(files, context);
            requestHelper.requestWithCallback(call, new RequestHelper.FailureCallback<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable e, ResponseBean<FileUrlEntity> bean) {
                    ToastUtils.showToast(bean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> bean) {
                    // Only a non-empty URL list is appended, so a response without data or URLs
                    // leaves the photos as they were.
                    if (bean.getData() != null && bean.getData().getUrl() != null && bean.getData().getUrl().size() > 0) {
                        ArrayList<String> strings = new ArrayList<>(bean.getData().getUrl());
                        binding.addPhotos.addMoreData(strings);
                    }
                }
            }, false);
        } else if (requestCode == 21) {
            // The preview starts with every current photo selected, so the result is the list with
            // any deselected photos left out.
            binding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Storage and camera permissions are requested first. The picker opens only on grant, and a
     * denial goes to the same handler used for the microphone.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        PermissionRequest request = AndPermission.with(this).runtime().permission(permissions);
        Action<List<String>> grantedAction = list -> {
            // Photos taken with the camera are saved in this folder on external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(binding.addPhotos.getMaxItemCount() - binding.addPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            // The result comes back to onActivityResult as request 11.
            startActivityForResult(photoPickerIntent, 11);
        };
        Action<List<String>> deniedAction = list -> d.a.a.a.g.f_2.m1(list, _mActivity);
        request.onGranted(grantedAction);
        request.onDenied(deniedAction);
        request.start();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model,
                                           ArrayList<String> models) {
        // Removes the photo from the layout only; no request is sent, and the list sent on commit
        // is the layout's data.
        binding.addPhotos.removeItem(position);
    }

    @Override
    public void onNinePhotoItemExchanged(
            BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int i2, ArrayList<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens a preview of all current photos with every one preselected, starting at the tapped
        // one; the outcome comes back as request 21.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(binding.addPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, 21);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the voice layout when the view goes away, so no recording outlives it.
        binding.voiceLayout.reset();
    }

    /**
     * Serves as the AndPermission rationale for the microphone request. The RequestExecutor goes
     * to RepairAddDialogListener along with the dialog, and the permission request waits until
     * that executor is resumed or cancelled.
     */
    public void showRecordCheckDialog(Context context, List<String> permissions, RequestExecutor callback) {
        MessageDialog dialog = new MessageDialog(_mActivity);
        dialog.contentView.setText(getString(R.string.foundation_record_check));
        dialog.setLeftText(getString(R.string.foundation_cancel));
        dialog.setRightText(getString(R.string.foundation_determine));
        dialog.listener = new RepairAddDialogListener(this, callback, dialog);
        dialog.show();
    }
}
