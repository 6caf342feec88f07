/*
 * Lets a user view, fill in and submit a house sale listing, with a SalesViewModel holding the
 * option lists that every picker and name lookup reads. initView reads the "id" and "history"
 * arguments, wires buttons and pickers, and starts a location request only when no positive id was
 * given. loadData fetches the sale detail, stores its option lists in the view model and fills the
 * header, base-info and footer views by index. submitSales maps the displayed names back to option
 * ids and posts one JSON body, while photo picks come back through onActivityResult, are uploaded,
 * and their URLs are appended to the footer pickers.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.baidu.location.BDLocation;


import app.bundle.BundleUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jaaksi.pickerview.picker.OptionPicker;

import app.util.Logger;
import app.util.ToastUtils;
import app.ui.status.EvaluationView;
import rental.callbacks.SalesAreaCallback;
import rental.callbacks.SalesPublishCallback;
import picker.decor.PickerStyleConfigurator;
import picker.decor.LocationForwarder;
import rental.dialogs.CascadingPickerDialog;
import o.a.a.location.LocationHelper;
import app.common.util.AppUtils;
import app.network.request.FailureCallback;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import dravelor.ui.ConditionUtils;
import app.dorbevik.api.RentalSalesApi;

import org.jaaksi.pickerview.widget.BasePickerView;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterSalesBinding;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity.ImageVOListBean;
import top.torrovio.rentalandsalescenter.entity.RealtorBean;
import top.torrovio.rentalandsalescenter.entity.SalesBean;
import top.torrovio.rentalandsalescenter.viewmodel.SalesViewModel;

/**
 * 出售页面
 */
public class SalesFragment extends BaseSupportFragment<RentalandsalescenterSalesBinding, SalesViewModel> {
    /**
     * Built in initView around containerLayout; loadData's callback switches it to content, empty
     * or error.
     */
    public EvaluationView statusLayout;
    /**
     * Its selectedId is seeded from the loaded detail and read back as areaId in submitSales, so
     * an edit keeps the saved area unless the user picks another region.
     */
    public CascadingPickerDialog regionPicker;
    /**
     * Assigned only in startLocation, so it stays null for listings opened with a positive id;
     * onDestroy checks for that.
     */
    public LocationHelper locationService;

    @Override
    public int getLayoutId() {
        return R.layout.rentalandsalescenter_sales;
    }

    @Override
    public int getVariableId() {
        return 84;
    }

    @Override
    public SalesViewModel createViewModel() {
        // Scoped to this fragment, so the option lists stored by loadData live as long as this
        // fragment.
        return new ViewModelProvider(this).get(SalesViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.rentalandsalescenter_sales_title);
    }

    /**
     * Puts only "id" in the arguments; initView then defaults "history" to true.
     */
    public static SalesFragment newInstance(int houseId) {
        Bundle bundle = BundleUtils.createIntBundle("id", houseId);
        SalesFragment fragment = new SalesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Like newInstance but also sets "history", which decides whether listings in a closed status
     * show the history icon.
     */
    public static SalesFragment newInstanceWithHistory(int id, boolean history) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putBoolean("history",history);
        SalesFragment salesFragment = new SalesFragment();
        salesFragment.setArguments(bundle);
        return salesFragment;
    }

    @Override
    public void loadData() {
        // Requests the detail for houseId, the field initView fills from the "id" argument.
        Observable<ResponseBean<SalesBean>> saleDetail = requestHelper.createApi(RentalSalesApi.class).getSaleDetail(houseId);
        requestHelper.requestWithCallback(saleDetail, new FailureCallback<SalesBean>() {
            @Override
            public void onSuccess(final ResponseBean<SalesBean> responseBean) {
                // A null payload shows the empty state; every step below runs only when data is
                // present.
                final SalesBean data = responseBean.getData();
                if (null != data) {
                    statusLayout.showContent();
                    // isEdit, together with viewMode, decides whether each section's fields can be
                    // changed.
                    final boolean isEdit = data.isIsEdit();
                    final boolean changeRealtor = data.isChangeRealtor();
                    binding.mHeaderView.setCanChangeRealtor(changeRealtor);

                    final List<ConditionItem> buildingTypes = data.getBuildingType();
                    // Lists are stored in the view model before any field is filled, because the
                    // name lookups below and the pickers opened later read these same lists.
                    viewModel.buildingTypeList.setValue(buildingTypes);

                    final List<ConditionItem> decorateTypeList = data.getDecorateTypeList();
                    viewModel.decorationList.setValue(decorateTypeList);

                    final List<ConditionItem> orientationList = data.getOrientationList();
                    viewModel.orientationList.setValue(orientationList);

                    final List<ConditionItem> parkingTypeList = data.getParkingTypeList();
                    viewModel.parkingTypeList.setValue(parkingTypeList);

                    final List<ConditionItem> storageTypeList = data.getStorageTypeList();
                    viewModel.storageTypeList.setValue(storageTypeList);

                    final List<ConditionItem> taxTypeList = data.getTaxTypeList();
                    viewModel.taxTypeList.setValue(taxTypeList);

                    final List<ConditionItem> yearTypeList = data.getYearTypeList();
                    viewModel.yearList.setValue(yearTypeList);

                    binding.baseInfoHeaderView.setEditMode(viewMode, isEdit);
                    binding.baseInfoView.setEditMode(viewMode, isEdit);
                    binding.baseInfoFooterView.setMode(viewMode, isEdit);
                    binding.baseInfoComFooterView.setEditable(isEdit);

                    binding.mHeaderView.setEditMode(viewMode, isEdit);

                    // With no realtor in the response, realtorId stays at its previous value, 0 on
                    // a first load.
                    final RealtorBean realtor = data.getRealtor();
                    if (null != realtor) {
                        final String avatar = realtor.getAvatar();
                        final String realName = realtor.getRealName();
                        binding.mHeaderView.setPersonInfo(realName, avatar);
                        // Read by the publish check, by PersonFragment as the current choice, and
                        // sent as realtorId on submit.
                        realtorId = realtor.getId();
                    }

                    final SalesBean.HouseMineSaleDetailVOBean houseSaleDetailVO = data.getHouseSaleDetailVO();
                    if (houseSaleDetailVO != null) {
                        // Replaces the argument id with the server's id for later submits;
                        // originalHouseId still holds the argument value for the process and void
                        // screens.
                        houseId = houseSaleDetailVO.getId();
                        // These fields feed the toolbar's history action; the locals of the same
                        // name further down are separate.
                        customPhone = houseSaleDetailVO.getCustomPhone();
                        customName = houseSaleDetailVO.getCustomName();

                        final int status = houseSaleDetailVO.getStatus();
                        // Kept for the publish button, which requires a realtor when the status is
                        // 10.
                        saleStatus = status;

                        if (status == 10) {
                            binding.mHeaderView.setPerson(true);
                        }

                        // Status 30 hides the void and publish buttons and sets the download icon,
                        // whose click opens ProcessFragment.
                        boolean canEdit = status == 30;

                        if (canEdit) {
                            binding.invalidButton.setVisibility(View.GONE);
                            binding.publishButton.setVisibility(View.GONE );

                            rightImageRes = R.drawable.base_download;
                            statusBarToolbar.setRightImg(rightImageRes);
                        }

                        // Statuses 40 to 80 hide the whole bottom bar; the history icon appears
                        // only if the "history" argument allowed it. Example: status 60 with
                        // history true shows the history icon and no buttons, while status 30
                        // falls to the else branch and narrows the commit button.
                        boolean invalid = status == 40 || status == 50 || status == 60 || status == 70 || status == 80;

                        if (invalid) {
                            if(showHistory){
                                rightImageRes = R.drawable.rentalandsalescenter_history;
                                statusBarToolbar.setRightImg(rightImageRes);
                            }
                            binding.bottomLayout.setVisibility(View.GONE);
                        } else if (canEdit) {
                            // only the submit button is left, so narrow it with side margins
                            int margin = AppUtils.dpToPx(120);
                            // Cast assumes the commit button sits in a LinearLayout; 120 dp is
                            // converted to pixels and set on both sides.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.commitButton.getLayoutParams();
                            layoutParams.rightMargin = margin;
                            layoutParams.leftMargin = margin;
                            binding.commitButton.setLayoutParams(layoutParams);
                        }


                        binding.mHeaderView.setData(houseSaleDetailVO.getStatus());
                        String failReason = houseSaleDetailVO.getFailReason();
                        String failTitle = "失败原因";
                        // Status 50 labels the reason as a cancel reason; every other status uses
                        // the failure label.
                        if (status == 50) {
                            failTitle = "取消原因";
                        }
                        binding.mHeaderView.setReasonInfo(failTitle, failReason);
                        String agentAmount = houseSaleDetailVO.getAgentAmount();
                        binding.mHeaderView.setAgentAmount(agentAmount);


                        regionPicker.selectedId = houseSaleDetailVO.getAreaId();
                        String customName = houseSaleDetailVO.getCustomName();
                        String customPhone = houseSaleDetailVO.getCustomPhone();
                        String code = houseSaleDetailVO.getCode();
                        binding.mHeaderView.setNameAndTel(customName, customPhone);
                        binding.mHeaderView.setNumber(code);


                        // The header takes two entries in order: the title, then the top flag as 是
                        // or 否, the same names submitSales maps back through yesNoList.
                        LinkedList<String> data0 = new LinkedList<>();
                        String title = houseSaleDetailVO.getTitle();
                        data0.add(title);

                        String isTop;
                        if (houseSaleDetailVO.isTop()) {
                            isTop = "是";
                        } else {
                            isTop = "否";
                        }
                        data0.add(isTop);
                        binding.baseInfoHeaderView.setData(data0);


                        String communityName = houseSaleDetailVO.getCommunityName();
                        String houseAddr = String.valueOf(houseSaleDetailVO.getHouseArea());
                        String areaName = houseSaleDetailVO.getAreaName();
                        String floor = houseSaleDetailVO.getFloor();
                        String floorTotal = houseSaleDetailVO.getFloorTotal();
                        // Response ids become display names by lookup in the option lists stored
                        // above.
                        String orient = ConditionUtils.findNameById(orientationList, houseSaleDetailVO.getOrientation());

                        // Joins the chamber, hall and bathroom counts with 室, 厅 and 卫, e.g. 3, 2,
                        // 1 gives "3室2厅1卫"; submitSales and showRegionPicker read the digits back
                        // from positions 0, 2 and 4.
                        String bati = houseSaleDetailVO.getChamberNum() + "室" + houseSaleDetailVO.getHallNum() + "厅" + houseSaleDetailVO.getBathroomNum() + "卫";
                        String parking = ConditionUtils.findNameById(parkingTypeList, houseSaleDetailVO.getParkingType());

                        String building = houseSaleDetailVO.getBuilding();
                        String unit = houseSaleDetailVO.getUnit();
                        String room = houseSaleDetailVO.getRoom();
                        // This order fixes the field indexes used elsewhere: 0 community, 1 area,
                        // 2 region name, 3 floor, 4 total floors, 5 orientation, 6 layout, 7
                        // parking, 8 to 10 building, unit and room; setFieldText calls and
                        // submitSales rely on them.
                        List<String> data1 = Arrays.asList(communityName, houseAddr, areaName, floor, floorTotal, orient, bati,
                                parking, building, unit, room);

                        // Store and tax are not part of the indexed list and go through their own
                        // setter.
                        String store = ConditionUtils.findNameById(storageTypeList, houseSaleDetailVO.getHasStorage());
                        String tax = ConditionUtils.findNameById(taxTypeList, houseSaleDetailVO.getOutTax());
                        binding.baseInfoView.setStoreAndTax(store, tax);
                        binding.baseInfoView.setData(data1);


                        int price = houseSaleDetailVO.getTotalPrice();
                        String decorateType = ConditionUtils.findNameById(decorateTypeList, houseSaleDetailVO.getDecorateType());

                        String yearType = ConditionUtils.findNameById(yearTypeList, houseSaleDetailVO.getYearType());

                        String buildType = ConditionUtils.findNameById(buildingTypes, houseSaleDetailVO.getHouseType());


                        int buildingYear = houseSaleDetailVO.getBuildingYear();
                        // Holds the footer fields in order: price, decoration, year type, building
                        // type, building year; indexes 1 to 3 match showDecorationPicker's
                        // setFieldText calls and submitSales reads all five.
                        LinkedList<String> buildingYears = new LinkedList<>();
                        buildingYears.add(String.valueOf(price));
                        buildingYears.add(decorateType);
                        buildingYears.add(yearType);
                        buildingYears.add(buildType);
                        buildingYears.add(String.valueOf(buildingYear));
                        binding.baseInfoFooterView.setData(buildingYears);


                        double lat = houseSaleDetailVO.getLat();
                        double lon = houseSaleDetailVO.getLon();
                        String desc = houseSaleDetailVO.getDescription();
                        List<ImageVOListBean> imageURIS = houseSaleDetailVO.getImageList();
                        ArrayList<String> photos = new ArrayList<>();
                        // Only each image's path is passed on to the footer.
                        for (ImageVOListBean bean : imageURIS) {
                            String path = bean.getPath();
                            photos.add(path);
                        }


                        // Loaded detail passes true with description and photos; location and
                        // search results pass false with nulls for both.
                        binding.baseInfoComFooterView.setDetail(new double[]{lat, lon}, desc, photos, true);
                        String finishTime = houseSaleDetailVO.getFinishTime();
                        String ctDate = houseSaleDetailVO.getCtDate();

                        String thumbnail = houseSaleDetailVO.getThumbnail();

                        // Only a non-empty thumbnail is added, so listings without one leave the
                        // thumbnail picker untouched.
                        if (!TextUtils.isEmpty(thumbnail)) {
                            ArrayList<String> thumbnails = new ArrayList<>();
                            thumbnails.add(thumbnail);
                            binding.baseInfoComFooterView.thumbnailPicker.addMoreData(thumbnails);
                        }

                        // Creation date and finish time are shown as a range, then the deposit
                        // amount as the footer price.
                        binding.baseInfoComFooterView.setDateRange(ctDate, finishTime);
                        String price1 = houseSaleDetailVO.getDepositAmount();
                        binding.baseInfoComFooterView.setPrice(price1);
                    }
                } else {
                    statusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<SalesBean> model) {
                // Any request failure shows the error state, which was built without a retry
                // button.
                statusLayout.showError();
            }
        }, false);
    }

    @Override
    public void initView() {
        // Empty and error states are built without their action buttons.
        EvaluationView.ListConfigBuilder configBuilder = new EvaluationView.ListConfigBuilder(binding.containerLayout);
        configBuilder.emptyButtonVisible = false;
        configBuilder.errorButtonVisible = false;
        statusLayout = configBuilder.build();

        // Loading shows until loadData's callback replaces it.
        statusLayout.showLoading();
        Bundle arguments = getArguments();
        if (arguments != null) {
            houseId = arguments.getInt("id", 0);
            // A missing "history" defaults to true, so newInstance callers still get the history
            // icon for closed listings.
            showHistory = arguments.getBoolean("history", true);
            // Keeps the argument id even after loadData replaces houseId with the server's id.
            originalHouseId = houseId;
        }

        if (houseId > 0) {
            statusBarToolbar.setTitle(getString(R.string.rentalandsalescenter_intent));
        }


        // Only a listing without a positive id asks for fine and coarse location; when granted,
        // startLocation puts the current position on the footer map.
        if (houseId <= 0) {
            com.yanzhenjie.permission.runtime.option.RuntimeOption manager = com.yanzhenjie.permission.AndPermission.with(this).runtime();
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            com.yanzhenjie.permission.runtime.PermissionRequest request = manager.permission(permissions);
            request.onGranted(this::startLocation);
            request.onDenied(permissionList -> d.a.a.a.g.f_2.m1(permissionList, _mActivity));
            request.start();
        }

        // One interceptor shared by every OptionPicker built later.
        pickerCallback = new PickerStyleConfigurator(context);

        statusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.ToolbarClickListener() {
            @Override
            public void onRightClick() {
                // The stored icon resource doubles as the mode: the download icon from status 30
                // opens ProcessFragment, any other opens IntentListFragment for the stored
                // customer phone and name.
                if(rightImageRes == R.drawable.base_download){
                    Logger.logMessage("three point");
                    startFragmentInParent(ProcessFragment.newInstance(originalHouseId,viewMode));
                }else{
                    Logger.logMessage("history");
                    startFragmentInParent(IntentListFragment.newInstance(customPhone,customName));
                }
            }

            @Override
            public void onBackClick() {
                _mActivity.a();
            }
        });


        // A positive id is passed to styleButtons as allWayConfirm together with every bottom
        // button and the bar itself.
        final boolean allWayConfirm = houseId > 0;

        ConditionUtils.styleButtons(allWayConfirm,binding.invalidButton,binding.commitButton,binding.publishButton,binding.updateButton,binding.bottomLayout);

        regionPicker = new CascadingPickerDialog(context);
        // The region dialog calls back with id "confirm" and the final name, written to base-info
        // field 2; any other id is fetched as a parent area and name is parsed as an integer for
        // SalesAreaCallback, so it must be numeric there.
        regionPicker.listener = (id, name) -> {
            if (id.equals("confirm")) {
                binding.baseInfoView.setFieldText(name, 2);
            } else {
                final int i = Integer.parseInt(name);
                requestHelper.requestWithCallback(getService(RentalSalesApi.class).getAreaConditions(Integer.parseInt(id))
                        , new SalesAreaCallback(this, i), false);
            }
        };
        // Called by hand with a null state before the dialog is ever shown.
        regionPicker.onCreate(null);
        binding.updateButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
               // Update and commit both save without publishing; only the publish button sends
               // isPublish true.
               submitSales(false);
            }
        });
        binding.publishButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Publishing a status-10 listing needs a realtor, set either by loadData or by the
                // person picker's result under request code 199.
                if (saleStatus == 10 && realtorId <= 0) {
                    ToastUtils.showToast("请选择负责人");
                    return;
                }

                submitSales(true);
            }
        });
        binding.invalidButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Voiding uses the argument id, status 70 and the 意向作废 title.
                startFragmentInParent(InvalidFragment.createWithStatusAndTitle(originalHouseId, 70, "意向作废"));
            }
        });

        binding.commitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submitSales(false);
            }
        });

        binding.mHeaderView.setClickCall((id, name) -> {
            if (id.equals("person")) {
                // The chosen realtor returns through onFragmentResult with request code 199.
                startFragmentForResultInParent(PersonFragment.newInstance(realtorId), 199);
            }
        });

        // Each section routes field taps by label to one picker method, which compares the label
        // against string resources to choose a list.
        binding.baseInfoView.setClickCall(this::showRegionPicker);
        binding.baseInfoHeaderView.setClickCall(SalesFragment.this::showIsTopPicker);
        binding.baseInfoFooterView.setClickCall(this::showDecorationPicker);
        binding.baseInfoComFooterView.setNestedScrollView(binding.scrollView);
        // The footer sends "search", "add_pic" and "add_thumbnail" taps here.
        binding.baseInfoComFooterView.setClickCall(this::onImageAddClick);
    }

    /**
     * Set from loaded detail; read by the toolbar's history action.
     */
    public String customPhone = "";
    public String customName = "";

    /**
     * Validates section by section, header first, stopping at the first non-empty message and
     * showing it as a toast; then converts displayed names back to option ids and posts the whole
     * listing. isPublish goes both into the body and to SalesPublishCallback.
     */
    private void submitSales(boolean isPublish) {
        final String s = binding.mHeaderView.getValidationError();
        if (!TextUtils.isEmpty(s)) {
            ToastUtils.showToast(s);
            return;
        }

        final String wuyeName = binding.mHeaderView.getName();
        final String wuyePhone = binding.mHeaderView.getPhone();

        final String type = binding.baseInfoHeaderView.findEmptyField();
        if (!TextUtils.isEmpty(type)) {
            ToastUtils.showToast(type);
            return;
        }

        final List<String> saleData = binding.baseInfoHeaderView.getData();
        final String title = saleData.get(0);
        final String data0 = saleData.get(1);
        // The top flag is shown as a name; its yesNoList id is compared to 1, so any other id
        // sends false.
        final int integerId = ConditionUtils.findIdByName(viewModel.yesNoList.getValue(),data0);
        final boolean isTop = integerId == 1;


        final String s1 = binding.baseInfoView.findEmptyField();

        if (!TextUtils.isEmpty(s1)) {

            // The base-info view reports the parking field as "other", the same label
            // showRegionPicker uses for it, so it gets its own message.
            if(s1.equals("other")){
                ToastUtils.showToast("请选择车位");
                return;
            }

            ToastUtils.showToast(s1);
            return;
        }
        final List<String> addrData = binding.baseInfoView.getData();
        final String communityName = addrData.get(0);
        final String houseArea = addrData.get(1);
        // The area id comes from the region picker, not from the region name at index 2.
        final int areaId = regionPicker.selectedId;
        // Floor and total floor texts must be integers, or parseInt throws NumberFormatException.
        final int floor = Integer.parseInt(addrData.get(3));
        final int floorTotal = Integer.parseInt(addrData.get(4));
        final int orientation = ConditionUtils.findIdByName(viewModel.orientationList.getValue(),addrData.get(5));

        final String huxing = addrData.get(6);
        // Takes the characters at positions 0, 2 and 4 of the layout text; "3室2厅1卫" yields "3",
        // "2" and "1", so each count must be one digit. They are sent as strings.
        final String chamberNum = huxing.substring(0, 1);
        final String hallNum = huxing.substring(2, 3);
        final String bathroomNum = huxing.substring(4, 5);
        final int parkingType = ConditionUtils.findIdByName(viewModel.parkingTypeList.getValue(),addrData.get(7));

        final String building = addrData.get(8);
        final String unit = addrData.get(9);
        final String room = addrData.get(10);

        // Store and tax come from their own getters, matching setStoreAndTax in loadData and the
        // pickers.
        final int outTax = ConditionUtils.findIdByName(viewModel.taxTypeList.getValue(), binding.baseInfoView.getTax());
        final int hasStorage = ConditionUtils.findIdByName(viewModel.storageTypeList.getValue(), binding.baseInfoView.getStore());

        final String s2 = binding.baseInfoFooterView.validate();
        if (!TextUtils.isEmpty(s2)) {
            ToastUtils.showToast(s2);
            return;
        }

        final List<String> priceData = binding.baseInfoFooterView.getData();
        final String totalPrice = priceData.get(0);

        // Footer indexes 1 to 3 map back through the decoration, year and building type lists;
        // price and building year stay as text.
        final int decorateType = ConditionUtils.findIdByName(viewModel.decorationList.getValue(), priceData.get(1));

        final int yearType = ConditionUtils.findIdByName(viewModel.yearList.getValue(), priceData.get(2));
        final int houseType = ConditionUtils.findIdByName(viewModel.buildingTypeList.getValue(),priceData.get(3));
        final String buildingYear = priceData.get(4);
        final String s3 = binding.baseInfoComFooterView.validate();
        if (!TextUtils.isEmpty(s3)) {
            ToastUtils.showToast(s3);
            return;
        }

        final String desc = binding.baseInfoComFooterView.getDesc();
        // Index 0 is latitude and 1 longitude, the same order setDetail receives.
        final double[] latLng = binding.baseInfoComFooterView.getLatLng();
        final double lat = latLng[0];
        final double lon = latLng[1];

        final ArrayList<String> imageList = binding.baseInfoComFooterView.getImageList();
        final ArrayList<String> thumbnail = binding.baseInfoComFooterView.getThumbnail();
        // The community id sent is whatever getCacheMode returns from the shared config store.
        final int communityId = DataProviders.Holder.INSTANCE.getConfigStore().getCacheMode();
        // houseId is sent as held; after loadData it is the server's id rather than the argument.
        final int id = houseId;

        final int realtorValue = realtorId;

        final String price = binding.baseInfoComFooterView.getPrice();

        //创建
        HashMap<String, Object> map = new HashMap<>();

        map.put("outTax", outTax);
        map.put("hasStorage", hasStorage);
        map.put("title", title);
        map.put("realtorId", realtorValue);
        map.put("isTop", isTop);
        map.put("isPublish", isPublish);
        // Only the first thumbnail URL is sent, as a single string.
        map.put("thumbnail", thumbnail.get(0));
        map.put("depositAmount", price);
        map.put("areaId", areaId);
        map.put("bathroomNum", bathroomNum);
        map.put("building", building);
        map.put("houseType", houseType);
        map.put("buildingYear", buildingYear);
        map.put("chamberNum", chamberNum);
        map.put("communityId", communityId);
        map.put("communityName", communityName);
        map.put("customName", wuyeName);
        map.put("customPhone", wuyePhone);
        map.put("decorateType", decorateType);
        map.put("description", desc);
        map.put("floor", floor);
        map.put("floorTotal", floorTotal);
        map.put("hallNum", hallNum);
        map.put("houseArea", houseArea);
        map.put("id", id);
        map.put("imageList", imageList);
        map.put("lat", lat);
        map.put("lon", lon);
        map.put("orientation", orientation);
        map.put("parkingType", parkingType);
        map.put("room", room);
        map.put("totalPrice", totalPrice);
        map.put("unit", unit);
        map.put("yearType", yearType);

        // The map is serialized with Gson into a JSON body; request hands the result to
        // SalesPublishCallback.
        RequestBody bodyFactory = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        request(requestHelper.createApi(RentalSalesApi.class).createSale(bodyFactory),new SalesPublishCallback(this,isPublish));
    }

    public PickerStyleConfigurator pickerCallback;

    /**
     * Registers a forwarding listener on the shared location client and starts it; the listener
     * acts on the first non-null fix only.
     */
    public void startLocation(List permission) {//启动系统定位
        locationListener = new LocationForwarder(location -> {
            if (location == null) {
                return;
            }
            // The flag makes this one-shot: the first fix stops the service and later callbacks
            // return early.
            if (locationReceived) {
                return;
            }
            locationReceived = true;
            locationService.stopLocation();
            // A server-error fix is still consumed, so that attempt leaves the map unchanged and
            // no later fix is used.
            if (location.getLocType() != BDLocation.TypeServerError) {
                double[] latLng = {0, 0};

                // Kept for SearchFragment, opened from the footer's search tap.
                city = location.getCity();
                latLng[0] = location.getLatitude();
                latLng[1] = location.getLongitude();
                binding.baseInfoComFooterView.setDetail(latLng, null, null, false);
            }
        });


        // The service comes from the app-wide module helper while the listener goes on the static
        // locationClient; onDestroy stops the one and unregisters the other.
        locationService = BaseApp.instance.moduleHelper;
        LocationHelper.locationClient.registerLocationListener(locationListener);
        locationService.startLocation();
    }
    public String city;

    public LocationForwarder locationListener;
    public boolean locationReceived = false;

    public int houseId = 0;

    public int realtorId = 0;
    public int originalHouseId = 0;
    /**
     * Starts at 1 and is passed with isEdit to each section and to ProcessFragment; nothing here
     * changes it.
     */
    public int viewMode = 1;
    /**
     * Both set by onImageAddClick before the photo picker starts; the request code then picks the
     * target list in onActivityResult.
     */
    public int maxPhotoCount = 0;
    public int saleStatus = 0;
    public int pickRequestCode = 0;
    /**
     * Zero until loadData sets the download or history icon; the toolbar click compares against
     * it.
     */
    public int rightImageRes = 0;
    public boolean showHistory = true;

    /**
     * Chooses the option list, column count, dialog title and write-back callback from the tapped
     * field's label; the region label opens the cascading dialog instead.
     */
    public void showRegionPicker(final String name, String value) {
        String title = name;
        // A new dialog is made on every tap and kept in popupView for the OptionPicker built
        // below.
        popupView = new org.jaaksi.pickerview.dialog.DefaultPickerDialog(context);
        Logger.logMessage("name:" + name + " value:" + value);

        // Region uses its own cascading dialog, so no OptionPicker is built.
        if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_base_region))) {
            regionPicker.titleView.setText("");
            regionPicker.show();
            return;
        }

        List<ConditionItem> items = null;
        List<ConditionItem> hall = null;
        List<ConditionItem> bathroom = null;
        OptionPicker.OnOptionSelectListener callback = null;
        int drawNum = 1;

        if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_base_dir))) {
            items = viewModel.orientationList.getValue();

            callback = (picker, indexSelected, extra) -> {
                ConditionItem selectedItem = (ConditionItem) picker.getSelectedOptions()[0];
                binding.baseInfoView.setFieldText(selectedItem.getName(), 5);
            };
        } else if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_base_type))) {
            // Layout uses three columns from the room, hall and bathroom lists; the three selected
            // names are joined into field 6.
            items = viewModel.roomList.getValue();
            hall = viewModel.hallList.getValue();
            bathroom = viewModel.bathroomList.getValue();

            callback = (picker, indexSelected, extra) -> {
                ConditionItem selectedItem = (ConditionItem) picker.getSelectedOptions()[0];
                ConditionItem selectedItem1 = (ConditionItem) picker.getSelectedOptions()[1];
                ConditionItem selectedItem2 = (ConditionItem) picker.getSelectedOptions()[2];

                binding.baseInfoView.setFieldText(selectedItem.getName() + selectedItem1.getName() + selectedItem2.getName(), 6);
            };

            drawNum = 3;
        } else if (name.equals("other")) {
            items = viewModel.parkingTypeList.getValue();

            callback = (picker, indexSelected, extra) -> {
                ConditionItem selectedItem = (ConditionItem) picker.getSelectedOptions()[0];

                binding.baseInfoView.setFieldText(selectedItem.getName(), 7);
            };

            title = "车位";

        } else if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_store_room))) {
            items = viewModel.storageTypeList.getValue();

            callback = (picker, indexSelected, extra) -> {
                ConditionItem selectedItem = (ConditionItem) picker.getSelectedOptions()[0];

                // Store and tax share one setter; null is passed for the side that is not
                // changing.
                binding.baseInfoView.setStoreAndTax(selectedItem.getName(), null);
            };

        } else if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_tax_date))) {
            items = viewModel.taxTypeList.getValue();

            callback = (picker, indexSelected, extra) -> {
                ConditionItem selectedItem = (ConditionItem) picker.getSelectedOptions()[0];
                binding.baseInfoView.setStoreAndTax(null, selectedItem.getName());
            };

        } else {
            // Unmatched labels get an empty title and a picker with null data and no callback.
            title = "";
        }

        // Assembled by hand: attach the dialog, initialize the views, then create one picker view
        // per column up to mHierarchy and wire each back to the OptionPicker as listener and
        // formatter. The other two picker methods repeat these steps.
        OptionPicker instance = new OptionPicker(context, drawNum, callback, null);
        instance.needDialog = popupView != null;
        instance.iPickerDialog = popupView;
        instance.initPickerView();
        instance.mFormatter = null;
        instance.mInterceptor = pickerCallback;
        for (int i = 0; i < instance.mHierarchy; i++) {
            BasePickerView pickerView = instance.createPickerView(i, 1.0F);
            pickerView.setOnSelectedListener(instance);
            pickerView.setFormatter(instance);
        }
        pickerDialog = instance;

        // One preselection per column; the layout takes the characters at 0, 2 and 4 of the
        // current text, so "3室2厅1卫" preselects "3", "2", "1", while single columns turn the
        // current name into its id.
        String[] selectedItems = new String[drawNum];

        if (drawNum > 1) {
            if (!TextUtils.isEmpty(value)) {

                selectedItems[0] = value.substring(0, 1);
                selectedItems[1] = value.substring(2, 3);
                selectedItems[2] = value.substring(4, 5);
            }
        } else {
            if (!TextUtils.isEmpty(value)) {
                final int id = ConditionUtils.findIdByName(items, value);
                selectedItems[0] = String.valueOf(id);
            }
        }
        pickerDialog.mPickerContainer.setPadding(0, 0, 0, 0);
        popupView.mTvTitle.setText(title);
        pickerDialog.setData(items, hall, bathroom);

        // Preselection is applied only when the field already has text.
        if (!TextUtils.isEmpty(value)) {
            pickerDialog.setSelectedWithValues(selectedItems);
        }
        popupView.mBtnConfirm.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
        pickerDialog.show();
    }

    /**
     * Opens a picker only for the top-flag label and does nothing for any other; the chosen
     * yesNoList name goes back through setIsTop.
     */
    public void showIsTopPicker(String name, String value) {
        Logger.logMessage("name:" + name + " value:" + value);
        popupView = new org.jaaksi.pickerview.dialog.DefaultPickerDialog(context);
        if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_istop))) {

            final List<ConditionItem> value1 = viewModel.yesNoList.getValue();
            OptionPicker.OnOptionSelectListener callback = (picker, indexSelected, extra) -> {
                ConditionItem selectedItem = (ConditionItem) picker.getSelectedOptions()[0];

                binding.baseInfoHeaderView.setIsTop(selectedItem.getName());

            };

            OptionPicker instance = new OptionPicker(context, 1, callback, null);
            instance.needDialog = popupView != null;
            instance.iPickerDialog = popupView;
            instance.initPickerView();
            instance.mFormatter = null;
            instance.mInterceptor = pickerCallback;
            for (int i = 0; i < instance.mHierarchy; i++) {
                BasePickerView pickerView = instance.createPickerView(i, 1.0F);
                pickerView.setOnSelectedListener(instance);
                pickerView.setFormatter(instance);
            }
            pickerDialog = instance;


            String[] selectedItems = new String[1];

            // The id lookup is skipped when yesNoList is unset, leaving the preselection null.
            if (!TextUtils.isEmpty(value) && value1 != null) {
                final int id = ConditionUtils.findIdByName(value1, value);
                selectedItems[0] = String.valueOf(id);
            }
            pickerDialog.mPickerContainer.setPadding(0, 0, 0, 0);
            popupView.mTvTitle.setText(name);
            pickerDialog.setData(value1);

            if (!TextUtils.isEmpty(value)) {
                pickerDialog.setSelectedWithValues(selectedItems);
            }
            popupView.mBtnConfirm.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
            pickerDialog.show();

        }
    }

    /**
     * A null bundle returns early; code 199 carries a RealtorBean under "data" from
     * PersonFragment, and code 222 with result 12354 carries "latLng" from SearchFragment, which
     * moves the map.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }

        if (requestCode == 199) {
            final RealtorBean serializable = (RealtorBean) data.getSerializable("data");
            if (serializable != null) {
                binding.mHeaderView.setPersonInfo(serializable.getRealName(), serializable.getAvatar());
                realtorId = serializable.getId();
            }
        }
        if (requestCode == 222 && resultCode == 12354) {
            double[] latLng = data.getDoubleArray("latLng");
            binding.baseInfoComFooterView.setDetail(latLng, null, null, false);
        }
    }

    /**
     * Footer fields 1 to 3, decoration, year type and building type, each map to one option list;
     * other labels build a picker with null data and no callback.
     */
    public void showDecorationPicker(String name, String value) {
        Logger.logMessage("name:" + name + " value:" + value);
        popupView = new org.jaaksi.pickerview.dialog.DefaultPickerDialog(context);
        List<ConditionItem> value1;
        OptionPicker.OnOptionSelectListener callback;
        if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_decoration_tip))) {
            value1 = viewModel.decorationList.getValue();
            callback = (picker, indexSelected, extra) -> {
                ConditionItem selectedItem = (ConditionItem) picker.getSelectedOptions()[0];

                binding.baseInfoFooterView.setFieldText(selectedItem.getName(), 1);

            };

        } else if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_year))) {
            value1 = viewModel.yearList.getValue();
            callback = (picker, indexSelected, extra) -> {
                ConditionItem selectedItem = (ConditionItem) picker.getSelectedOptions()[0];

                binding.baseInfoFooterView.setFieldText(selectedItem.getName(), 2);

            };

        } else if (name.equals(AppUtils.getStringById(R.string.rentalandsalescenter_building_type))) {
            value1 = viewModel.buildingTypeList.getValue();

            callback = (picker, indexSelected, extra) -> {
                ConditionItem selectedItem = (ConditionItem) picker.getSelectedOptions()[0];
                binding.baseInfoFooterView.setFieldText(selectedItem.getName(), 3);
            };
        } else {
            value1 = null;
            callback = null;
        }

        OptionPicker instance = new OptionPicker(context, 1, callback, null);
        instance.needDialog = popupView != null;
        instance.iPickerDialog = popupView;
        instance.initPickerView();
        instance.mFormatter = null;
        instance.mInterceptor = pickerCallback;
        for (int i = 0; i < instance.mHierarchy; i++) {
            BasePickerView pickerView = instance.createPickerView(i, 1.0F);
            pickerView.setOnSelectedListener(instance);
            pickerView.setFormatter(instance);
        }
        pickerDialog = instance;

        String[] selectedItems = new String[1];

        if (!TextUtils.isEmpty(value) && value1 != null) {
            final int id = ConditionUtils.findIdByName(value1, value);
            selectedItems[0] = String.valueOf(id);
        }
        pickerDialog.mPickerContainer.setPadding(0, 0, 0, 0);
        popupView.mTvTitle.setText(name);
        pickerDialog.setData(value1);

        if (!TextUtils.isEmpty(value)) {
            pickerDialog.setSelectedWithValues(selectedItems);
        }
        popupView.mBtnConfirm.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
        pickerDialog.show();
    }

    public org.jaaksi.pickerview.dialog.DefaultPickerDialog popupView = null;
    public OptionPicker pickerDialog;

    /**
     * Any result carrying data is handled as a photo pick; all files are uploaded in one request
     * and the returned URLs go to the thumbnail picker for 999 or the image picker for 10001,
     * while other codes drop them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
        LinkedList<File> files = new LinkedList<>();
        for (String sourcePath : photos) {
            File file = new File(sourcePath);
            files.add(file);
        }

        Observable<ResponseBean<FileUrlEntity>> responseBeanApiCall = AppUtils.uploadFiles(files, context);
        requestHelper.requestWithCallback(responseBeanApiCall, new FailureCallback<FileUrlEntity>() {
            @Override
            public void onSuccess(ResponseBean<FileUrlEntity> responseBean) {
                FileUrlEntity data = responseBean.getData();
                if (null != data) {
                    LinkedList<String> url = data.getUrl();
                    if (requestCode == 999) {
                        ArrayList<String> uris0 = new ArrayList<>();
                        uris0.addAll(url);
                        binding.baseInfoComFooterView.thumbnailPicker.addMoreData(uris0);
                    } else if (requestCode == 10001) {
                        ArrayList<String> uris0 = new ArrayList<>();
                        uris0.addAll(url);
                        binding.baseInfoComFooterView.imagePicker.addMoreData(uris0);

                    }
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<FileUrlEntity> t) {
                // Upload failure shows the response bean's message.
                ToastUtils.showToast(t.getMsg());
            }
        }, false);

    }

    @Override
    public void onDestroy() {
        // Location cleanup runs only if startLocation ran, that is for new listings whose
        // permission was granted.
        if (null != locationService) {
            locationService.stopLocation();
            if (locationListener != null) {
                LocationHelper.locationClient.unRegisterLocationListener(locationListener);
            }
            locationService = null;
        }
        // Map view lifecycle is forwarded here, in onPause and in onResume.
        binding.baseInfoComFooterView.getMapView().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.baseInfoComFooterView.getMapView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.baseInfoComFooterView.getMapView().onResume();
    }

    /**
     * "search" opens SearchFragment with the current map position and located city under request
     * code 222; photo taps set the request code and cap, 9 images for "add_pic" or 1 for
     * "add_thumbnail".
     */
    public void onImageAddClick(String name, String value1) {
        if (name.equals("search")) {
            final SearchFragment searchFragment = SearchFragment.newInstance(binding.baseInfoComFooterView.getLatLng(), city);
            startFragmentForResultInParent(searchFragment, 222);
        } else {
            if (name.equals("add_pic")) {
                pickRequestCode = 10001;
                maxPhotoCount = 9;
            } else if (name.equals("add_thumbnail")) {
                pickRequestCode = 999;
                maxPhotoCount = 1;
            }

            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            com.yanzhenjie.permission.runtime.PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(context).runtime()
                    .permission(permissions);
            request.onGranted(getList -> {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                // Allows the cap minus value1, the count already chosen, parsed as an integer;
                // e.g. a cap of 9 with 4 present lets 5 more. Camera shots are saved under
                // .SmartPlus in external storage.
                Intent intent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity).cameraFileDir(takePhotoDir)
                        .maxChooseCount(maxPhotoCount - Integer.parseInt(value1))
                        .pauseOnScroll(false)
                        .build();

                // Uses the request code stored above, which onActivityResult matches to choose the
                // target picker.
                startActivityForResult(intent, pickRequestCode);
            });
            request.onDenied(permissionList -> d.a.a.a.g.f_2.m1(permissionList, _mActivity));
            request.start();
        }
    }
}
