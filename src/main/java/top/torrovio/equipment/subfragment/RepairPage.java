/*
 * Builds a device repair report from a description, camera photos and either a self-handled result
 * (dealType 2) or a chosen repairer (dealType 3), and sends it through EquipmentApi.submitRepair.
 * Each photo is uploaded as soon as it is captured, and only the returned URLs are added to
 * photoLayout, so imgList carries server URLs. The repairer comes back from RepairPeoplePage
 * through onFragmentResult with request code 1111122 and is kept in the view model's
 * selectedPerson. The camera file path is saved in instance state, so a capture that finishes
 * after process death can still be uploaded.
 */
package top.torrovio.equipment.subfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import equipment.api.EquipmentApi;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import lib.support.ui.permission.dialog.PermissionDialogHelper;

import f.e.a.a.a;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentRepairPageBinding;
import top.torrovio.equipment.entity.RepairPeopleEntity;
import top.torrovio.equipment.viewmodel.RepairPageViewModel;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class RepairPage extends BaseSupportFragment implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Read from the "deviceId" argument in initView and sent with the report.
     */
    public int deviceId;
    /**
     * 处理方式  2  自己处理  3 维修人员处理
     */
    public int dealType = 2;
    /**
     * Created anew on each granted add-photo tap, so its camera path names the most recent
     * capture. It is null until the first grant and again in a recreated fragment.
     */
    public BGAPhotoHelper photoHelper;
    /**
     * Capture path kept across process death, used when photoHelper has not been recreated.
     */
    private String restoredCameraFilePath;

    public static RepairPage newInstance(int deviceId) {
        Bundle args = a.I("deviceId", deviceId);

        RepairPage fragment = new RepairPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_repair_page;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(RepairPageViewModel.class);
    }

    /**
     * Nothing is loaded up front here; the repairer list is fetched by RepairPeoplePage.
     */
    @Override
    public void initData() {

    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.equipment_device_repair);
    }

    @Override
    public void initView() {
        // Takes the value that newInstance stored in the arguments.
        deviceId = AppUtils.getIntArg(getArguments(), "deviceId");
        ((EquipmentRepairPageBinding) binding).leftText.setOnClickListener(v -> switchDealType(2));
        ((EquipmentRepairPageBinding) binding).rightText.setOnClickListener(v -> switchDealType(3));
        ((EquipmentRepairPageBinding) binding).commitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Both deal types require a description, so the two checks show the same toast.
                // The self-result field is not checked.
                if (dealType == 2 && TextUtils.isEmpty(((EquipmentRepairPageBinding) binding).desEdit.getValue())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_excrption_des));
                    return;
                }
                if (dealType == 3 && TextUtils.isEmpty(((EquipmentRepairPageBinding) binding).desEdit.getValue())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_excrption_des));
                    return;
                }
                // At least one uploaded photo URL must be in the layout.
                if (AppUtils.isListEmpty(((EquipmentRepairPageBinding) binding).photoLayout.getData())) {
                    ToastUtils.showToast("需要上传图片");
                    return;
                }

                // dealResult is read from desSelfEdit even when dealType is 3, where that field is
                // hidden.
                Map<String, Object> params = new HashMap<>();
                params.put("dealResult", ((EquipmentRepairPageBinding) binding).desSelfEdit.getValue());
                params.put("dealType", dealType);
                params.put("deviceId", deviceId);
                params.put("exceptionDescription", ((EquipmentRepairPageBinding) binding).desEdit.getValue());
                params.put("imgList", ((EquipmentRepairPageBinding) binding).photoLayout.getData());
                // The repairer's userId, or -1 when none has been chosen, is passed with the
                // "repairUserId" key and the JSON charset string.
                RequestBody requestBodyFactory = a.C(params, a.B(((RepairPageViewModel) viewModel).selectedPerson.getValue() == null ? -1 : ((RepairPageViewModel) viewModel).selectedPerson.getValue().getUserId(), params, "repairUserId", "application/json; charset=utf-8"));

                // The report is sent only when AppUtils.getNetworkType reports "4G", "OK" or
                // "Wifi". Any other value only shows the no-network toast.
                if ("4G".equals(AppUtils.getNetworkType(context)) || "OK".equals(AppUtils.getNetworkType(context)) || "Wifi".equals(AppUtils.getNetworkType(context))) {
                    Observable<ResponseBean<Object>> submitRepair = requestHelper.createApi(EquipmentApi.class).submitRepair(requestBodyFactory);
                    FailureCallback<Object> objectFailureCallback = new FailureCallback<Object>() {
                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<Object> failureBean) {
                            // Shows the server message, and the page stays open with its input
                            // intact.
                            ToastUtils.showToast(failureBean.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Object> objectResponseBean) {
                            // On success the server message is shown before activity.a() is
                            // called.
                            ToastUtils.showToast(objectResponseBean.getMsg());
                            activity.a();
                        }
                    };
                    requestHelper.requestWithCallback(submitRepair, objectFailureCallback, true);
                } else {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_net_can_not_work));
                }

            }
        });

        ((EquipmentRepairPageBinding) binding).photoLayout.setDelegate(this);
        ((EquipmentRepairPageBinding) binding).selectHandlerEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The code 1111122 must match the one checked in onFragmentResult and set by
                // RepairPeoplePage.
                startForResult(RepairPeoplePage.newInstance(), 1111122);
            }
        });

        ((EquipmentRepairPageBinding) binding).desEdit.setHint(R.string.equipment_des_tips);
        ((EquipmentRepairPageBinding) binding).desSelfEdit.setHint(R.string.equipment_des_self_tips);
    }

    /**
     * A repeat of the current type is ignored. Type 2 shows the self-result field and its divider
     * and hides the repairer group, and type 3 does the reverse. Any other value changes no views
     * but is still stored in dealType.
     */
    public final void switchDealType(int type) {
        if (dealType == type) {
            return;
        }
        if (type == 2) {
            ((EquipmentRepairPageBinding) binding).leftText.select();
            ((EquipmentRepairPageBinding) binding).rightText.unselect();
            ((EquipmentRepairPageBinding) binding).desSelfEdit.setVisibility(View.VISIBLE);
            ((EquipmentRepairPageBinding) binding).desSelfDivider.setVisibility(View.VISIBLE);
            ((EquipmentRepairPageBinding) binding).handlerGroup.setVisibility(View.GONE);
        } else if (type == 3) {
            ((EquipmentRepairPageBinding) binding).leftText.unselect();
            ((EquipmentRepairPageBinding) binding).rightText.select();
            ((EquipmentRepairPageBinding) binding).desSelfEdit.setVisibility(View.GONE);
            ((EquipmentRepairPageBinding) binding).desSelfDivider.setVisibility(View.GONE);
            ((EquipmentRepairPageBinding) binding).handlerGroup.setVisibility(View.VISIBLE);
        }
        dealType = type;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the repairer pick is handled, and the entity arrives under "key_serializable", the
        // key RepairPeoplePage writes. It is stored in selectedPerson, which commit reads for
        // repairUserId, and its name is shown in the picker field.
        if (requestCode == 1111122 && data != null) {
            RepairPeopleEntity serializable = (RepairPeopleEntity) data.getSerializable("key_serializable");
            ((RepairPageViewModel) viewModel).selectedPerson.setValue(serializable);
            ((EquipmentRepairPageBinding) binding).selectHandlerEdit.setText(serializable.getUserName());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh fragment has no saved state, so restoredCameraFilePath stays null.
        if (savedInstanceState != null) {
            restoredCameraFilePath = savedInstanceState.getString("cameraFilePath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Falling back to the restored path keeps the path across repeated recreation, as long as
        // no new photo has been started since.
        outState.putString("cameraFilePath", photoHelper != null ? photoHelper.getCameraFilePath() : restoredCameraFilePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture path names the new file. After process death it comes from the saved state.
        String cameraFilePath = photoHelper != null ? photoHelper.getCameraFilePath() : restoredCameraFilePath;
        // 2 is the code the camera intent is started with in onClickAddNinePhotoItem.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && cameraFilePath != null) {
            // The list holds only the one capture path, and its first element is the file uploaded
            // as an image.
            ArrayList<String> photos = new ArrayList<>(Collections.singletonList(cameraFilePath));
            Observable<ResponseBean<FileUrlEntity>> fileUrlCall = AppUtils.uploadFileWithType(new File(photos.get(0)), Constants.FilePathType.IMAGE, context);
            FailureCallback<FileUrlEntity> entityFailureCallback = new FailureCallback<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> failureBean) {
                    ToastUtils.showToast(failureBean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> fileUrlEntityResponseBean) {
                    ToastUtils.showToast(fileUrlEntityResponseBean.getMsg());
                    FileUrlEntity data = fileUrlEntityResponseBean.getData();
                    // Only a non-empty URL list is added. A success with no URLs adds nothing,
                    // though its message is still shown.
                    if (data != null && data.getUrl() != null && data.getUrl().size() > 0) {
                        ArrayList<String> urls = new ArrayList<>(fileUrlEntityResponseBean.getData().getUrl());
                        ((EquipmentRepairPageBinding) binding).photoLayout.addMoreData(urls);
                    }
                }
            };

            requestHelper.requestWithCallback(fileUrlCall, entityFailureCallback, false);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Storage and camera permissions are requested together, and the camera is started only
        // from the granted action.
        String[] permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        PermissionRequest requestBuilder = AndPermission.with(this).runtime().permission(permission);
        Action<List<String>> grantedAction = permissions -> {
            // Each grant builds a new helper rooted at the .SmartPlus folder of external storage
            // and replaces any earlier one.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
            photoHelper = new BGAPhotoHelper(takePhotoDir);
            try {
                // Request code 2 is the one onActivityResult checks. If the take-photo intent
                // cannot be started, a not-supported message is shown instead.
                startActivityForResult(photoHelper.getTakePhotoIntent(), 2);
            } catch (Exception e) {
                BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_take_photo);
            }
        };
        requestBuilder.onGranted(grantedAction);
        // On denial a dialog shows the denied permissions and no photo is taken.
        requestBuilder.onDenied(permissions -> PermissionDialogHelper.showDeniedDialog(permissions, activity));
        requestBuilder.start();

    }

    @Override
    public int getVariableId() {
        return 79;
    }

    /**
     * Left empty. Commit reads photoLayout.getData() directly, so whatever the layout holds at
     * that moment is sent.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

}
