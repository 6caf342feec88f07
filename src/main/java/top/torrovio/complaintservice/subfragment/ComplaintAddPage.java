/*
 * Runs the form for filing a new complaint: the user picks a community, area, house and owner one
 * after another, types a contact and description, and may attach photos and a voice note before
 * submitting. Each picker opens a routed screen with its own request code, and onFragmentResult
 * writes the chosen ids into the view model and clears every field below the changed one, so the
 * chain stays consistent. Photos and the recording are uploaded as soon as they are chosen, and
 * only the returned URLs are kept. The submit handler reads those URLs and ids back and posts them
 * in one JSON body.
 */
package top.torrovio.complaintservice.subfragment;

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
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import complaint.api.ComplaintApi;
import complaint.page.ComplaintAddDialogCallback;
import app.session.DataProviders;
import app.network.request.RequestHelper;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import app.common.widget.audio.voice.VoiceHelper;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.databinding.ComplaintserviceAddPageBinding;
import top.torrovio.complaintservice.viewmodel.ComplaintAddPageViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;

/**
 * Implements the nine-photo layout delegate so the add, delete and tap events on the photo grid
 * come back to this page, which then starts the picker or preview with request codes 11 and 21.
 */
public class ComplaintAddPage extends BaseSupportFragment<ComplaintserviceAddPageBinding, ComplaintAddPageViewModel>
        implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Attaches an empty argument bundle; the page reads no arguments and starts with no selection.
     */
    public static ComplaintAddPage newInstance() {
        Bundle args = new Bundle();
        ComplaintAddPage fragment = new ComplaintAddPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.complaintservice_add_page;
    }

    @Override
    public int getVariableId() {
        return 76;
    }

    @Override
    public ComplaintAddPageViewModel createViewModel() {
        // Scoping the provider to this fragment keeps the selected ids and the uploaded audio URL
        // for as long as this page lives, not the whole activity.
        return new ViewModelProvider(this).get(ComplaintAddPageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.complaintservice_add_new);
    }

    @Override
    public void initView() {

        // The community picker has no preconditions. Its result comes back with request code 2 and
        // is matched in onFragmentResult.
        binding.community.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/community/CommunityMainActivity")
                        .navigation(_mActivity, 2);
            }
        });

        binding.area.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The label text is checked instead of the view model, because the label is only
                // filled together with communityId; the unboxing of communityId just below relies
                // on that.
                if (TextUtils.isEmpty(binding.community.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
                    return;
                }
                // Request code 3. currentId falls back to 0 when no area has been chosen yet,
                // because withInt needs a primitive and would fail on a null Integer.
                ARouter.getInstance().build("/community/CommunityMainActivity")
                        .withInt("communityId", viewModel.communityId.getValue())
                        .withString("fragment", "SelectAreaFragment")
                        .withInt("currentId", viewModel.currentId.getValue() == null ? 0 : viewModel.currentId.getValue())
                        .navigation(_mActivity, 3);
            }
        });

        binding.estate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Each picker is gated on every level above it, so a house can only be chosen
                // inside a known community and area. The idPath passed on comes from the area
                // result.
                if (TextUtils.isEmpty(binding.community.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
                    return;
                }
                if (TextUtils.isEmpty(binding.area.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_area_first));
                    return;
                }
                ARouter.getInstance().build("/community/CommunityMainActivity")
                        .withInt("communityId", viewModel.communityId.getValue())
                        .withString("idPath", viewModel.idPath.getValue())
                        .withString("fragment", "SelectHouseFragment")
                        .navigation(_mActivity, 4);
            }
        });

        binding.owner.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Owner selection needs all three levels above it. Only houseId is passed on,
                // because the owner list is scoped to the house.
                if (TextUtils.isEmpty(binding.community.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
                    return;
                }
                if (TextUtils.isEmpty(binding.area.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_area_first));
                    return;
                }
                if (TextUtils.isEmpty(binding.estate.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_house_first));
                    return;
                }
                // Request code 5. The result fills the owner label, the contact name and the phone
                // at once.
                ARouter.getInstance().build("/community/CommunityMainActivity")
                        .withInt("houseId", viewModel.houseId.getValue())
                        .withString("fragment", "SelectOwnerFragment")
                        .navigation(_mActivity, 5);
            }
        });

        binding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Checks run top-down and stop at the first empty field, so the user sees one
                // toast for the highest missing item. Only the contact, phone and description are
                // trimmed, so whitespace-only input there counts as empty.
                if (TextUtils.isEmpty(binding.community.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
                    return;
                }
                if (TextUtils.isEmpty(binding.area.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_area_first));
                    return;
                }
                if (TextUtils.isEmpty(binding.estate.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_house_first));
                    return;
                }
                if (TextUtils.isEmpty(binding.peopleValue.getText().toString().trim())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_people_first));
                    return;
                }
                if (TextUtils.isEmpty(binding.phoneValue.getPhoneText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_phone_first));
                    return;
                }
                if (TextUtils.isEmpty(binding.description.getText().toString().trim())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_des_first));
                    return;
                }
                int companyId = DataProviders.Holder.INSTANCE.getUserStore().getUserType();
                // Gson serializes the map as a JSON object. Null values such as an absent
                // audioPath or communityUserId are left out by a default Gson, and imageList holds
                // the uploaded URLs, not local paths.
                HashMap<String, Object> map = new HashMap<>();
                map.put("audioPath", viewModel.audioPath.getValue());
                map.put("communityId", viewModel.communityId.getValue());
                map.put("communityUserId", viewModel.communityUserId.getValue());
                map.put("companyId", companyId);
                map.put("houseId", viewModel.houseId.getValue());
                map.put("imageList", binding.addPhotos.getData());
                map.put("linkman", binding.peopleValue.getText().toString());
                map.put("phone", binding.phoneValue.getPhone());
                map.put("complaintDesc", binding.description.getText().toString());
                map.put("type", 1);
                // The request body is created with the two-argument RequestBody.create(MediaType,
                // String) overload, so the JSON is sent as UTF-8 text.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                // Both outcomes show the server message. Only success sets a result and closes the
                // flow.
                requestHelper.requestWithCallback(requestHelper.createApi(ComplaintApi.class).addComplaint(body), new RequestHelper.FailureCallback<Object>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Object> objectResponseBean) {
                        ToastUtils.showToast(objectResponseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> objectResponseBean) {
                        ToastUtils.showToast(objectResponseBean.getMsg());
                        // Hands request code 111 with needRefresh=true back to the fragment that
                        // opened this page, so it can reload its list after the new complaint.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("needRefresh", true);
                        setFragmentResult(111, bundle);
                        _mActivity.a();
                    }
                }, true);
            }
        });

        // The voice layout drives recording and reports its state through these callbacks. The
        // record mask overlay only mirrors that state.
        binding.voiceLayout.initVoiceHelper("manager_repair_type", new BetterViewAnimator.RecordCallback() {
            @Override
            public void onTooShort() {
                // The too-short hint stays up for 500 ms before the mask returns to its idle
                // state.
                binding.recordMask.showTooShort();
                binding.recordMask.postDelayed(() -> binding.recordMask.reset(), 500);
            }

            @Override
            public void onTimeUpdate(double time) {
                // The recorder's time value is cast to float and used as the mask's level display
                // on every update.
                binding.recordMask.updateLevel((float) time);
            }

            @Override
            public void onRecordFinished(File audio, double size) {
                // The finished recording is uploaded right away. A failed upload only shows a
                // toast and leaves audioPath as it was, so the complaint is then sent without
                // audio.
                requestHelper.requestWithCallback(AppUtils.uploadImage(audio), new RequestHelper.FailureCallback<FileUrlEntity>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<FileUrlEntity> responseBean) {
                        ToastUtils.showToast(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<FileUrlEntity> responseBean) {
                        // Only the first URL in the response is kept, since one recording is
                        // uploaded per call.
                        if (responseBean.getData() != null) {
                            viewModel.audioPath.setValue(responseBean.getData().getUrl().getFirst());
                        }
                    }
                }, true);
            }

            @Override
            public void onPermissionDenied() {
                // When the recorder reports a denied permission, the microphone group is requested
                // again. The rationale step goes through showRecordCheckDialog, which receives the
                // executor that can continue the request.
                AndPermission.with(_mActivity)
                        .runtime()
                        .permission(Permission.Group.MICROPHONE)
                        .rationale((context, now, onAuthoredSuccess) -> {
                            showRecordCheckDialog(context, now, onAuthoredSuccess);
                        })
                        .onGranted(now -> {
                            // Success only shows a toast; the user has to press record again to
                            // start a new recording.
                            ToastUtils.showToast(getString(R.string.foundation_check_audio_success));
                        })
                        .onDenied(now -> {
                            d.a.a.a.g.f_2.m1(now, _mActivity);
                        })
                        .start();
            }

            @Override
            public void onInside() {
                binding.recordMask.showPressToSpeak();
            }

            @Override
            public void onOutside() {
                binding.recordMask.showReleaseToCancel();
            }

            @Override
            public void show() {
                binding.recordMask.setVisibility(View.VISIBLE);
            }

            @Override
            public void hide() {
                // Resetting the mask at once and stopping the voice helper 500 ms later lets the
                // overlay clear before playback or recording is stopped.
                binding.recordMask.reset();
                binding.recordMask.postDelayed(() -> VoiceHelper.getInstance().stop(), 500);
            }
        });
        // Registers this page as the photo grid delegate, so the add, delete and tap overrides
        // below receive its events.
        binding.addPhotos.setDelegate(this);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A cancelled picker can return a null bundle; in that case nothing is changed.
        if (data == null) {
            return;
        }
        // The community result is only accepted with result code 1111. Picking the same community
        // again is ignored, so the lower fields survive; a different id clears area, house, owner,
        // contact and phone. For example, changing from 7 to 9 sets communityId to 9 and nulls
        // currentId, idPath and houseId.
        if (resultCode == 1111 && requestCode == 2) {
            CommunityEntity.ListBean listBean = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (listBean != null) {
                int id = listBean.getId();
                if (viewModel.communityId.getValue() == null || id != viewModel.communityId.getValue()) {
                    viewModel.communityId.setValue(id);
                    String name = listBean.getName();
                    binding.community.setText(name);
                    binding.area.setText("");
                    binding.estate.setText("");
                    binding.owner.setText("");
                    viewModel.currentId.setValue(null);
                    viewModel.idPath.setValue(null);
                    viewModel.houseId.setValue(null);
                    binding.peopleValue.setText("");
                    binding.phoneValue.setText("");
                }

            }
        }
        // A new area replaces currentId and idPath and clears the house, owner and contact fields
        // below it. The result code is not checked for this request or the two below.
        if (requestCode == 3) {
            binding.area.setText(data.getString("name"));
            viewModel.currentId.setValue(data.getInt("id"));
            viewModel.idPath.setValue(data.getString("idPath"));
            binding.estate.setText("");
            binding.owner.setText("");
            viewModel.houseId.setValue(null);
            binding.peopleValue.setText("");
            binding.phoneValue.setText("");
        }

        // Choosing a house clears the owner and communityUserId, since owners belong to a house,
        // and clears the contact fields that an earlier owner had filled in.
        if (requestCode == 4) {
            HouseEntity entity = (HouseEntity) data.getSerializable("entity");
            viewModel.houseId.setValue(entity.getId());
            binding.estate.setText(entity.getName());
            binding.owner.setText("");
            viewModel.communityUserId.setValue(null);
            binding.peopleValue.setText("");
            binding.phoneValue.setText("");
        }

        // The owner is delivered as a HouseEntity whose id becomes communityUserId. Its name and
        // phone fill the contact fields, which the user can still edit before submitting.
        if (requestCode == 5) {
            HouseEntity entity = (HouseEntity) data.getSerializable("entity");
            viewModel.communityUserId.setValue(entity.getId());
            binding.owner.setText(entity.getName());
            binding.peopleValue.setText(entity.getName());
            binding.phoneValue.setText("");
            binding.phoneValue.setText(entity.getPhone());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with no intent, for example a back press in the picker, leaves the grid
        // unchanged.
        if (data == null) {
            return;
        }
        // Code 11 is the picker started from onClickAddNinePhotoItem. Every selected local path is
        // wrapped as a File and uploaded in one call.
        if (requestCode == 11) {
            ArrayList<String> selectData = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> files = new ArrayList<>();
            for (String path : selectData) {
                files.add(new File(path));
            }
            requestHelper.requestWithCallback(AppUtils.uploadFiles(files, context), new RequestHelper.FailureCallback<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> responseBean) {
                    ToastUtils.showToast(responseBean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> responseBean) {
                    // The grid only receives server URLs, and only when the response holds at
                    // least one. An empty or failed upload adds nothing, so the grid never shows a
                    // local path.
                    if (responseBean.getData() != null && responseBean.getData().getUrl() != null &&
                            responseBean.getData().getUrl().size() > 0) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.addAll(responseBean.getData().getUrl());
                        // addMoreData appends to the grid, so photos that are already in it stay.
                        binding.addPhotos.addMoreData(arrayList);
                    }
                }
            }, false);
        } else if (requestCode == 21) {
            // Code 21 comes from the preview started in onClickNinePhotoItem. The preview's
            // selection replaces the whole grid, which lets the user drop photos there.
            binding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, ArrayList<String> arrayList) {
        // Storage and camera permissions are both requested before the picker opens, since it can
        // take a new photo as well as pick from the gallery.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(now -> {
                    // Photos taken with the camera are written into this directory under external
                    // storage.
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                    startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                            .cameraFileDir(takePhotoDir)
                            .maxChooseCount(binding.addPhotos.getMaxItemCount() - binding.addPhotos.getItemCount())
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build(), 11);
                })
                .onDenied(now -> {
                    d.a.a.a.g.f_2.m1(now, _mActivity);
                })
                .start();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String s, ArrayList<String> arrayList) {
        // Only removes the photo from the grid. Its uploaded URL simply no longer appears in
        // imageList at submit.
        binding.addPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String s, ArrayList<String> arrayList) {
        // The current grid list serves as both the preview list and the starting selection, opened
        // at the tapped photo. The result comes back with code 21.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(arrayList)
                .selectedPhotos(arrayList)
                .maxChooseCount(binding.addPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, 21);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the voice layout when the view is destroyed, so a recording in progress does not
        // outlive this page's views.
        binding.voiceLayout.reset();
    }

    /**
     * Builds the rationale dialog with cancel and confirm labels. The callback gets this page, the
     * permission executor and the dialog, so pressing a button can either continue the microphone
     * request or cancel it.
     */
    public void showRecordCheckDialog(Context context, List now, RequestExecutor onAuthoredSuccess) {
        final MessageDialog commonDialog = new MessageDialog(_mActivity);
        String message = getString(R.string.foundation_record_check);
        commonDialog.contentView.setText(message);
        commonDialog.setLeftText(getString(R.string.foundation_cancel));
        commonDialog.setRightText(getString(R.string.foundation_determine));
        commonDialog.listener = new ComplaintAddDialogCallback(ComplaintAddPage.this, onAuthoredSuccess, commonDialog);
        commonDialog.show();
    }

}
