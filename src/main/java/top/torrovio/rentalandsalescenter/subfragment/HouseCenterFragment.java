/*
 * Shows a searchable, filterable paged house list for one type, taken from the fragment arguments.
 * initData requests the list and also fetches that type's filter conditions. When the conditions
 * arrive, the success callback builds four dropdowns (area, price, room count, custom tags) and
 * attaches its own dismiss handlers to them. Each handler copies the popup's selection into a
 * field, updates its tab's title and highlight, and calls onRetry only when the popup was
 * confirmed. createRequest packs those fields, the search keywords and pageIndex into the list
 * request. type stays 0 until initView reads the arguments, and initData sends type to
 * getParamType.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import app.bundle.BundleUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import app.session.DataProviders;
import app.util.Logger;
import app.network.request.FailureCallback;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.dorbevik.api.RentalSalesApi;
import app.rental.popup.FilterPopup;
import app.rental.popup.PricePopup;
import app.rental.popup.TypePopup;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.HouseListAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterCenterBinding;
import top.torrovio.rentalandsalescenter.entity.ConditionAll;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.viewmodel.HouseCenterViewModel;
import top.torrovio.rentalandsalescenter.widget.pop.AreaPopWindow;

public class HouseCenterFragment extends SmartRefreshCommonFragment<RentalandsalescenterCenterBinding, HouseCenterViewModel, HouseEntity, HouseListAdapter> {

    /**
     * Holds 1 for second-hand or 2 for rental, as passed by HomeFragment. It falls back to 1 when
     * the arguments lack the key.
     */
    public int type;

    /**
     * Set only when the conditions response carries data, and stays null otherwise.
     */
    public ConditionAll conditionAll;

    /**
     * All four popups stay null until the conditions load, and while null the tab callbacks in
     * initView return without doing anything.
     */
    public AreaPopWindow areaPopWindow = null;
    public PricePopup pricePopWindow = null;
    public TypePopup chamberNumPopWindow = null;
    public FilterPopup customizePopWindow = null;


    /**
     * An id of 0 leaves the area tab unhighlighted with no title, but 0 is still sent as areaId.
     */
    public int areaId = 0;
    /**
     * Holds the id of the chosen price item, with the same rule of above 0 to highlight and 0 sent
     * as is.
     */
    public int price;
    /**
     * The room-type popup's selected ids are copied in on every dismiss, replacing what was there
     * before.
     */
    public List<Integer> chamberNumList = new LinkedList<>();

    /*
     * 自定义标签 将选中的数据放在map中 传
     * */
    public HashMap<String, Integer> customMap = new HashMap<>();

    /**
     * Holds the current search text. It starts empty and is updated and reloaded on every edit.
     */
    public String keywords = "";


    /**
     * Stores type in the arguments under "type", where initView reads it back.
     */
    public static HouseCenterFragment newInstance(int type) {
        Bundle args = BundleUtils.createIntBundle("type", type);
        HouseCenterFragment fragment = new HouseCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean hasStatusBarPlaceholder() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rentalandsalescenter_center;
    }

    @Override
    public HouseCenterViewModel createViewModel() {
        return new ViewModelProvider(this).get(HouseCenterViewModel.class);
    }

    @Override
    public void initData() {
        // The list is requested without waiting for the conditions, so the first page goes out
        // with the initial filters: area 0, price 0, empty lists and no keywords.
        onRetry();
        Observable<ResponseBean<ConditionAll>> conditionCall = requestHelper.createApi(RentalSalesApi.class).getParamType(type);

        FailureCallback<ConditionAll> callback = new FailureCallback<ConditionAll>() {

            @Override
            public void onSuccess(ResponseBean<ConditionAll> data) {
                Logger.logMessage("");
                //处理返回数据
                if (data.getData() != null) {
                    //区域
                    conditionAll = data.getData();
                    // Each popup is created here only after a successful response that has data.
                    areaPopWindow = new AreaPopWindow(context);
                    LinkedList<ConditionItem> areaList = conditionAll.getAreaList();
                    if (!AppUtils.isListEmpty(areaList)) {
                        //默认选中第一项
                        areaList.get(0).setSelect(true);
                        // Marking and recording the first area means a dismiss with no choice
                        // still finds a selectedItem. If that item's id is 0, the tab stays
                        // unhighlighted.
                        areaPopWindow.selectedItem = areaList.get(0);
                        areaPopWindow.adapter.setNewData(areaList);
                    }
                    // The handlers are methods of this callback object but write to the fragment's
                    // fields and bindings.
                    areaPopWindow.setOnDismissListener(this::onAreaDismiss);

                    //价格
                    pricePopWindow = new PricePopup(context);
                    pricePopWindow.setData(conditionAll.getPriceList());
                    pricePopWindow.setOnDismissListener(this::onPriceDismiss);

                    //类型
                    chamberNumPopWindow = new TypePopup(context);
                    List<ConditionItem> chamberList = conditionAll.getChamberNumList();
                    if (!AppUtils.isListEmpty(chamberList)) {
                        //取出第一项，单独记录其id
                        chamberNumPopWindow.defaultId = chamberList.remove(0).getId();
                        chamberNumPopWindow.setNoLimitSelected(true);
                        chamberNumPopWindow.adapter.setNewData(chamberList);
                    }
                    chamberNumPopWindow.setOnDismissListener(this::onChamberDismiss);

                    //自定义标签
                    customizePopWindow = new FilterPopup(context);
                    List<ConditionAll.CustomizeList> customizeList = conditionAll.getCustomizeList();
                    // Both position lists get one 0 for each customize group so they line up with
                    // the adapter data. For example, three groups add three zeros to each list.
                    for (ConditionAll.CustomizeList item : customizeList) {
                        customizePopWindow.pendingPositions.add(0);
                        customizePopWindow.savedPositions.add(0);
                    }
                    customizePopWindow.adapter.setNewData(customizeList);
                    customizePopWindow.setOnDismissListener(this::onCustomizeDismiss);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ConditionAll> failureData) {
                // On failure the error is only logged, so the popups stay null and all four filter
                // tabs stay inert.
                Logger.logMessage("");
            }

            // Runs whenever the area popup closes, whether after a choice or after the tab is
            // tapped again. Only a confirmed close reloads the list.
            public void onAreaDismiss() {
                //区域
                AreaPopWindow area = (AreaPopWindow) areaPopWindow;

                ConditionItem conditionItem = area.selectedItem;
                areaId = conditionItem.getId();

                if (areaId > 0) {
                    binding.area.setTitle(conditionItem.getName());
                } else {
                    binding.area.setTitle(null);
                }
                binding.area.setSelect(areaId > 0);

                // Undoes the scale() applied when the popup was shown.
                binding.area.resetScale();
                if (area.confirmed) {
                    onRetry();
                }
                // Clearing confirmed stops a later plain dismiss from reloading because of an old
                // confirmation.
                area.confirmed = false;
            }

            public void onPriceDismiss() {
                //价格
                PricePopup pricePop = (PricePopup) pricePopWindow;
                ConditionItem conditionItem = pricePop.selectedItem;
                // The chosen price item's id drives both the request and the tab state below.
                price = conditionItem.getId();
                if (price > 0) {
                    binding.price.setTitle(conditionItem.getName());
                } else {
                    binding.price.setTitle(null);
                }
                binding.price.setSelect(price > 0);

                binding.price.resetScale();
                if (pricePop.confirmed) {
                    onRetry();
                }
                pricePop.confirmed = false;

            }

            public void onChamberDismiss() {
                //类型
                TypePopup chamberPop = (TypePopup) chamberNumPopWindow;
                // Clearing before addAll replaces the previous selection instead of adding to it.
                chamberNumList.clear();

                chamberNumList.addAll(chamberPop.getSelectedIds());

                // selectedNames holds "A,B," (" ," with nothing selected). Dropping the last
                // character and removing the spaces turns it into "A,B"; with no selection it
                // becomes "", so the tab is not highlighted.
                String typeString = chamberPop.selectedNames.toString();

                String names = typeString.substring(0, typeString.length() - 1).replace(" ", "");

                binding.type.setTitle(names);
                binding.type.setSelect(!TextUtils.isEmpty(names));
                binding.type.resetScale();

                if (chamberPop.confirmed) {
                    onRetry();
                }
                chamberPop.confirmed = false;

            }

            public void onCustomizeDismiss() {
                //自定义标签
                FilterPopup filterPop = (FilterPopup) customizePopWindow;
                // Replaced as a whole for the same reason, so tags cleared in the popup drop out
                // of the request.
                customMap.clear();
                customMap.putAll(filterPop.getSelectedIdMap());
                // hasSelection is read for the highlight and then cleared, so it only reflects
                // what the popup set since the last dismiss.
                binding.filter.setSelect(filterPop.hasSelection);
                filterPop.hasSelection = false;
                binding.filter.resetScale();

                if (filterPop.confirmed) {
                    onRetry();
                }
                filterPop.confirmed = false;
            }

        };
        requestHelper.requestWithCallback(conditionCall, callback, false);
    }

    @Override
    public void initView() {
        super.initView();

        // If there are no arguments at all, type stays 0.
        if (getArguments() != null) {//获取传过来的type
            type = getArguments().getInt("type", 1);
        }

        /*
         * 返回
         * */
        binding.back.setOnClickListener((v) -> {
            activity.a();
        });

        // A tap on the tab toggles the popup. Dismissing it fires onAreaDismiss, and showing it
        // drops it below downView and scales the tab up. The price, type and filter tabs below
        // work the same way.
        binding.area.setCallBack((view) -> {
            if (areaPopWindow == null) {
                return;
            }
            if (areaPopWindow.isShowing()) {
                areaPopWindow.dismiss();
            } else {
                areaPopWindow.showAsDropDown(binding.downView);
                binding.area.scale();
            }
        });

        binding.price.setCallBack((view) -> {
            if (pricePopWindow == null) {
                return;
            }
            if (pricePopWindow.isShowing()) {
                pricePopWindow.dismiss();
            } else {
                pricePopWindow.showAsDropDown(binding.downView);
                binding.price.scale();
            }
        });

        binding.type.setCallBack((view) -> {
            if (chamberNumPopWindow == null) {
                return;
            }
            if (chamberNumPopWindow.isShowing()) {
                chamberNumPopWindow.dismiss();
            } else {
                chamberNumPopWindow.showAsDropDown(binding.downView);
                binding.type.scale();
            }
        });

        binding.filter.setCallBack((view) -> {
            if (customizePopWindow == null) {
                return;
            }
            if (customizePopWindow.isShowing()) {
                customizePopWindow.dismiss();
            } else {
                customizePopWindow.showAsDropDown(binding.downView);

                binding.filter.scale();
            }
        });

        binding.inputSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates keywords and calls onRetry, so typing a word triggers one
                // reload per change.
                keywords = binding.inputSearchText.getText().toString();
                onRetry();
            }
        });


        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that isFastClick reports as too quick are dropped.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            //跳转房源详情
            HouseEntity houseEntity = (HouseEntity) adapter.getData().get(position);
            s(HouseDetailsFragment.newInstance(houseEntity.getId(), houseEntity.getType()));
        });

    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> createRequest() {

        // With nothing chosen the body holds area 0, price 0, an empty chamberNum list, an empty
        // customMap and empty keywords, along with page, communityId and the fragment's type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("communityId", DataProviders.Holder.INSTANCE.getConfigStore().getCacheMode());
        map.put("page", pageIndex);
        map.put("price", price);
        map.put("chamberNum", chamberNumList);
        map.put("customMap", customMap);
        map.put("keywords", keywords);

        map.put("type", type);
        RequestBody body = BundleUtils.toRequestBody(map, okhttp3.MediaType.parse("application/json; charset=utf-8"));
        // Uses getIntentList with the full filter body, whereas HomeFragment uses getTopIntentList
        // with only page, communityId and type.
        return requestHelper.createApi(RentalSalesApi.class).getIntentList(body);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return binding.smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        // Unlike HomeFragment, no custom empty image is set.
        return new EvaluationView.ListConfigBuilder(binding.smartLayout);
    }

    @Override
    public HouseListAdapter createAdapter() {
        return new HouseListAdapter(new LinkedList<>());
    }

    @Override
    public int getVariableId() {
        return 115;
    }
}
