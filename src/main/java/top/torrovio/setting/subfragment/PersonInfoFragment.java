/*
 * Shows and edits the signed-in user's profile: nickname, sex, avatar, remark and phone. initData
 * paints the cached user info at once, then replaces it with a fresh server copy, and fillUserInfo
 * writes that copy back to the shared user store. The nickname, phone and remark rows open child
 * fragments, whose results come back through onFragmentResult. Sex is sent at once through
 * updateUserInfo. The avatar comes from the camera or gallery via startActivityForResult and is
 * uploaded in onActivityResult. The camera capture path is kept in the instance state, so an
 * upload can still find the photo if the process was killed while the camera was open.
 */
package top.torrovio.setting.subfragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import o.a.a.image.GlideImageLoader;
import app.network.api.ApiService;
import app.network.request.FailureCallback;
import app.session.DataProviders;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import setting.offduty.api.OffdutyApi;
import setting.callback.AvatarUploadCallback;
import setting.callback.PersonInfoCallback;
import app.common.util.AppUtils;
import lib.support.ui.permission.dialog.PermissionDialogHelper;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.BottomChooseView;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingPersonInfoBinding;
import top.torrovio.setting.viewmodel.PersonInfoViewModel;

public class PersonInfoFragment extends BaseSupportFragment {
    /**
     * Built anew on each avatar tap with the capture folder. It is null until the first tap, and
     * again after the fragment is recreated; that is why restoredCameraFilePath exists.
     */
    public BGAPhotoHelper photoHelper;
    /**
     * Capture path kept across process death, used when photoHelper has not been recreated.
     */
    private String restoredCameraFilePath;

    public static PersonInfoFragment newInstance() {
        Bundle args = new Bundle();
        PersonInfoFragment fragment = new PersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(PersonInfoViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_person_info;
    }

    @Override
    public int getVariableId() {
        return 64;
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.setting_person);
    }

    @Override
    public void initData() {
        // Cached info is shown first, so the rows are filled while the network request is in
        // flight. A null cache is ignored by fillUserInfo.
        fillUserInfo(DataProviders.Holder.INSTANCE.getUserStore().getUserInfo());
        request(requestHelper.createApi(ApiService.class).getUserInfo(), new FailureCallback<UserInfoEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<UserInfoEntity> response) {
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<UserInfoEntity> response) {
                // A success with no data shows the server message and leaves the cached values on
                // screen.
                if (response.getData() != null) {
                    fillUserInfo(response.getData());
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void initView() {
        ((SettingPersonInfoBinding) binding).changeName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Nickname and phone both use request code 8. onFragmentResult tells them apart by
                // result code, so the shared request code does not matter.
                startForResult(ChangeNicknameFragment.newInstance(), 8);
            }
        });

        ((SettingPersonInfoBinding) binding).sexChoose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BottomChooseView bottomChooseView = new BottomChooseView(context);
                bottomChooseView.setItems(Arrays.asList(AppUtils.getStringById(R.string.foundation_male), AppUtils.getStringById(R.string.foundation_female)));
                // Position 0 sends sex 1 and any other position sends 2; avatar and name are sent
                // as empty strings.
                bottomChooseView.listener = position -> {
                    if (position == 0) {
                        updateUserInfo("", "", 1);
                    } else {
                        updateUserInfo("", "", 2);
                    }
                };
                bottomChooseView.show();
            }
        });

        ((SettingPersonInfoBinding) binding).phoneText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startForResult(InputPhoneFragment.newInstance(), 8);
            }
        });

        ((SettingPersonInfoBinding) binding).remarkLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startForResult(RemarkFragment.newInstance(), 9);
            }
        });

        ((SettingPersonInfoBinding) binding).avatarName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Photos are captured into a dot-named folder on external storage. A new helper on
                // each tap gives each tap its own capture state.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                photoHelper = new BGAPhotoHelper(takePhotoDir);
                BottomChooseView bottomChooseView = new BottomChooseView(PersonInfoFragment.this.context);
                bottomChooseView.setItems(Arrays.asList(AppUtils.getStringById(R.string.setting_camera), AppUtils.getStringById(R.string.setting_album)));
                bottomChooseView.listener = position -> {
                    if (position == 0) {
                        // Camera uses request code 2 and needs the CAMERA permission. If building
                        // or starting the capture intent throws, a toast is shown instead of a
                        // crash.
                        AndPermission.with(context)
                                .runtime()
                                .permission(new String[]{Manifest.permission.CAMERA})
                                .onGranted(permissions -> {
                                    try {
                                        startActivityForResult(photoHelper.getTakePhotoIntent(), 2);
                                    } catch (Exception e) {
                                        ToastUtils.showToast(AppUtils.getStringById(R.string.setting_unavailable_camera));
                                    }
                                })
                                .onDenied(permissions -> PermissionDialogHelper.showDeniedDialog(permissions, activity))
                                .start();

                    } else {
                        // Gallery uses request code 1 and asks for WRITE_EXTERNAL_STORAGE first. A
                        // denial of either permission shows the shared denied-permissions dialog.
                        AndPermission.with(context)
                                .runtime()
                                .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                .onGranted(permissions -> startActivityForResult(photoHelper.getChooseSystemGalleryIntent(), 1))
                                .onDenied(permissions -> PermissionDialogHelper.showDeniedDialog(permissions, activity))
                                .start();
                    }
                };
                bottomChooseView.show();
            }
        });
    }

    /**
     * Null input is ignored. The entity is saved to the user store before the views are set, so
     * other screens such as RemarkFragment read the same values. Remark and mobile are written
     * only when non-empty, so an empty value leaves the layout's own text in place; a remark that
     * is shown is left-aligned.
     */
    public final void fillUserInfo(UserInfoEntity userInfoEntity) {
        if (userInfoEntity == null) {
            return;
        }
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(userInfoEntity);
        ((SettingPersonInfoBinding) binding).sexChoose.e.setCenterTextString(userInfoEntity.getSexStr());
        ((SettingPersonInfoBinding) binding).changeName.e.setCenterTextString(userInfoEntity.getName());
        // Both drawable arguments are the default avatar, so a missing or failing URL shows the
        // same picture as the placeholder.
        GlideImageLoader.loadCircleImageWithPlaceholders(context, userInfoEntity.getAvatar(), ((SettingPersonInfoBinding) binding).avatar, R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);
        if (!TextUtils.isEmpty(userInfoEntity.getRemark())) {
            ((SettingPersonInfoBinding) binding).remarkContent.setText(userInfoEntity.getRemark());
            ((SettingPersonInfoBinding) binding).remarkContent.setGravity(Gravity.LEFT);
        }
        if (!TextUtils.isEmpty(userInfoEntity.getMobile())) {
            ((SettingPersonInfoBinding) binding).phoneText.e.setCenterTextString(userInfoEntity.getMobile());
        }
    }

    /**
     * Always sends all three keys as JSON, so a caller that changes one field passes empty strings
     * for the others, as the sex chooser does. The reply is handled by PersonInfoCallback with
     * this fragment.
     */
    public void updateUserInfo(String avatarUrl, String realName, int sex) {
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", avatarUrl);
        map.put("realName", realName);
        map.put("sex", sex);
        request(requestHelper.createApi(OffdutyApi.class).updateUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map))), new PersonInfoCallback(this));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (data != null) {
            if (resultCode == 1001) {
                String name = data.getString("name");
                if (!TextUtils.isEmpty(name)) {
                    ((SettingPersonInfoBinding) binding).changeName.e.setCenterTextString(name);
                }
            } else if (resultCode == 1002) {
                String remark = data.getString("remark");
                if (!TextUtils.isEmpty(remark)) {
                    ((SettingPersonInfoBinding) binding).remarkContent.setText(remark);
                    ((SettingPersonInfoBinding) binding).remarkContent.setGravity(Gravity.LEFT);
                }
            } else if (resultCode == 1003) {
                String phone = data.getString("phone");
                if (!TextUtils.isEmpty(phone)) {
                    ((SettingPersonInfoBinding) binding).phoneText.e.setCenterTextString(phone);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only when the system recreates the fragment; the value was written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            restoredCameraFilePath = savedInstanceState.getString("cameraFilePath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Falls back to the restored path when no helper exists yet, so the path survives more
        // than one recreation in a row.
        outState.putString("cameraFilePath", photoHelper != null ? photoHelper.getCameraFilePath() : restoredCameraFilePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture path names the new file. After process death it comes from the saved state.
        String cameraFilePath = photoHelper != null ? photoHelper.getCameraFilePath() : restoredCameraFilePath;
        // Request 1 is the gallery and request 2 is the camera; both upload through
        // AvatarUploadCallback with this fragment. A camera result with no known path is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // 返回的图片地址
                String picturePath = BGAPhotoHelper.getFilePathFromUri(data.getData());
                // The gallery result's URI is turned into a file path, and that file is uploaded
                // as the new avatar.
                Observable<ResponseBean<FileUrlEntity>> apiCall = AppUtils.uploadImage(new File(picturePath));
                AvatarUploadCallback avatarUploadCallback = new AvatarUploadCallback(this);
                requestHelper.requestWithCallback(apiCall, avatarUploadCallback, true);
            } else if (requestCode == 2 && cameraFilePath != null) {
                // 返回的图片地址
                String picturePath = cameraFilePath;
                Observable<ResponseBean<FileUrlEntity>> apiCall = AppUtils.uploadImage(new File(picturePath));
                AvatarUploadCallback avatarUploadCallback = new AvatarUploadCallback(this);
                requestHelper.requestWithCallback(apiCall, avatarUploadCallback, true);
            }
        } else if (requestCode == 3) {
            // A non-OK result with request code 3 removes the helper's capture and crop files.
            photoHelper.deleteCameraFile();
            photoHelper.deleteCropFile();
        }
    }
}
