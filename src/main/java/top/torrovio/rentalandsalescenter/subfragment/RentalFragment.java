/*
 * Drives a rental-listing form. It reads a house id from its arguments, fetches that listing's
 * detail and option lists, fills the header, condition, base-info, supplement and description
 * sub-views, and lets each field be edited through picker dialogs. initView must run before
 * loadData, because loadData writes to statusView and regionPicker, which initView creates. The
 * fields houseId, realtorId, houseStatus, toolbarImageRes, customName and customPhone are set by
 * loadData or by result callbacks, and are read later by the button and toolbar handlers.
 * submitRental checks each section in turn, stops at the first error with a toast, and otherwise
 * posts every value as one JSON body.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.TextureMapView;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.OptionPicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jaaksi.pickerview.widget.BasePickerView;

import o.a.a.location.LocationHelper;
import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import dravelor.ui.ConditionUtils;
import app.session.DataProviders;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import app.network.request.FailureCallback;
import app.util.Logger;
import app.util.ToastUtils;
import app.common.util.AppUtils;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import top.torrovio.rentalandsalescenter.R;
import app.dorbevik.api.RentalSalesApi;
import rental.callbacks.RentalAreaCallback;
import rental.callbacks.RentalPublishCallback;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterRentalBinding;
import rental.dialogs.GridFilterDialog;
import rental.dialogs.CascadingPickerDialog;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity.ImageVOListBean;
import top.torrovio.rentalandsalescenter.entity.RealtorBean;
import top.torrovio.rentalandsalescenter.entity.RentalBean;
import picker.decor.LocationForwarder;
import picker.decor.PickerStyleConfigurator;
import top.torrovio.rentalandsalescenter.viewmodel.RentalViewModel;

/**
 * Binds the rental layout to RentalViewModel. The view model holds the option lists (decoration,
 * lease type, orientation, pay type, sex limit, support, yes/no, room/hall/bathroom) that the
 * pickers show and that submitRental uses to map display names back to ids.
 */
public class RentalFragment extends BaseSupportFragment<RentalandsalescenterRentalBinding, RentalViewModel> {
    /**
     * Last OptionPicker built by any of the picker methods. Each call replaces it, so only the
     * most recent picker is reachable through this field.
     */
    public OptionPicker dialogPicker;
    /**
     * Created once in initView and set as the interceptor of every OptionPicker built here, so all
     * pickers share one style.
     */
    public PickerStyleConfigurator pickerStyle;
    /**
     * Dialog shell for the current OptionPicker. It is recreated on each picker call before the
     * picker is built, so it is non-null whenever needDialog is computed from it.
     */
    public DefaultPickerDialog pickerDialogHolder = null;

    /**
     * Cascading area picker. Its selectedId carries the chosen area id; loadData seeds it from the
     * listing and submitRental reads it as areaId.
     */
    public CascadingPickerDialog regionPicker;
    /**
     * Id sent to getLeaseDetail and sent back as id when saving. A value of 0 or less turns on the
     * location lookup in initView, and loadData overwrites it with the id in the returned detail.
     */
    public int houseId = 0;
    public int realtorId = 0;
    /**
     * Copy of the argument id taken in initView. Unlike houseId it is not overwritten by loadData,
     * and it is the id passed to the process and invalidate screens.
     */
    public int sourceId = 0;
    public EvaluationView statusView;
    public String city;
    public LocationHelper locationManager;
    /**
     * Passed to every sub-view's edit-mode setter and to ProcessFragment. This class never assigns
     * it after its initial 0.
     */
    public int editMode = 0;
    /**
     * Set from the detail's status in loadData. The publish button refuses to submit when the
     * status is 10 and no realtor has been chosen.
     */
    public int houseStatus = 0; //根据不同状态展示不同按钮和提示语
    /**
     * 10001 means browse images (up to 9) and 999 means the single thumbnail. onActivityResult
     * routes the uploaded URLs by this same code.
     */
    public int photoRequestCode = 0; //上传图片code (当前有缩略图和浏览图)
    /**
     * Also decides what a right toolbar click opens: base_download opens the process screen, and
     * any other value opens the history list.
     */
    public int toolbarImageRes = 0;//根据不同的 状态切换右上角图片
    /**
     * Client phone and name from the loaded detail, passed to IntentListFragment when the history
     * icon is tapped.
     */
    public String customPhone = "";
    public String customName = "";
    /**
     * Read from the "history" argument, defaulting to true. When false, no history icon is set for
     * statuses 40, 50, 60, 70 and 80.
     */
    public boolean showHistory = true; //是否显示历史记录
    /**
     * Set to 9 or 1 in onPhotoAction. The photo picker is allowed this number minus the count
     * passed in, for example 9 - 4 = 5 more browse images.
     */
    public int maxPhotoCount = 0; //最大图片数

    public LocationForwarder locationListener;
    /**
     * Set on the first non-null fix. Later callbacks return early, so the location listener calls
     * setDetail at most once.
     */
    public boolean locationResolved = false; //确保定位能返回一次数据

    /**
     * Stores the id under "id" only. With no "history" key, initView falls back to showHistory =
     * true.
     */
    public static RentalFragment newInstance(int houseId) {

        final Bundle bundle = new Bundle();
        bundle.putInt("id", houseId);
        final RentalFragment rentalFragment = new RentalFragment();
        rentalFragment.setArguments(bundle);

        return rentalFragment;
    }

    /**
     * Same as newInstance, but also stores the showHistory flag under "history".
     */
    public static RentalFragment newInstanceWithHistory(int houseId, boolean showHistory) {
        final Bundle bundle = new Bundle();
        bundle.putInt("id", houseId);
        bundle.putBoolean("history", showHistory);
        final RentalFragment rentalFragmen = new RentalFragment();
        rentalFragmen.setArguments(bundle);

        return rentalFragmen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rentalandsalescenter_rental;
    }

    @Override
    public int getVariableId() {
        return 133;
    }

    @Override
    public RentalViewModel createViewModel() {
        // Uses ViewModelProvider(this), so the view model is scoped to this fragment and is not
        // shared with other fragments.
        return new ViewModelProvider(this).get(RentalViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.rentalandsalescenter_rental_title);
    }

    @Override
    public void loadData() {

        // Requests the detail for the houseId that initView read from the arguments. The response
        // carries both the listing and every option list the pickers need.
        final Observable<ResponseBean<RentalBean>> leaseDetail = requestHelper.createApi(RentalSalesApi.class).getLeaseDetail(houseId);
        requestHelper.requestWithCallback(leaseDetail, new FailureCallback<RentalBean>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<RentalBean> responseBean) {
                // Any failure replaces the content with the error state. Its retry button was
                // hidden when the status view was built in initView.
                statusView.showError();
            }

            @Override
            public void onSuccess(ResponseBean<RentalBean> responseBean) {
                final RentalBean data = responseBean.getData();
                RentalBean.HouseMineLeaseDetailVOBean houseLeaseDetailVO;
                RealtorBean realtor;

                // A null payload shows the empty state. A payload without a listing block still
                // fills the option lists and shows the content.
                if (data != null) {
                    final boolean isEdit = data.isIsEdit();
                    final boolean changeRealtor = data.isChangeRealtor();
                    // The server's changeRealtor flag decides whether the header lets the user
                    // pick another realtor.
                    binding.mHeaderView.setCanChangeRealtor(changeRealtor);

                    final List<ConditionItem> decorateTypeList = data.getDecorateTypeList();
                    // Option lists go into the view model first. Lookups further down (payType,
                    // support) and every picker dialog read them from there.
                    viewModel.decorationList.setValue(decorateTypeList);

                    final List<ConditionItem> leaseTypeList = data.getLeaseTypeList();
                    viewModel.leaseType.setValue(leaseTypeList);

                    final List<ConditionItem> orientationList = data.getOrientationList();
                    viewModel.orientationList.setValue(orientationList);

                    final List<ConditionItem> payTypeList = data.getPayTypeList();
                    viewModel.payType.setValue(payTypeList);

                    final List<ConditionItem> sexLimitList = data.getSexLimitList();
                    viewModel.sexLimit.setValue(sexLimitList);

                    final List<ConditionItem> supportList = data.getSupportList();
                    viewModel.support.setValue(supportList);

                    // All five sections get the same editable flag from the server; three of them
                    // also receive editMode.
                    binding.baseInfoHeaderView.setEditMode(editMode, isEdit);
                    binding.baseInfoView.setEditMode(editMode, isEdit);
                    binding.baseInfoFooterView.setMode(editMode, isEdit);
                    binding.baseInfoComFooterView.setEditable(isEdit);
                    binding.mHeaderView.setEditMode(editMode, isEdit);

                    // 1.租赁经纪人
                    realtor = data.getRealtor();
                    if (realtor != null) {
                        final String avatar = realtor.getAvatar();
                        final String realName = realtor.getRealName();
                        binding.mHeaderView.setPersonInfo(realName, avatar);

                        // Kept so the publish check, and PersonFragment (started with this id),
                        // know the current realtor.
                        realtorId = realtor.getId();
                    }

                    // 2.房源详情
                    houseLeaseDetailVO = data.getHouseLeaseDetailVO();
                    if (houseLeaseDetailVO != null) {
                        // Overwrites houseId with the server's id, which is what submitRental
                        // sends back as id.
                        houseId = houseLeaseDetailVO.getId();
                        customPhone = houseLeaseDetailVO.getCustomPhone();
                        customName = houseLeaseDetailVO.getCustomName();

                        // 根据不同状态展示不同按钮和提示语
                        boolean isRenting = false;
                        final int status = houseLeaseDetailVO.getStatus();

                        houseStatus = status;

                        // Status 10 switches the header into person mode; the same status later
                        // makes publish require a realtor id above 0.
                        if (status == 10) {
                            binding.mHeaderView.setPerson(true);
                        }

                        // Status 30 hides the invalidate and publish buttons, marks the listing as
                        // renting, and sets the download icon, whose toolbar click opens
                        // ProcessFragment.
                        if (status == 30) {
                            binding.invalidButton.setVisibility(View.GONE);
                            binding.publishButton.setVisibility(View.GONE);
                            isRenting = true;// 上面应该显示下载按钮

                            toolbarImageRes = R.drawable.base_download;
                            statusBarToolbar.setRightImg(toolbarImageRes);
                        }

                        // These five statuses hide the whole bottom button bar and set the history
                        // icon only when showHistory is true.
                        if (status == 40 || status == 50 || status == 60 || status == 70 || status == 80) {
                            if (showHistory) {
                                toolbarImageRes = R.drawable.rentalandsalescenter_history;
                                statusBarToolbar.setRightImg(toolbarImageRes);
                            }

                            binding.bottomLayout.setVisibility(View.GONE);
                        }

                        // With invalidate and publish hidden, 120dp margins on each side narrow
                        // the commit button. The cast assumes its parent is a LinearLayout.
                        if (isRenting) {
                            int margin = AppUtils.dpToPx(120);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.commitButton.getLayoutParams();
                            lp.leftMargin = margin;
                            lp.rightMargin = margin;
                            binding.commitButton.setLayoutParams(lp);
                        }

                        binding.mHeaderView.setData(status);
                        // 佣金
                        final String agentAmount = houseLeaseDetailVO.getAgentAmount();
                        binding.mHeaderView.setAgentAmount(agentAmount);

                        // 区域id
                        regionPicker.selectedId = houseLeaseDetailVO.getAreaId();

                        // These locals shadow the customName and customPhone fields assigned above
                        // and hold the same values.
                        final String customName = houseLeaseDetailVO.getCustomName();
                        final String customPhone = houseLeaseDetailVO.getCustomPhone();
                        final String code = houseLeaseDetailVO.getCode();
                        binding.mHeaderView.setNameAndTel(customName, customPhone);
                        binding.mHeaderView.setNumber(code);

                        final String reasonContent = houseLeaseDetailVO.getFailReason();
                        // Status 50 labels the reason as a cancellation reason; every other status
                        // uses the failure-reason label.
                        final String reasonName = status == 50 ? "取消原因" : "失败原因";
                        binding.mHeaderView.setReasonInfo(reasonName, reasonContent);

                        // 3.房源情况
                        final LinkedList<String> typeContent = new LinkedList<>();

                        final String title = houseLeaseDetailVO.getTitle();
                        typeContent.add(title);
                        // The top flag is shown as yes/no text. submitRental maps it back through
                        // yesNoList and compares the resulting id with 1.
                        if (houseLeaseDetailVO.isTop()) {
                            typeContent.add("是");
                        } else {
                            typeContent.add("否");
                        }

                        final int leaseType = houseLeaseDetailVO.getLeaseType();
                        // Server ids become display names here, and submitRental reverses this
                        // with findIdByName, so each name in a list must map back to one id.
                        final String leaseTypeName = ConditionUtils.findNameById(leaseTypeList, leaseType);

                        typeContent.add(leaseTypeName);

                        if (leaseType == 1) { //性别限制
                            final String sexLimitName = ConditionUtils.findNameById(sexLimitList, houseLeaseDetailVO.getSexLimit());
                            typeContent.add(sexLimitName);
                        }
                        binding.baseInfoHeaderView.setData(typeContent);

                        // 4.基本信息
                        //楼盘名称
                        final String communityName = houseLeaseDetailVO.getCommunityName();
                        //房屋面积
                        final String houseArea = houseLeaseDetailVO.getHouseArea();
                        // 区域
                        final String areaname = houseLeaseDetailVO.getAreaName();
                        // 楼层
                        final String floor = houseLeaseDetailVO.getFloor();
                        //总楼层
                        final String floorTotal = houseLeaseDetailVO.getFloorTotal();
                        //房屋朝向
                        final int orientation = houseLeaseDetailVO.getOrientation();
                        final String orientationName = ConditionUtils.findNameById(orientationList, orientation);
                        //房型
                        final String houseType = houseLeaseDetailVO.getChamberNum() + "室" + houseLeaseDetailVO.getHallNum() + "厅" + houseLeaseDetailVO.getBathroomNum() + "卫";
                        //装修程度
                        final int decorateType = houseLeaseDetailVO.getDecorateType();
                        final String decorateTypeName = ConditionUtils.findNameById(decorateTypeList, decorateType);
                        //幢
                        final String building = houseLeaseDetailVO.getBuilding();
                        //单元
                        final String unit = houseLeaseDetailVO.getUnit();
                        //室
                        final String room = houseLeaseDetailVO.getRoom();
                        // Fixed order: 0 community, 1 area size, 2 region, 3 floor, 4 total
                        // floors, 5 orientation, 6 room type such as "3室2厅1卫", 7 decoration, 8
                        // building, 9 unit, 10 room. setFieldText and submitRental use these same
                        // indexes.
                        final List<String> houseContent = Arrays.asList(communityName, String.valueOf(houseArea), areaname,
                                floor, floorTotal, orientationName, houseType, decorateTypeName, building, unit, room);
                        binding.baseInfoView.setData(houseContent);

                        // 5. 补充信息
                        // 租金
                        final String rentAmount = houseLeaseDetailVO.getRentAmount();
                        // 付款方式
                        final List<ConditionItem> value = viewModel.payType.getValue();
                        // Pay type name is looked up in the list just stored in the view model,
                        // which is the same data as payTypeList.
                        final int payType = houseLeaseDetailVO.getPayType();
                        final String payTypeName = ConditionUtils.findNameById(value, payType);

                        // 配套设施
                        final String support = houseLeaseDetailVO.getSupport();
                        // support is a comma-separated id string. For example, "2,5" becomes items
                        // (2, name of 2) and (5, name of 5) from the support list; an empty or
                        // null string leaves the list empty.
                        final LinkedList<ConditionItem> list = new LinkedList<>();
                        if (!TextUtils.isEmpty(support)) {
                            final String[] supportId = support.split(",");
                            for (String id : supportId) {
                                final int supportIdInt = Integer.parseInt(id);
                                final String supportName = ConditionUtils.findNameById(viewModel.support.getValue(), supportIdInt);
                                list.add(new ConditionItem(supportIdInt, supportName));
                            }
                        }
                        // Rent, pay type name and selected facilities go to the footer.
                        // showFeaturePicker later calls this with null rent and pay type and a new
                        // facility list.
                        binding.baseInfoFooterView.setRentalData(rentAmount, payTypeName, list);

                        // 6.房源简介
                        // 经纬度
                        final double lat = houseLeaseDetailVO.getLat();
                        final double lon = houseLeaseDetailVO.getLon();
                        // 简介
                        final String description = houseLeaseDetailVO.getDescription();
                        // 浏览图list
                        final List<ImageVOListBean> imageList = houseLeaseDetailVO.getImageList();
                        final ArrayList<String> imageLists = new ArrayList<>();
                        // Only the path of each image is kept for the browse-image gallery.
                        for (ImageVOListBean imageVOListBean : imageList) {
                            imageLists.add(imageVOListBean.getPath());
                        }
                        final double[] doubles = {lat, lon};
                        // Passes true here, whereas the location and map-search paths pass false
                        // with null description and images.
                        binding.baseInfoComFooterView.setDetail(doubles, description, imageLists, true);

                        // 设置缩略图
                        final String thumbnail = houseLeaseDetailVO.getThumbnail();
                        // A thumbnail is added only when present, so the thumbnail picker stays
                        // empty for listings without one.
                        if (!TextUtils.isEmpty(thumbnail)) {
                            final ArrayList<String> strings = new ArrayList<>();
                            strings.add(thumbnail);
                            binding.baseInfoComFooterView.thumbnailPicker.addMoreData(strings);
                        }

                        // 时间 创建时间+完成时间
                        final String ctDate = houseLeaseDetailVO.getCtDate();
                        final String finishTime = houseLeaseDetailVO.getFinishTime();
                        // Creation and finish dates are shown together as a range.
                        binding.baseInfoComFooterView.setDateRange(ctDate, finishTime);

                        // 押金
                        final String depositAmount = houseLeaseDetailVO.getDepositAmount();
                        binding.baseInfoComFooterView.setPrice(depositAmount);
                    }

                    // Content is shown whenever the payload exists, even if its detail block was
                    // null.
                    statusView.showContent();
                } else {
                    statusView.showEmpty();
                }
            }
        }, false);
    }

    @Override
    public void initView() {
        // Arguments give the house id (default 0) and showHistory (default true). sourceId keeps
        // this first id for the process and invalidate screens.
        if (getArguments() != null) {
            houseId = getArguments().getInt("id", 0);
            showHistory = getArguments().getBoolean("history", true);
            sourceId = houseId;
        }

        // A positive id means an existing listing, which gets the alternate toolbar title.
        if (houseId > 0) {
            statusBarToolbar.setTitle(getString(R.string.rentalandsalescenter_intent));
        }

        // Only a new listing (id 0 or less) asks for fine and coarse location. On grant,
        // startLocation fills the map with the device position.
        if (houseId <= 0) {
            com.yanzhenjie.permission.runtime.option.RuntimeOption option = com.yanzhenjie.permission.AndPermission.with(this).runtime();
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            com.yanzhenjie.permission.runtime.PermissionRequest permissionRequest = option.permission(permissions);
            // AndPermission hands the granted permission list to the action, which matches
            // startLocation's List parameter.
            com.yanzhenjie.permission.Action grantedAction = (com.yanzhenjie.permission.Action<List>) this::startLocation;
            permissionRequest.onGranted(grantedAction);
            permissionRequest.onDenied(list -> d.a.a.a.g.f_2.m1(list, activity));
            permissionRequest.start();
        }

        pickerStyle = new PickerStyleConfigurator(context);

        statusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.ToolbarClickListener() {
            @Override
            public void onRightClick() {
                // The icon resource set in loadData is compared here. The download icon opens
                // ProcessFragment with sourceId and editMode; any other value, including 0 before
                // any icon is set, opens the history list for the client's phone and name.
                if (toolbarImageRes == R.drawable.base_download) {
                    Logger.logMessage("three point");
                    startFragmentInParent(ProcessFragment.newInstance(sourceId, editMode));
                } else {
                    Logger.logMessage("history");
                    // 历史记录
                    startFragmentInParent(IntentListFragment.newInstance(customPhone, customName));
                }
            }

            @Override
            public void onBackClick() {
                RentalFragment.this.activity.a();
            }
        });

        // Button styling depends only on whether a positive id was passed in, not on status;
        // loadData later hides buttons by status.
        final boolean isHaveHouseId = (houseId > 0);
        ConditionUtils.styleButtons(isHaveHouseId, binding.invalidButton, binding.commitButton, binding.publishButton, binding.updateButton, binding.bottomLayout);

        // Wraps containerLayout with loading, empty, error and content states, with the empty and
        // error buttons hidden, and stays in loading until loadData answers.
        final EvaluationView.ListConfigBuilder statusBuilder = new EvaluationView.ListConfigBuilder(binding.containerLayout);
        statusBuilder.emptyButtonVisible = false;
        statusBuilder.errorButtonVisible = false;
        statusView = statusBuilder.build();
        statusView.showLoading();

        regionPicker = new CascadingPickerDialog(context);
        // The listener receives either ("confirm", area text), which writes the text into
        // base-info field 2, or a numeric type and value. For example, ("12", "1") requests area
        // conditions for 12 and passes layer 1 to RentalAreaCallback.
        regionPicker.listener = (type, value) -> {
            if (type.equals("confirm")) {
                binding.baseInfoView.setFieldText(value, 2);
                return;
            }
            final int layer = Integer.parseInt(value);
            requestHelper.requestWithCallback(((RentalSalesApi) getService(RentalSalesApi.class)).getAreaConditions(Integer.parseInt(type)), new RentalAreaCallback(this, layer), false);
        };
        // Called here, before showBaseInfoPicker touches titleView, so the dialog's views are set
        // up before first use.
        regionPicker.onCreate(null);

        binding.updateButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // 保存按钮,不发布
                submitRental(RentalFragment.this, false);
            }
        });

        binding.publishButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Publishing a status-10 listing requires a chosen realtor; the update and commit
                // buttons skip this check.
                if (houseStatus == 10 && realtorId <= 0) {
                    ToastUtils.showToast("请选择负责人");
                    return;
                }
                // 发布按钮
                submitRental(RentalFragment.this, true);
            }
        });

        // Opens InvalidFragment for sourceId with status 70 and its title; nothing is submitted
        // from here.
        binding.invalidButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // 意向作废
                startFragmentInParent(InvalidFragment.createWithStatusAndTitle(sourceId, 70, "意向作废"));
            }
        });

        // Commit saves without publishing, the same as update.
        binding.commitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                submitRental(RentalFragment.this, false);
            }
        });

        // Only the "person" event is handled. It opens PersonFragment with the current realtor,
        // and the choice returns through onFragmentResult under request code 199.
        binding.mHeaderView.setClickCall((type, value) -> {
            if (type.equals("person")) {
                startFragmentForResultInParent(PersonFragment.newInstance(realtorId), 199);
            }
        });

        // Each section routes clicks to its own picker with the field's name and current text. The
        // name decides which list and which target field the picker uses.
        binding.baseInfoView.setClickCall(this::showBaseInfoPicker);

        // 给item设置监听
        binding.baseInfoHeaderView.setClickCall(this::showConditionPicker);

        binding.baseInfoFooterView.setClickCall(this::showFeaturePicker);

        // The footer gets the enclosing scroll view and sends photo, thumbnail and map-search
        // clicks to onPhotoAction.
        binding.baseInfoComFooterView.setNestedScrollView(binding.scrollView);
        binding.baseInfoComFooterView.setClickCall(this::onPhotoAction);
    }

    /**
     * 开启定位
     *
     * @param permissions 权限
     */
    public void startLocation(List permissions) {
        // 开启定位
        locationListener = new LocationForwarder(location -> {
            // Stops updates on the first callback, before any checks, so even a null fix ends the
            // location request.
            locationManager.stopLocation();
            if (location == null)
                return;

            if (locationResolved) {
                return;
            }

            locationResolved = true;

            // A server-error fix still sets locationResolved, so one failed fix ends location for
            // this screen. Other fixes store the city for map search and pass [latitude,
            // longitude] to the footer.
            if (location.getLocType() != BDLocation.TypeServerError) {
                double[] latLng = {0, 0};
                city = location.getCity();
                latLng[0] = location.getLatitude();
                latLng[1] = location.getLongitude();
                Logger.logMessage("latLng:" + latLng[0] + ":" + latLng[1]);
                binding.baseInfoComFooterView.setDetail(latLng, null, null, false);
            }
        });

        // Uses the app-wide helper from BaseApp. The listener is registered on the static client
        // before starting, and onDestroyView unregisters it.
        locationManager = BaseApp.instance.moduleHelper;
        LocationHelper.locationClient.registerLocationListener(locationListener);
        locationManager.startLocation();

    }

    /**
     * 房源基本信息的Picker
     *
     * @param name name
     */
    public void showBaseInfoPicker(String name, String oldValue) {
        // The title defaults to the field name; the decoration branch replaces it, and unknown
        // names blank it.
        String title = name;
        pickerDialogHolder = new DefaultPickerDialog(context);
        Logger.logMessage("name:" + name + " value:" + oldValue);

        // Region uses its own cascading dialog rather than an OptionPicker, and clears that
        // dialog's title first.
        if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_base_region))) {
            // 点击区域
            regionPicker.titleView.setText("");
            regionPicker.show();
            return;
        }

        final List<ConditionItem> value0;
        final List<ConditionItem> value1;
        final List<ConditionItem> value2;
        OptionPicker.OnOptionSelectListener pickerCallback;
        int layerNumber;
        String[] selectOption;

        if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_base_dir))) {
            // 朝向
            value0 = viewModel.orientationList.getValue();
            // Orientation writes the chosen name into field 5.
            pickerCallback = (optionPicker, selectedIndex, selectedValue) -> {
                final ConditionItem conditionItem = (ConditionItem) optionPicker.getSelectedOptions()[0];
                binding.baseInfoView.setFieldText(conditionItem.getName(), 5);
            };
            value1 = null;
            value2 = null;
            layerNumber = 1;
        } else if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_base_type))) {
            // 房型
            value0 = viewModel.roomList.getValue();
            value1 = viewModel.hallList.getValue();
            value2 = viewModel.bathroomList.getValue();

            // Room type joins the three chosen names, in column order, into field 6.
            pickerCallback = (optionPicker, selectedIndex, selectedValue) -> {
                final ConditionItem conditionItem0 = (ConditionItem) optionPicker.getSelectedOptions()[0];
                final ConditionItem conditionItem1 = (ConditionItem) optionPicker.getSelectedOptions()[1];
                final ConditionItem conditionItem2 = (ConditionItem) optionPicker.getSelectedOptions()[2];
                binding.baseInfoView.setFieldText(conditionItem0.getName() + conditionItem1.getName() + conditionItem2.getName(), 6);
            };

            layerNumber = 3;
        } else {
            // A name other than orientation, room type, region or "other" gets an empty title,
            // null data and no callback. The "other" name means decoration and writes field 7.
            if (!name.equals("other")) {
                title = "";
                value0 = null;
                pickerCallback = null;
                value1 = null;
            } else {
                // 装修程度
                value0 = viewModel.decorationList.getValue();
                pickerCallback = (optionPicker, selectedIndex, selectedValue) -> {
                    final ConditionItem conditionItem = (ConditionItem) optionPicker.getSelectedOptions()[0];
                    binding.baseInfoView.setFieldText(conditionItem.getName(), 7);
                };
                title = "装修程度";
                value1 = null;
            }
            value2 = null;
            layerNumber = 1;
        }

        // 设置picker数据
        final OptionPicker picker = new OptionPicker(context, layerNumber, pickerCallback, null);
        // pickerDialogHolder was just created, so needDialog is true and the picker shows inside
        // that dialog.
        picker.needDialog = pickerDialogHolder != null;
        picker.iPickerDialog = pickerDialogHolder;
        picker.initPickerView();
        picker.mFormatter = null;
        picker.mInterceptor = pickerStyle;
        // One picker view is created per hierarchy level, and each one reports selection and
        // formatting back to the picker itself.
        for (int i = 0; i < picker.mHierarchy; i++) {
            BasePickerView view = picker.createPickerView(i, 1.0F);
            view.setOnSelectedListener(picker);
            view.setFormatter(picker);
        }
        dialogPicker = picker;
        // 设置选中项
        selectOption = new String[layerNumber];

        // For room type, the old text is split by character position. For example, "3室2厅1卫" gives
        // "3", "2" and "1", which relies on single-character counts.
        if (layerNumber > 1) {
            if (!TextUtils.isEmpty(oldValue)) {
                selectOption[0] = oldValue.substring(0, 1);
                selectOption[1] = oldValue.substring(2, 3);
                selectOption[2] = oldValue.substring(4, 5);
            }
        } else {
            // Single-column pickers preselect by id. The old name is mapped back through value0,
            // so a decoration name becomes its id string.
            if (!TextUtils.isEmpty(oldValue)) {
                selectOption[0] = String.valueOf(ConditionUtils.findIdByName(value0, oldValue));
            }
        }

        dialogPicker.mPickerContainer.setPadding(0, 0, 0, 0);
        pickerDialogHolder.mTvTitle.setText(title);
        // value1 and value2 are null in the single-column cases.
        dialogPicker.setData(value0, value1, value2);
        // Preselection is applied only when the field already has text.
        if (!TextUtils.isEmpty(oldValue)) {
            dialogPicker.setSelectedWithValues(selectOption);
        }

        pickerDialogHolder.mBtnConfirm.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
        dialogPicker.show();
    }


    /**
     * Builds a single-column picker for the condition header: lease type, top flag or, for any
     * other name, sex limit. The choice is written back as the chosen name, not its id.
     */
    public void showConditionPicker(String name, String oldValue) {
        Logger.logMessage("name:" + name + " value:" + oldValue);
        pickerDialogHolder = new DefaultPickerDialog(context);
        final List<ConditionItem> data;
        OptionPicker.OnOptionSelectListener pickerCallback;

        if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_header_type))) {
            // 房源类型
            data = viewModel.leaseType.getValue();
            pickerCallback = (optionPicker, selectedIndex, selectedValue) -> {
                final ConditionItem conditionItem = (ConditionItem) optionPicker.getSelectedOptions()[0];
                binding.baseInfoHeaderView.setType(conditionItem.getName());
            };

        } else if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_istop))) {
            // 是否置顶
            data = viewModel.yesNoList.getValue();
            pickerCallback = (optionPicker, selectedIndex, selectedValue) -> {
                final ConditionItem conditionItem = (ConditionItem) optionPicker.getSelectedOptions()[0];
                binding.baseInfoHeaderView.setIsTop(conditionItem.getName());
            };

        } else {
            // 性别限制
            data = viewModel.sexLimit.getValue();
            pickerCallback = (optionPicker, selectedIndex, selectedValue) -> {
                final ConditionItem conditionItem = (ConditionItem) optionPicker.getSelectedOptions()[0];
                binding.baseInfoHeaderView.setLimit(conditionItem.getName());
            };
        }
        final OptionPicker picker = new OptionPicker(context, 1, pickerCallback, null);
        picker.needDialog = pickerDialogHolder != null;
        picker.iPickerDialog = pickerDialogHolder;
        picker.initPickerView();
        picker.mFormatter = null;
        picker.mInterceptor = pickerStyle;
        for (int i = 0; i < picker.mHierarchy; i++) {
            BasePickerView view = picker.createPickerView(i, 1.0F);
            view.setOnSelectedListener(picker);
            view.setFormatter(picker);
        }
        dialogPicker = picker;

        // 设置选中项
        final String[] selectOption = new String[1];
        // Preselection needs both old text and a loaded list. When the list is null, the single
        // slot stays null.
        if (!TextUtils.isEmpty(oldValue)) {
            if (data != null) {
                selectOption[0] = String.valueOf(ConditionUtils.findIdByName(data, oldValue));
            }
        }

        dialogPicker.mPickerContainer.setPadding(0, 0, 0, 0);
        // The dialog title is the field name itself.
        pickerDialogHolder.mTvTitle.setText(name);
        dialogPicker.setData(data);

        if (!TextUtils.isEmpty(oldValue)) {
            dialogPicker.setSelectedWithValues(selectOption);
        }

        pickerDialogHolder.mBtnConfirm.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
        dialogPicker.show();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            // 199 is the code PersonFragment was started with. Its result bundle carries the
            // chosen RealtorBean under "data", which updates the header and realtorId.
            if (requestCode == 199) {
                RealtorBean result = (RealtorBean) data.getSerializable("data");
                if (result != null) {
                    binding.mHeaderView.setPersonInfo(result.getRealName(), result.getAvatar());
                    realtorId = result.getId();
                }
            }

            // 222 pairs with the map search started in onPhotoAction. Result code 12354 must also
            // match before the returned "latLng" array replaces the map position.
            if (requestCode == 222 && resultCode == 12354) {
                final double[] result = data.getDoubleArray("latLng");
                binding.baseInfoComFooterView.setDetail(result, null, null, false);
            }
        }
    }

    /**
     * 补充信息的picker
     */
    public void showFeaturePicker(String name, String oldValue) {
        Logger.logMessage("name:" + name + " value:" + oldValue);
        // Facilities use a multi-select grid dialog. Its callback replaces the view model's
        // support list with the returned list and shows the chosen ids; names other than the
        // facilities and pay-type labels do nothing.
        if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_appliances))) {
            GridFilterDialog dialog = new GridFilterDialog(context);
            dialog.callback = (result, ids) -> {
                viewModel.support.setValue(result);
                binding.baseInfoFooterView.setRentalData(null, null, ids);
            };
            // onCreate(null) runs before titleView and setItems are touched. The confirm button is
            // recoloured after show, behind a null check.
            dialog.onCreate(null);
            dialog.titleView.setText(name);
            dialog.setItems(viewModel.support.getValue());
            dialog.show();

            final TextView confirmView = dialog.confirmButton;
            if (confirmView != null) {
                confirmView.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
            }

        } else if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_pay_type_tip))) {
            // 付款方式
            pickerDialogHolder = new DefaultPickerDialog(context);
            // Pay type follows the same single-column picker setup as the other pickers and writes
            // the chosen name to the footer.
            final OptionPicker.OnOptionSelectListener pickerCallback = (optionPicker, selectedIndex, selectedValue) -> {
                final ConditionItem conditionItem = (ConditionItem) optionPicker.getSelectedOptions()[0];
                binding.baseInfoFooterView.setPayType(conditionItem.getName());
            };
            final OptionPicker picker = new OptionPicker(context, 1, pickerCallback, null);
            picker.needDialog = pickerDialogHolder != null;
            picker.iPickerDialog = pickerDialogHolder;
            picker.initPickerView();
            picker.mFormatter = null;
            picker.mInterceptor = pickerStyle;
            for (int i = 0; i < picker.mHierarchy; i++) {
                BasePickerView view = picker.createPickerView(i, 1.0F);
                view.setOnSelectedListener(picker);
                view.setFormatter(picker);
            }
            dialogPicker = picker;
            // 设置选中项
            final String[] selectOption = new String[1];
            if (!TextUtils.isEmpty(oldValue)) {
                if (viewModel.payType.getValue() != null) {
                    selectOption[0] = String.valueOf(ConditionUtils.findIdByName(viewModel.payType.getValue(), oldValue));
                }
            }


            dialogPicker.mPickerContainer.setPadding(0, 0, 0, 0);
            pickerDialogHolder.mTvTitle.setText(name);
            dialogPicker.setData(viewModel.payType.getValue());
            if (!TextUtils.isEmpty(oldValue)) {
                dialogPicker.setSelectedWithValues(selectOption);
            }
            pickerDialogHolder.mBtnConfirm.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
            dialogPicker.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with an Intent is treated as photo-picker output, whatever the request or
        // result code. The request code only decides where the uploaded URLs go.
        if (data != null) {
            final ArrayList<String> files = BGAPhotoPickerActivity.getSelectedPhotos(data);
            final LinkedList<File> fileLL = new LinkedList<>();
            // Selected paths are wrapped as Files and uploaded together in one request.
            for (String file : files) {
                fileLL.add(new File(file));
            }

            final Observable<ResponseBean<FileUrlEntity>> responseBeanApiCall = AppUtils.uploadFiles(fileLL, context);
            requestHelper.requestWithCallback(responseBeanApiCall, new FailureCallback<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> responseBean) {
                    // On failure, the message from the response is shown.
                    ToastUtils.showToast(responseBean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> responseBean) {
                    final FileUrlEntity data = responseBean.getData();
                    if (data != null) {
                        final LinkedList<String> url = data.getUrl();
                        // 999 adds the URLs to the thumbnail picker and 10001 to the browse-image
                        // picker, matching photoRequestCode from onPhotoAction. Other codes upload
                        // but add nothing.
                        if (requestCode == 999) {
                            binding.baseInfoComFooterView.thumbnailPicker.addMoreData(new ArrayList<>(url));
                        } else if (requestCode == 10001) {
                            binding.baseInfoComFooterView.imagePicker.addMoreData(new ArrayList<>(url));
                        }
                    }
                }
            }, false);
        }
    }


    @Override
    public void onDestroyView() {
        // locationManager is set only when startLocation ran, so existing listings skip this step.
        // It is nulled so a later call does nothing.
        if (locationManager != null) {//关闭定位,移除定位请求
            locationManager.stopLocation();
            LocationHelper.locationClient.unRegisterLocationListener(locationListener);
            locationManager = null;
        }

        // The map view's lifecycle is forwarded: my-location display is turned off first, then the
        // view is destroyed, before super tears down the fragment view.
        binding.baseInfoComFooterView.getMapView().getMap().setMyLocationEnabled(false);
        binding.baseInfoComFooterView.getMapView().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause to the map view when the footer has one; onResume mirrors this.
        final TextureMapView mapView = binding.baseInfoComFooterView.getMapView();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final TextureMapView mapView = binding.baseInfoComFooterView.getMapView();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * "search" opens SearchFragment with the current position and city under code 222. "add_pic"
     * and "add_thumbnail" set the request code and limit, then ask for storage and camera
     * permission and open the photo picker.
     */
    public void onPhotoAction(String type, String length) {
        if (type.equals("search")) {
            startFragmentForResultInParent(SearchFragment.newInstance(binding.baseInfoComFooterView.getLatLng(), city), 222);
            return;
        }

        // Any other type keeps the request code and limit from the previous call.
        if (type.equals("add_pic")) {
            photoRequestCode = 10001;
            maxPhotoCount = 9;
        } else if (type.equals("add_thumbnail")) {
            photoRequestCode = 999;
            maxPhotoCount = 1;
        }

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        com.yanzhenjie.permission.runtime.PermissionRequest permissionRequest = com.yanzhenjie.permission.AndPermission.with(context).runtime().permission(permissions);
        com.yanzhenjie.permission.Action grantedAction = (com.yanzhenjie.permission.Action<List>) list -> {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");

            BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(activity)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(maxPhotoCount - Integer.parseInt(length))
                    .pauseOnScroll(false);
            // The request code set above comes back in onActivityResult to route the upload.
            startActivityForResult(builder.build(), photoRequestCode);
        };
        permissionRequest.onGranted(grantedAction);
        permissionRequest.onDenied(list -> d.a.a.a.g.f_2.m1(list, activity));
        permissionRequest.start();
    }

    /**
     * 发布租房信息
     *
     * @param isRelease 是否直接发布
     */
    public static void submitRental(RentalFragment rentalFragment, boolean isRelease) {
        // Sections are checked top-down: realtor, conditions, base info, supplement, description.
        // The first non-empty message is toasted and nothing is sent.
        final String realtorErrorMsg = rentalFragment.binding.mHeaderView.getValidationError(); //验证负责人
        if (!TextUtils.isEmpty(realtorErrorMsg)) {
            ToastUtils.showToast(realtorErrorMsg);
            return;
        }

        final String name = rentalFragment.binding.mHeaderView.getName();
        final String phone = rentalFragment.binding.mHeaderView.getPhone();
        final String condError = rentalFragment.binding.baseInfoHeaderView.findEmptyField(); //房源情况
        if (!TextUtils.isEmpty(condError)) {
            ToastUtils.showToast(condError);
            return;
        }

        // Indexes match what loadData passed to setData: 0 title, 1 top flag text, 2 lease type
        // name, 3 sex limit name.
        final List<String> strings = rentalFragment.binding.baseInfoHeaderView.getData();
        final String title = strings.get(0); //房源标题
        // isTop is true only when the yes/no text maps to id 1.
        final boolean isTop = ConditionUtils.findIdByName(rentalFragment.viewModel.yesNoList.getValue(), strings.get(1)) == 1; //是否置顶
        final int type = ConditionUtils.findIdByName(rentalFragment.viewModel.leaseType.getValue(), strings.get(2));//收租类型
        int limit = 0;
        if (type == 1) { //类型为1时才有限制
            limit = ConditionUtils.findIdByName(rentalFragment.viewModel.sexLimit.getValue(), strings.get(3));
        }

        final String baseiNfoError = rentalFragment.binding.baseInfoView.findEmptyField(); //基础信息
        if (!TextUtils.isEmpty(baseiNfoError)) {
            // The base-info view reports the decoration field as "other", so it gets its own
            // message.
            if (baseiNfoError.equals("other")) {
                ToastUtils.showToast("请选择装修程度");
            } else {
                ToastUtils.showToast(baseiNfoError);
            }
            return;
        }

        final List<String> list = rentalFragment.binding.baseInfoView.getData();
        final String communityName = list.get(0); //社区名称
        final String houseArea = list.get(1); //面积
        // Region comes from the picker's selectedId, not the displayed text at index 2.
        final int areaId = rentalFragment.regionPicker.selectedId; //区域Id
        // Floors are parsed as integers; the other text fields are sent as strings.
        final int floor = Integer.parseInt(list.get(3)); //楼层
        final int totolfloor = Integer.parseInt(list.get(4)); //总楼层
        final int direction = ConditionUtils.findIdByName(rentalFragment.viewModel.orientationList.getValue(), list.get(5));//朝向
        final String room = list.get(6); //房型
        // Room text is split by position. For example, "3室2厅1卫" gives chamberNum "3", hallNum "2"
        // and bathroomNum "1", sent as strings.
        final String chamberNum = room.substring(0, 1);//几室
        final String hallNum = room.substring(2, 3);//几厅
        final String wc = room.substring(4, 5);//几卫
        final int decorateType = ConditionUtils.findIdByName(rentalFragment.viewModel.decorationList.getValue(), list.get(7));//装修程度
        final String building = list.get(8);//幢
        final String unit = list.get(9);//单元
        final String indoor = list.get(10);//室

        final String supplementError = rentalFragment.binding.baseInfoFooterView.validate(); //补充信息
        if (!TextUtils.isEmpty(supplementError)) {
            ToastUtils.showToast(supplementError);
            return;
        }

        final List<String> supplementLists = rentalFragment.binding.baseInfoFooterView.getData();
        final String prices = supplementLists.get(0);//租金
        // Index 0 is rent, 1 is the pay type name mapped to its id, and 2 is the facilities value
        // sent as given.
        final int payType = ConditionUtils.findIdByName(rentalFragment.viewModel.payType.getValue(), supplementLists.get(1));//付款方式
        final String supplement = supplementLists.get(2);//配套

        final String noticeError = rentalFragment.binding.baseInfoComFooterView.validate(); //房源简介信息
        if (!TextUtils.isEmpty(noticeError)) {
            ToastUtils.showToast(noticeError);
            return;
        }

        final String desc = rentalFragment.binding.baseInfoComFooterView.getDesc();//简介
        final double[] latlng = rentalFragment.binding.baseInfoComFooterView.getLatLng();
        final double latitude = latlng[0];
        final double longitude = latlng[1];
        final ArrayList<String> list1 = rentalFragment.binding.baseInfoComFooterView.getImageList();//浏览图list
        final ArrayList<String> list2 = rentalFragment.binding.baseInfoComFooterView.getThumbnail();//缩略图
        // communityId is the getCacheMode value from the shared config store, not a form field.
        final int orgId = DataProviders.Holder.INSTANCE.getConfigStore().getCacheMode();//社区id
        // houseId as updated by loadData; it is 0 for a new listing opened with no id argument.
        final int id = rentalFragment.houseId;
        final String depositAmount = rentalFragment.binding.baseInfoComFooterView.getPrice(); //押金

        final HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("realtorId", rentalFragment.realtorId);
        map.put("isTop", isTop);
        // true when called from the publish button, false from update and commit.
        map.put("isPublish", isRelease);
        // Only the first thumbnail entry is sent.
        map.put("thumbnail", list2.get(0));
        map.put("depositAmount", depositAmount);
        map.put("areaId", areaId);
        map.put("bathroomNum", wc);
        map.put("building", building);
        map.put("chamberNum", chamberNum);
        map.put("communityId", orgId);
        map.put("communityName", communityName);
        map.put("customName", name);
        map.put("customPhone", phone);
        map.put("decorateType", decorateType);
        map.put("description", desc);
        map.put("floor", floor);
        map.put("floorTotal", totolfloor);
        map.put("hallNum", hallNum);
        map.put("houseArea", houseArea);
        map.put("id", id);
        map.put("imageList", list1);//浏览图
        map.put("lat", latitude);
        map.put("leaseType", type);
        map.put("lon", longitude);
        map.put("orientation", direction);
        map.put("payType", payType);
        map.put("rentAmount", prices);
        map.put("room", indoor);
        map.put("sexLimit", limit);
        map.put("support", supplement);
        map.put("unit", unit);

        // The map is serialized with Gson and sent as a UTF-8 JSON body to createLease.
        // RentalPublishCallback receives the fragment and the publish flag to handle the reply.
        final RequestBody create = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        rentalFragment.request(rentalFragment.requestHelper.createApi(RentalSalesApi.class).createLease(create), new RentalPublishCallback(rentalFragment, isRelease));
    }
}
