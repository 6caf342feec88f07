/*
 * Builds the lower part of a listing form whose visible fields depend on mode: rental fields
 * (rent, payment method, appliance list) or sale fields (price, decoration, year, building type,
 * building date). Every input is registered in fieldMap in a fixed order, and setFieldText,
 * setData and the order of getData results all rely on that order. Fields filled from a chooser
 * are made non-focusable and report taps to clickCall with the field's label and current text.
 * validate and getData branch on mode, which setMode sets and which defaults to 0, rental.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.bundle.BundleUtils;
import app.common.util.AppUtils;
import location.listeners.SelectListener;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

/**
 * The class is the click listener for the chooser-style inputs, so a single onClick routes all of
 * them by view id.
 */
public class BaseInfoFooterView extends LinearLayout implements View.OnClickListener {
    public EditText priceInput;
    public EditText decorationInput;
    public EditText yearInput;
    public EditText typeInput;
    public EditText dateInput;
    public EditText moneyInput;
    public EditText payTypeInput;
    public EditText appliancesInput;
    public SelectListener clickCall;
    public RecyclerView appliancesList;
    public ConditionAdapter adapter;
    // 默认0出租，1出售
    public int mode = 0;
    /**
     * Read only by setMode. Inputs stay enabled until setMode is called with false, whatever this
     * field holds.
     */
    public boolean editable = false;
    // 字段名到输入框的映射, 按插入顺序
    public LinkedHashMap<String, EditText> fieldMap = new LinkedHashMap<>();
    public Group salesGroup;
    public Group rentalGroup;
    public Group rentalListGroup;

    public BaseInfoFooterView(Context context) {
        super(context);
        initView();
    }

    public BaseInfoFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Views are found and the adapter attached before fieldMap is filled and listeners are set,
     * since both need non-null fields.
     */
    public final void initView() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_base_footer, null);

        priceInput = view.findViewById(R.id.price);
        decorationInput = view.findViewById(R.id.decoration);
        // Chooser fields can't take typed input, but they still receive clicks, which go to
        // onClick.
        setFocusable(decorationInput);
        yearInput = view.findViewById(R.id.year);
        setFocusable(yearInput);
        typeInput = view.findViewById(R.id.type);
        setFocusable(typeInput);
        dateInput = view.findViewById(R.id.date);
        moneyInput = view.findViewById(R.id.money);
        payTypeInput = view.findViewById(R.id.pay_type);
        setFocusable(payTypeInput);
        appliancesInput = view.findViewById(R.id.appliances);
        setFocusable(appliancesInput);
        salesGroup = view.findViewById(R.id.sales);
        rentalGroup = view.findViewById(R.id.rental);
        rentalListGroup = view.findViewById(R.id.rental_list);

        appliancesList = view.findViewById(R.id.appliances_recyclerview);
        // Shows the chosen appliances four to a row.
        appliancesList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new ConditionAdapter(new LinkedList<>());
        appliancesList.setAdapter(adapter);

        addView(view);

        fieldMap.put(AppUtils.getStringById(R.string.rentalandsalescenter_price), priceInput);
        fieldMap.put(AppUtils.getStringById(R.string.rentalandsalescenter_decoration_tip), decorationInput);
        fieldMap.put(AppUtils.getStringById(R.string.rentalandsalescenter_year), yearInput);
        fieldMap.put(AppUtils.getStringById(R.string.rentalandsalescenter_building_type), typeInput);
        fieldMap.put(AppUtils.getStringById(R.string.rentalandsalescenter_building_date), dateInput);
        fieldMap.put(AppUtils.getStringById(R.string.rentalandsalescenter_money), moneyInput);
        fieldMap.put(AppUtils.getStringById(R.string.rentalandsalescenter_pay_type_tip), payTypeInput);
        fieldMap.put(AppUtils.getStringById(R.string.rentalandsalescenter_appliances), appliancesInput);


        decorationInput.setOnClickListener(this);
        yearInput.setOnClickListener(this);
        typeInput.setOnClickListener(this);
        payTypeInput.setOnClickListener(this);
        appliancesInput.setOnClickListener(this);
    }

    /**
     * Removes focus and cursor without disabling, so the view still fires click events.
     */
    private void setFocusable(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
    }

    /**
     * 设置模式（0出租，1出售）及是否可编辑，并隐藏另一模式的字段
     */
    public void setMode(int mode, boolean editable) {
        // Only hides the other mode's group. It never makes a group visible, so a group hidden by
        // an earlier call stays hidden.
        this.mode = mode;
        this.editable = editable;

        if (mode == 0) {
            salesGroup.setVisibility(GONE);
        } else {
            rentalGroup.setVisibility(GONE);
        }

        // Read-only mode disables every mapped input, and a disabled view gets no clicks, so
        // chooser callbacks stop too. Nothing here re-enables inputs when editable is true.
        if (!this.editable) {
            for (Map.Entry<String, EditText> entry : fieldMap.entrySet()) {
                EditText editText = entry.getValue();
                editText.setEnabled(false);
                setFocusable(editText);
            }
        }
    }

    /**
     * 设置第idx个字段（按插入顺序, 从0开始）输入框的文本
     *
     * @param field 要设置的文本
     * @param idx   位置
     */
    public void setFieldText(String field, int idx) {
        // Walks entries in insertion order, so idx 3 sets the building type input. A negative or
        // too large idx sets nothing.
        int count = 0;
        for (Map.Entry<String, EditText> entry : fieldMap.entrySet()) {
            if (count == idx) {
                entry.getValue().setText(field);
                return;
            }
            count++;
        }
    }

    /**
     * 设置底部租赁模块数据
     */
    public void setRentalData(String money, String payType, List<ConditionItem> list) {
        // Empty rent or payment text keeps the current value.
        if (!TextUtils.isEmpty(money)) {
            moneyInput.setText(money);
        }

        if (!TextUtils.isEmpty(payType)) {
            payTypeInput.setText(payType);
        }

        // The appliance list is always replaced: a null or empty list clears the adapter and hides
        // its group.
        if (!AppUtils.isListEmpty(list)) {
            adapter.setNewData(list);
            rentalListGroup.setVisibility(VISIBLE);
        } else {
            adapter.setNewData(new LinkedList<>());
            rentalListGroup.setVisibility(GONE);
        }
    }

    /**
     * 验证输入框内容有效性, 返回提示语
     */
    public String validate() {
        // Rental needs rent, payment method and at least one appliance, checked in that order; the
        // first one missing returns its prompt.
        if (this.mode == 0) {
            if (BundleUtils.isEmptyText(moneyInput)) {
                return "\u8bf7\u8f93\u5165\u79df\u91d1";
            }

            if (BundleUtils.isEmptyText(payTypeInput)) {
                return "\u8bf7\u586b\u5199\u4ed8\u6b3e\u65b9\u5f0f";
            }

            if (AppUtils.isListEmpty(adapter.getData())) {
                return "\u8bf7\u9009\u62e9\u914d\u5957\u5bb6\u7535";
            }

            return "";
        }

        // Sale checks price, decoration, year, building type and building date in that order. An
        // empty string means every check passed.
        if (BundleUtils.isEmptyText(priceInput)) {
            return "\u8bf7\u8f93\u5165\u4ef7\u683c";
        }

        if (BundleUtils.isEmptyText(decorationInput)) {
            return "\u8bf7\u9009\u62e9\u88c5\u4fee\u7a0b\u5ea6";
        }

        if (BundleUtils.isEmptyText(yearInput)) {
            return "\u8bf7\u9009\u62e9\u4ea7\u6743\u5e74\u4ee3";
        }


        if (BundleUtils.isEmptyText(typeInput)) {
            return "\u8bf7\u9009\u62e9\u5efa\u7b51";
        }

        if (BundleUtils.isEmptyText(dateInput)) {
            return "\u8bf7\u8f93\u5165\u9020\u65f6\u95f4";
        }

        return "";
    }

    /**
     * 根据mode获取不同数据: mode = 0 [租金, 付款方式, 家电ids]; mode = 1 [价格, 装修, 年代, 建筑类型, 建造时间]
     * 顺序: 同输入字段顺序
     */
    public List<String> getData() {
        // Rental returns three strings: rent, payment method and appliance ids joined by commas.
        List<String> result = new LinkedList<>();
        if (this.mode == 0) {
            result.add(moneyInput.getText().toString());
            result.add(payTypeInput.getText().toString());

            List<ConditionItem> data = adapter.getData();
            StringBuilder stringBuilder = new StringBuilder();
            // Items with ids 2, 5 and 7 build "2,5,7,", and the substring drops the final comma to
            // give "2,5,7".
            for (ConditionItem conditionItem : data) {
                stringBuilder.append(conditionItem.getId()).append(",");
            }
            String s = stringBuilder.toString();
            s = s.substring(0, s.length() - 1);
            result.add(s);

            return result;
        }

        // Sale values follow fieldMap indices 0 to 4, so this list can be passed straight back to
        // setData in sale mode.
        result.add(priceInput.getText().toString());
        result.add(decorationInput.getText().toString());
        result.add(yearInput.getText().toString());
        result.add(typeInput.getText().toString());
        result.add(dateInput.getText().toString());

        return result;
    }


    @Override
    public void onClick(View v) {
        // With no listener, taps are ignored.
        if (clickCall == null) {
            return;
        }

        // The cast holds because this listener is registered only on EditText fields.
        EditText editText = (EditText) v;
        String tag = "";
        // Each tag is the same resource string used as that field's fieldMap key, so the host can
        // match a tag to a field. An unmatched id sends an empty tag.
        if (v.getId() == R.id.decoration) {
            tag = AppUtils.getStringById(R.string.rentalandsalescenter_decoration_tip);
        } else if (v.getId() == R.id.year) {
            tag = AppUtils.getStringById(R.string.rentalandsalescenter_year);
        } else if (v.getId() == R.id.type) {
            tag = AppUtils.getStringById(R.string.rentalandsalescenter_building_type);
        } else if (v.getId() == R.id.date) {
            tag = AppUtils.getStringById(R.string.rentalandsalescenter_building_date);
        } else if (v.getId() == R.id.pay_type) {
            tag = AppUtils.getStringById(R.string.rentalandsalescenter_pay_type_tip);
        } else if (v.getId() == R.id.appliances) {
            tag = AppUtils.getStringById(R.string.rentalandsalescenter_appliances);
        }

        String text = editText.getText().toString();
        clickCall.onSelected(tag, text);
    }

    public void setClickCall(SelectListener clickCall) {
        this.clickCall = clickCall;
    }

    /**
     * 按字段顺序填充输入框
     *
     * @param datas 各字段的值
     */
    public void setData(List<String> datas) {
        // A null or empty list changes nothing.
        if (AppUtils.isListEmpty(datas)) {
            return;
        }

        // In mode 1 the list must hold exactly the five sale values, price through building date;
        // any other size is ignored.
        if (this.mode == 1 && datas.size() != 5) {
            return;
        }

        // Fills inputs in fieldMap order and stops when the values run out, so three values fill
        // price, decoration and year. Values beyond the eighth are ignored.
        int count = 0;
        for (Map.Entry<String, EditText> entry : fieldMap.entrySet()) {
            if (count >= datas.size()) {
                break;
            }
            EditText editTextView = entry.getValue();
            editTextView.setText(datas.get(count));
            count++;
        }
    }

    /**
     * 设置付款方式
     */
    public void setPayType(String payType) {
        // Empty text keeps the current payment method.
        if (!TextUtils.isEmpty(payType)) {
            payTypeInput.setText(payType);
        }
    }


    /**
     * Shows only each item's name in the grid; ids stay on the items, where getData reads them.
     */
    public class ConditionAdapter extends BaseQuickAdapter<ConditionItem, BaseViewHolder> {
        public ConditionAdapter(@Nullable List<ConditionItem> data) {
            super(R.layout.rentalandsalescenter_base_footer_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ConditionItem item) {
            helper.setText(R.id.name, item.getName());
        }
    }
}
