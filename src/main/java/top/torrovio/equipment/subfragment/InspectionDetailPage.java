/*
 * Shows a device's inspection or maintenance form, which is fetched by device code, and submits
 * the result together with camera photos. loadData asks the server for the device and its check
 * items. When that request fails or returns no data, the page falls back to a local device-info
 * lookup. The three tabs pick the deal type and decide which description fields commit requires.
 * The commit button validates the form, builds a JSON body plus image files and uploads them. A
 * failed or rejected upload is stored as an offline record instead, and an observer on the offline
 * table notices the new row, shows a toast and calls activity.a(). The camera capture path is kept
 * in instance state, so a photo taken across process death can still be added.
 */
package top.torrovio.equipment.subfragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.yanzhenjie.permission.AndPermission;

import equipment.api.EquipmentApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import lib.support.ui.permission.dialog.PermissionDialogHelper;
import app.common.util.AppUtils;
import app.equipment.callback.InspectionClickListener;
import app.equipment.callback.InspectionDeviceCallback;
import app.equipment.constants.EquipmentPaths;
import app.network.request.FailureCallback;
import app.session.DataProviders;
import app.util.DateUtils;
import app.util.JsonBuilder;
import app.util.Logger;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.InspectionAdapter;
import top.torrovio.equipment.databinding.EquipmentInspectionDetailPageBinding;
import top.torrovio.equipment.entity.DeviceCheckItemListBean;
import top.torrovio.equipment.entity.InspectionEntity;
import top.torrovio.equipment.viewmodel.InspectionDetailPageViewModel;
import top.torrovio.equipment.widget.InspectionTextView;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.datasource.db.entity.Inspection;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Acts as the delegate of the photo grid, so adding, tapping, reordering and deleting grid items
 * arrive in the callbacks below.
 */
public class InspectionDetailPage extends BaseSupportFragment implements BGASortableNinePhotoLayout.Delegate {

  /**
   * These static accessors hand the fragment's binding, disposables and activity to callers
   * outside the class. Each returns the field itself, so callers work on the same live object the
   * fragment uses.
   */
  public static ViewDataBinding getBindingForDelete(InspectionDetailPage fragment) {
    return fragment.binding;
  }

  public static io.reactivex.disposables.CompositeDisposable getDisposablesForSave(InspectionDetailPage fragment) {
    return fragment.compositeDisposable;
  }

  public static SupportActivity getActivityForPhoto(InspectionDetailPage fragment) {
    return fragment.activity;
  }

  public static ViewDataBinding getBindingForPhoto(InspectionDetailPage fragment) {
    return fragment.binding;
  }

  public static io.reactivex.disposables.CompositeDisposable getDisposablesForDelete(InspectionDetailPage fragment) {
    return fragment.compositeDisposable;
  }

  /**
   * Selected tab: 0, 1 or 2. It is sent as dealType tabIndex + 1, so the middle tab gives 2, and
   * it decides which fields commit requires.
   */
  public int tabIndex = 0;
  public String deviceCode;
  public InspectionAdapter inspectionAdapter;
  /**
   * Assigned only in getToolbarTitle from the arguments, default 1. The value 1 selects inspection
   * wording, the check photo folder and the check history; any other value selects the maintenance
   * variants.
   */
  public int type;
  /**
   * Server result for the device. When it is non-null it takes precedence over deviceInfo in
   * getDeviceId and saveOffline.
   */
  public InspectionEntity inspectionEntity;
  public BGAPhotoHelper photoHelper;
  /**
   * Capture path kept across process death, used when photoHelper has not been recreated.
   */
  private String restoredCameraFilePath;
  /**
   * Set only from the server response, so it stays 0 on the local fallback path. This value is
   * what gets submitted and saved offline.
   */
  public int deviceId;
  /**
   * -1 means the offline table has not emitted yet; afterwards it holds the last row count seen.
   */
  public int offlineCount = -1;
  /**
   * Set to 0 after a network failure and to 1 after a non-200 reply. It is read only to pick the
   * toast once the offline row appears.
   */
  public int offlineStatus;
  /**
   * Fallback device data, read by getDeviceId and saveOffline when inspectionEntity is null.
   */
  public DeviceInfo deviceInfo;
  public LinearLayoutManager layoutManager;

  /**
   * Both arguments go into the fragment's Bundle, so they survive recreation. deviceCode is read
   * back in initView and type in getToolbarTitle.
   */
  public static InspectionDetailPage newInstance(String deviceCode, int type) {
    Bundle bundle = new Bundle();
    bundle.putString("deviceCode", deviceCode);
    bundle.putInt("type", type);
    InspectionDetailPage inspectionDetailPage = new InspectionDetailPage();
    inspectionDetailPage.setArguments(bundle);
    return inspectionDetailPage;
  }

  public InspectionDetailPage() {
    // Vertical scrolling is turned off so the check list never scrolls on its own; initView also
    // disables nested scrolling for it.
    layoutManager = new LinearLayoutManager(context) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
  }

  @Override
  public int getVariableId() {
    return 36;
  }

  @Override
  public int getLayoutId() {
    return R.layout.equipment_inspection_detail_page;
  }

  @Override
  public BaseViewModel createViewModel() {
    // The view model is scoped to this fragment, so inspectionDetail and selectedTab live as long
    // as the page.
    return new ViewModelProvider(this).get(InspectionDetailPageViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    // This is the only assignment to type, so loadData, initView and openCamera all read the value
    // stored here.
    type = AppUtils.getIntArgOrDefault(getArguments(), "type", 1);
    return type == 1 ? AppUtils.getStringById(R.string.equipment_inspection) : AppUtils.getStringById(R.string.equipment_maintain);
  }

  @Override
  public void loadData() {
    // Queries the server with the current type and the deviceCode read in initView.
    Observable<ResponseBean<InspectionEntity>> observable = requestHelper.createApi(EquipmentApi.class).scanDevice(type, deviceCode);
    requestHelper.requestWithCallback(observable, new FailureCallback<InspectionEntity>() {

      @Override
      public void onFailure(Throwable e, ResponseBean<InspectionEntity> response) {
        ((EquipmentInspectionDetailPageBinding) binding).lastGroup.setVisibility(View.GONE);
        ((EquipmentInspectionDetailPageBinding) binding).planGroup.setVisibility(View.GONE);
        // A failed request hides the last-plan and next-plan sections and falls back to local
        // device info looked up by code.
        InspectionDetailPage.this.loadDeviceInfo();
      }

      @Override
      public void onSuccess(ResponseBean<InspectionEntity> response) {
        InspectionEntity data = response.getData();
        if (data != null) {
          // Only this path sets deviceId, which is later sent with the submission.
          deviceId = data.getDeviceId();
          ((InspectionDetailPageViewModel) viewModel).inspectionDetail.setValue(data);
          inspectionEntity = data;
          ((EquipmentInspectionDetailPageBinding) binding).equipmentName.r(data.getDeviceNameCode());
          String content = data.getDeviceParams();
          ((EquipmentInspectionDetailPageBinding) binding).referIndex.prepare();
          ((EquipmentInspectionDetailPageBinding) binding).referIndex.loadContent(TextUtils.isEmpty(content) ? AppUtils.getStringById(R.string.equipment_params_none) : content);
          ((EquipmentInspectionDetailPageBinding) binding).lastGroup.setVisibility(data.isIsHaveLastPlan() ? View.VISIBLE : View.GONE);
          ((EquipmentInspectionDetailPageBinding) binding).planGroup.setVisibility(data.isHaveNextPlan() ? View.VISIBLE : View.GONE);
          List<DeviceCheckItemListBean> deviceCheckItemList = data.getDeviceCheckItemList();
          if (deviceCheckItemList != null && deviceCheckItemList.size() > 0) {
            List<Inspection> inspections = new ArrayList<>();
            for (DeviceCheckItemListBean deviceCheckItemListBean : deviceCheckItemList) {
              // Each server check item becomes an Inspection with 0 as its first argument, keeping
              // the item's id, name, status and status name. The adapter list built here is what
              // commit validates and sends.
              Inspection inspection = new Inspection(0,
                  deviceCheckItemListBean.getItemId(),
                  deviceCheckItemListBean.getItemName(),
                  deviceCheckItemListBean.isItemStatus(),
                  deviceCheckItemListBean.getItemStatusName());
              inspections.add(inspection);
            }
            inspectionAdapter.setNewData(inspections);
            ((EquipmentInspectionDetailPageBinding) binding).checkGroup.setVisibility(View.VISIBLE);
          } else {
            ((EquipmentInspectionDetailPageBinding) binding).checkGroup.setVisibility(View.GONE);
            // With no check items, the section is hidden and a one-button dialog is shown with
            // mode 0.
            showHint(InspectionDetailPage.this.getString(R.string.equipment_inspection_check_item), 0);
          }
        } else {
          ((EquipmentInspectionDetailPageBinding) binding).lastGroup.setVisibility(View.GONE);
          ((EquipmentInspectionDetailPageBinding) binding).planGroup.setVisibility(View.GONE);
          // A successful reply with null data is handled the same way as a failure.
          InspectionDetailPage.this.loadDeviceInfo();
        }
      }
    }, false);
  }

  @Override
  public void initView() {
    deviceCode = AppUtils.getStringArg(getArguments(), "deviceCode");
    ((InspectionDetailPageViewModel) viewModel).selectedTab.setValue(type);
    inspectionAdapter = new InspectionAdapter(new ArrayList<>());
    ((EquipmentInspectionDetailPageBinding) binding).recycleView.setAdapter(inspectionAdapter);
    ((EquipmentInspectionDetailPageBinding) binding).recycleView.setLayoutManager(layoutManager);
    ((EquipmentInspectionDetailPageBinding) binding).recycleView.setNestedScrollingEnabled(false);
    ((EquipmentInspectionDetailPageBinding) binding).recycleView.setHasFixedSize(true);
    // Tapping an item's tag toggles it and copies the new status into the adapter data, which
    // validation and submission read. Fast repeated taps are ignored.
    inspectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (!NoDoubleClickListener.isFastClick() && view.getId() == R.id.tag) {
        InspectionTextView inspectionTextView = (InspectionTextView) view;
        inspectionTextView.toggle();
        inspectionAdapter.getData().get(position).setItemStatus(inspectionTextView.getCurrentStatus());
      }
    });
    ((EquipmentInspectionDetailPageBinding) binding).des.setHint(R.string.equipment_excrption_des);
    ((EquipmentInspectionDetailPageBinding) binding).desSelf.setHint(R.string.equipment_self_hand_des);
    ((EquipmentInspectionDetailPageBinding) binding).left.setOnClickListener(v -> switchTab(0));
    ((EquipmentInspectionDetailPageBinding) binding).middle.setOnClickListener(v -> switchTab(1));
    ((EquipmentInspectionDetailPageBinding) binding).right.setOnClickListener(v -> switchTab(2));
    ((EquipmentInspectionDetailPageBinding) binding).equipmentName.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // getDeviceId returns 0 here if neither the server nor the local data has loaded yet.
        startFragment(DeviceInfoPage.newInstance(getDeviceId()));
      }
    });
    String key = type == 1 ? AppUtils.getStringById(R.string.equipment_check_history) : AppUtils.getStringById(R.string.equipment_maintain_history);
    // The right-hand text opens the history for this device and the current type.
    statusBarToolbar.showRightText(key, new FixStatusBarToolbar.ToolbarClickListener() {
      @Override
      public void onRightClick() {
        startFragment(DeviceCheckHistory.newInstance(getDeviceId(), InspectionDetailPage.this.type));
      }

      @Override
      public void onBackClick() {
        activity.a();
      }
    });
    ((EquipmentInspectionDetailPageBinding) binding).photoPicker.setDelegate(this);
    ((EquipmentInspectionDetailPageBinding) binding).commitButton.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // Validation stops at the first failing rule and shows a toast. The rules run in this
        // order: items present, then the tab rules, then at least one photo.
        if (AppUtils.isListEmpty(inspectionAdapter.getData())) {
          ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_inspection_check_item));
          return;
        }
        // Tab 0 accepts the form only when every item status is true. Example: three items with
        // one false sets flag and blocks commit.
        if (tabIndex == 0) {
          boolean flag = false;
          for (Inspection inspection : inspectionAdapter.getData()) {
            if (!inspection.isItemStatus()) {
              flag = true;
              break;
            }
          }
          if (flag) {
            ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_device_excrption));
            return;
          }
        }
        // Tab 1 needs both descriptions, while tab 2 needs only the exception description. This
        // matches switchTab, which shows desSelf only on tab 1.
        if (tabIndex == 1) {
          if (TextUtils.isEmpty(((EquipmentInspectionDetailPageBinding) binding).des.getValue())) {
            ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_excrption_des));
            return;
          }
          if (TextUtils.isEmpty(((EquipmentInspectionDetailPageBinding) binding).desSelf.getValue())) {
            ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_self_hand_des));
            return;
          }
        }
        if (tabIndex == 2) {
          if (TextUtils.isEmpty(((EquipmentInspectionDetailPageBinding) binding).des.getValue())) {
            ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_excrption_des));
            return;
          }
        }
        if (AppUtils.isListEmpty(((EquipmentInspectionDetailPageBinding) binding).photoPicker.getData())) {
          ToastUtils.showToast("需要上传图片");
          return;
        }
        // The body is built inside the Observable, so photo files and field values are read at
        // subscription time. The resulting part is then passed to submitScanImage through flatMap.
        Observable observable = Observable.<okhttp3.RequestBody>create(emitter -> {
          ArrayList<File> imageUris = new ArrayList<>();
          for (String path : ((EquipmentInspectionDetailPageBinding) binding).photoPicker.getData()) {
            imageUris.add(new File(path));
          }
          JsonBuilder builder = new JsonBuilder();
          builder.beginObject();
          builder.writeName("dealResult");
          builder.writeString(((EquipmentInspectionDetailPageBinding) binding).desSelf.getValue());
          builder.writeName("dealTime");
          builder.writeString(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
          builder.writeName("dealType");
          // The deal type is 1 to 3, derived from the tab index.
          builder.writeNumber(tabIndex + 1);
          builder.writeName("deviceId");
          builder.writeNumber(deviceId);
          builder.writeName("exceptionDescription");
          builder.writeString(((EquipmentInspectionDetailPageBinding) binding).des.getValue());
          builder.writeName("isOffLine");
          // 0 marks an online submission; saveOffline writes 1 for the same field.
          builder.writeNumber(0);
          builder.writeName("repairUserId");
          builder.writeNumber(DataProviders.Holder.INSTANCE.getUserStore().getUserId());
          builder.writeName("type");
          builder.writeNumber(type);
          builder.writeName("temperature");
          builder.writeString(((EquipmentInspectionDetailPageBinding) binding).temperature.getOriginalStr());
          builder.writeName("voltage");
          builder.writeString(((EquipmentInspectionDetailPageBinding) binding).voltage.getOriginalStr());
          builder.writeName("electricity");
          builder.writeString(((EquipmentInspectionDetailPageBinding) binding).current.getOriginalStr());
          builder.writeName("waterPressure");
          builder.writeString(((EquipmentInspectionDetailPageBinding) binding).waterPressure.getOriginalStr());
          builder.writeName("infoItemList");
          // the item list is written as a raw JSON array
          builder.appendSeparator();
          builder.buffer.append("[");
          builder.needsComma = false;
          for (Inspection inspection : inspectionAdapter.getData()) {
            builder.beginObject();
            builder.writeName("itemId");
            builder.writeNumber(inspection.getItemId());
            builder.writeName("itemName");
            builder.writeString(inspection.getItemName());
            builder.writeName("itemStatus");
            // itemStatus is appended as a bare true or false rather than a string. needsComma is
            // then set so the following name is separated from it.
            boolean itemStatus = inspection.isItemStatus();
            builder.appendSeparator();
            builder.buffer.append(itemStatus);
            builder.needsComma = true;
            builder.writeName("itemStatusName");
            builder.writeString(inspection.getItemStatusName());
            builder.endObject();
          }
          // Closing the array counts as a written value, so needsComma is true before the outer
          // object closes.
          builder.buffer.append("]");
          builder.needsComma = true;
          builder.endObject();
          Logger.logMessage(builder.toJsonString());
          // The file list and the JSON text go together into one request body for the upload.
          emitter.onNext(AppUtils.buildUploadBody(Constants.FilePathType.IMAGE, imageUris, context, builder.toJsonString()));
        }).flatMap(part -> requestHelper.createApi(EquipmentApi.class).submitScanImage(part));
        requestHelper.requestWithCallback(observable, new FailureCallback<Object>() {
          @Override
          public void onFailure(Throwable throwable, ResponseBean<Object> response) {
            // A network error stores the form offline with status 0. The offline observer in
            // initView then shows the toast and calls activity.a().
            offlineStatus = 0;
            saveOffline();
          }

          @Override
          public void onSuccess(ResponseBean<Object> data) {

            // Only code 200 counts as success: the message is shown, temporary photos are deleted
            // and activity.a() is called. Any other code saves the form offline with status 1. In
            // that case the photo files are kept, because the offline record holds their paths.
            if (data.getCode() == 200) {
              ToastUtils.showToast(data.getMsg());
              deleteTempPhotos();
              activity.a();
            } else {
              offlineStatus = 1;
              saveOffline();
            }
          }
        }, true);
      }
    });

    // the first emission only records how many offline records already exist
    DataRepository.getInstance().queryOfflineAll().observe(this, offlineTables -> {
      if (offlineCount == -1) {
        // A null first emission counts as 0 rows.
        offlineCount = offlineTables == null ? 0 : offlineTables.size();
        return;
      }
      // A count larger than the last one seen means a row was inserted, such as the one written by
      // saveOffline. Example: a baseline of 3 followed by 4 shows the toast chosen by
      // offlineStatus and calls activity.a().
      if (offlineTables.size() > offlineCount) {
        offlineCount = offlineTables.size();
        if (offlineStatus == 0) {
          ToastUtils.showToast(getString(R.string.equipment_offline_commit));
        } else {
          ToastUtils.showToast(getString(R.string.equipment_offline_server_commit));
        }
        activity.a();
      }
    });
  }

  private void loadDeviceInfo() {
    // Looks up local device info by code; the result goes to an InspectionDeviceCallback that
    // holds this fragment.
    DataRepository.getInstance().getObservable("deviceInfo", deviceCode, new InspectionDeviceCallback(this));
  }

  public void showHint(String message, int mode) {
    // Shows a one-button dialog whose click is handled by InspectionClickListener with this
    // fragment and mode.
    AppUtils.showSingleButtonDialog(context, message, null, null, true, new InspectionClickListener(this, mode));
  }

  private int getDeviceId() {
    // Prefers the server entity, then the local device info, and otherwise returns 0.
    return inspectionEntity != null ? inspectionEntity.getDeviceId() : (deviceInfo != null ? deviceInfo.getDeviceId() : 0);
  }

  private void saveOffline() {
    // Mirrors the online JSON fields but with isOffLine set to 1, and stores the item list and
    // photo paths as they are. Name, location and code come from the server entity or, if that is
    // null, from deviceInfo.
    OfflineTable offlineTable = new OfflineTable();

    offlineTable.setDealResult(((EquipmentInspectionDetailPageBinding) binding).desSelf.getValue());
    offlineTable.setDealTime(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
    offlineTable.setDealType(tabIndex + 1);
    offlineTable.setDeviceId(deviceId);
    offlineTable.setExceptionDescription(((EquipmentInspectionDetailPageBinding) binding).des.getValue());
    offlineTable.setIsOffLine(1);
    offlineTable.setRepairUserId(DataProviders.Holder.INSTANCE.getUserStore().getUserId());
    offlineTable.setType(type);
    offlineTable.setTemperature(((EquipmentInspectionDetailPageBinding) binding).temperature.getOriginalStr());
    offlineTable.setVoltage(((EquipmentInspectionDetailPageBinding) binding).voltage.getOriginalStr());
    offlineTable.setElectricity(((EquipmentInspectionDetailPageBinding) binding).current.getOriginalStr());
    offlineTable.setWaterPressure(((EquipmentInspectionDetailPageBinding) binding).waterPressure.getOriginalStr());
    offlineTable.setInfoItemList(inspectionAdapter.getData());
    offlineTable.setImgList(((EquipmentInspectionDetailPageBinding) binding).photoPicker.getData());
    if (inspectionEntity != null) {
      offlineTable.setDeviceNameCode(inspectionEntity.getDeviceNameCode());
      offlineTable.setLocation(inspectionEntity.getLocation());
      offlineTable.setCode(inspectionEntity.getCode());
    } else {
      offlineTable.setDeviceNameCode(deviceInfo.getDeviceNameCode());
      offlineTable.setLocation(deviceInfo.getLocation());
      offlineTable.setCode(deviceInfo.getCode());
    }
    DataRepository.getInstance().insertOne("offlineInspection", offlineTable);
  }

  private void deleteTempPhotos() {
    Observable<String> observable = Observable.<String>create(emitter -> {
      ArrayList<File> images = new ArrayList<>();
      for (String path : ((EquipmentInspectionDetailPageBinding) binding).photoPicker.getData()) {
        images.add(new File(path));
      }
      // Only files under the .SmartPlus folder on external storage are deleted, which is where
      // openCamera writes. Photos at other paths are left in place.
      String prePath = new File(Environment.getExternalStorageDirectory(), ".SmartPlus").getAbsolutePath();
      for (File file : images) {
        if (file.getAbsolutePath().contains(prePath)) {
          if (file.exists()) {
            file.delete();
          }
        }
      }
      emitter.onNext("ok");
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    // logFlush runs once the single "ok" item arrives.
    Disposable disposable = observable.subscribe(s -> Logger.logFlush());
    compositeDisposable.add(disposable);
  }

  public final void switchTab(int tabIndex) {
    // Tapping the current tab does nothing.
    if (this.tabIndex == tabIndex) {
      return;
    }
    // Any index other than 0 or 1 is shown as the right tab. Only the middle tab shows the
    // self-handling description and its divider.
    if (tabIndex == 0) {
      ((EquipmentInspectionDetailPageBinding) binding).left.select();
      ((EquipmentInspectionDetailPageBinding) binding).middle.unselect();
      ((EquipmentInspectionDetailPageBinding) binding).right.unselect();
      ((EquipmentInspectionDetailPageBinding) binding).desSelf.setVisibility(View.GONE);
      ((EquipmentInspectionDetailPageBinding) binding).desSelfDivider.setVisibility(View.GONE);
    } else if (tabIndex == 1) {
      ((EquipmentInspectionDetailPageBinding) binding).left.unselect();
      ((EquipmentInspectionDetailPageBinding) binding).middle.select();
      ((EquipmentInspectionDetailPageBinding) binding).right.unselect();
      ((EquipmentInspectionDetailPageBinding) binding).desSelf.setVisibility(View.VISIBLE);
      ((EquipmentInspectionDetailPageBinding) binding).desSelfDivider.setVisibility(View.VISIBLE);
    } else {
      ((EquipmentInspectionDetailPageBinding) binding).left.unselect();
      ((EquipmentInspectionDetailPageBinding) binding).middle.unselect();
      ((EquipmentInspectionDetailPageBinding) binding).right.select();
      ((EquipmentInspectionDetailPageBinding) binding).desSelf.setVisibility(View.GONE);
      ((EquipmentInspectionDetailPageBinding) binding).desSelfDivider.setVisibility(View.GONE);
    }
    // Stored last, so the early return above compares against the previous tab.
    this.tabIndex = tabIndex;
  }

  /**
   * Left empty; commit reads the grid's current data in whatever order it now holds.
   */
  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

  }

  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
    // Storage and camera permissions are requested together. openCamera runs only when they are
    // granted; otherwise a dialog lists the denied ones.
    AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        .onGranted(this::openCamera)
        .onDenied(list -> PermissionDialogHelper.showDeniedDialog(list, activity))
        .start();
  }

  public void openCamera(List<String> permissions) {
    // The photo folder sits under external storage: .SmartPlus + EquipmentPaths.equipmentPath +
    // separator + "check" for type 1, or "maintain" otherwise.
    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), new StringBuilder(".SmartPlus")
        .append(EquipmentPaths.equipmentPath)
        .append(File.separator)
        .append(type == 1 ? "check" : "maintain")
        .toString()
    );
    // A new helper is created for each capture; its camera file path is what onActivityResult and
    // onSaveInstanceState read.
    photoHelper = new BGAPhotoHelper(takePhotoDir);
    try {
      // 41 is the request code that onActivityResult matches for camera results.
      startActivityForResult(photoHelper.getTakePhotoIntent(), 41);
    } catch (Exception e) {
      // If the capture intent cannot be started, a "not supported" message is shown.
      BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_take_photo);
    }
  }

  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model,
      ArrayList<String> models) {
    try {
      // The file is deleted from disk before the item is removed. Any error is ignored, so the
      // grid still drops the item.
      File file = new File(model);
      if (file.exists()) {
        file.delete();
      }
    } catch (Exception e) {
    }
    sortableNinePhotoLayout.removeItem(position);
  }

  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    // Opens the preview of all grid photos at the tapped position, with request code 21.
    startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(activity)
        .previewPhotos(models) // 当前预览的图片路径集合
        .selectedPhotos(models) // 当前已选中的图片路径集合
        .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
        .currentPosition(position) // 当前预览图片的索引
        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
        .build(), 21);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // Restores the capture path saved in onSaveInstanceState, since photoHelper itself is not
      // kept across recreation.
      restoredCameraFilePath = savedInstanceState.getString("cameraFilePath");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Falls back to the restored path, so the path survives repeated recreation before the camera
    // result returns.
    outState.putString("cameraFilePath", photoHelper != null ? photoHelper.getCameraFilePath() : restoredCameraFilePath);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The capture path names the new file. After process death it comes from the saved state.
    String cameraFilePath = photoHelper != null ? photoHelper.getCameraFilePath() : restoredCameraFilePath;

    if (resultCode == Activity.RESULT_OK) {
      // Only a successful camera result with a known path adds the photo; a cancelled capture
      // leaves the grid as it is.
      if (requestCode == 41 && cameraFilePath != null) {
        ArrayList<String> selectedPhotos = new ArrayList<>(Collections.singletonList(cameraFilePath));
        ((EquipmentInspectionDetailPageBinding) binding).photoPicker.addMoreData(selectedPhotos);

      }

    }
  }

  @Override
  public void onDestroy() {
    // referIndex was prepared in loadData and is released here after the base class cleanup.
    super.onDestroy();
    ((EquipmentInspectionDetailPageBinding) binding).referIndex.release();
  }

}
