/*
 * A vertical form for property details that inflates a layout of thirteen EditTexts. Eleven of
 * them go into an insertion-ordered map keyed by labels, one of them the literal "other". That map
 * order is the position order for setData, getData and setFieldText. Store and tax sit outside the
 * map with their own getters and setter. Region, dir, type, other, store and tax cannot take
 * keyboard focus and send a label plus their text to the SelectListener when tapped. The mode
 * given to setEditMode sets the "other" tip text, shows newRequireGroup for any mode but 0, and in
 * mode 1 makes findEmptyField require store and tax.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.common.util.AppUtils;
import location.listeners.SelectListener;
import app.bundle.BundleUtils;

import top.torrovio.rentalandsalescenter.R;

public class BaseInfoView extends LinearLayout implements View.OnClickListener {
    public EditText nameEdit;
    public EditText areaEdit;
    public EditText regionEdit;
    public EditText floorEdit;
    public EditText allFloorEdit;
    public EditText dirEdit;
    public EditText typeEdit;
    public EditText otherEdit;
    public EditText numberEdit;
    public EditText unitEdit;
    public EditText roomEdit;
    public EditText storeEdit;
    public EditText taxEdit;

    public TextView otherTipText;

    public Group newRequireGroup;

    /**
     * Mode 1 alone adds the store and tax requirement in findEmptyField; setEditMode treats 0
     * against every other value.
     */
    public int mode = 0;
    public boolean editable = false;
    public SelectListener clickCall;
    /**
     * Eleven entries, in this order: name, area, region, floor, all floor, dir, type, other,
     * number, unit, room. Positions 0 to 10 in setData and setFieldText follow it.
     */
    public LinkedHashMap<String, EditText> fields = new LinkedHashMap<>();

    public BaseInfoView(Context context) {
        super(context);
        initView();
    }

    public BaseInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void setFocusable(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_base_info, null);
        storeEdit = view.findViewById(R.id.store);
        taxEdit = view.findViewById(R.id.tax);
        // Store and tax are picker fields outside the map, so they get focus removal and the click
        // listener here, apart from the map fields wired at the end.
        setFocusable(storeEdit);
        setFocusable(taxEdit);
        storeEdit.setOnClickListener(this);
        taxEdit.setOnClickListener(this);

        nameEdit = view.findViewById(R.id.name);
        areaEdit = view.findViewById(R.id.area);

        regionEdit = view.findViewById(R.id.region);
        newRequireGroup = view.findViewById(R.id.new_require);
        setFocusable(regionEdit);

        floorEdit = view.findViewById(R.id.floor);
        allFloorEdit = view.findViewById(R.id.all_floor);

        dirEdit = view.findViewById(R.id.dir);
        setFocusable(dirEdit);
        typeEdit = view.findViewById(R.id.type);
        setFocusable(typeEdit);
        otherEdit = view.findViewById(R.id.other);
        setFocusable(otherEdit);
        numberEdit = view.findViewById(R.id.number);
        unitEdit = view.findViewById(R.id.unit);
        roomEdit = view.findViewById(R.id.room);
        otherTipText = view.findViewById(R.id.other_tip);

        addView(view);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_base_name_tip), nameEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_base_area_tip), areaEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_base_region), regionEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_base_floor), floorEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_base_all_floor), allFloorEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_base_dir), dirEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_base_type), typeEdit);
        // This key is the same literal that onClick sends for the other field, and findEmptyField
        // returns it when that field is empty.
        fields.put("other", otherEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_base_number), numberEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_base_house), unitEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_base_room), roomEdit);

        regionEdit.setOnClickListener(this);
        dirEdit.setOnClickListener(this);
        typeEdit.setOnClickListener(this);
        otherEdit.setOnClickListener(this);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Mode 0 labels the other field "装修程度". Any other mode labels it "车位" and shows
     * newRequireGroup, which nothing here hides again. When edit is false, the map fields are
     * locked in a loop, and store and tax must be locked separately because they are not in the
     * map.
     */
    public void setEditMode(int mode, boolean edit) {
        this.mode = mode;
        this.editable = edit;
        if (mode == 0) {
            this.otherTipText.setText("装修程度");
        } else {
            this.otherTipText.setText("车位");
            this.newRequireGroup.setVisibility(VISIBLE);
        }
        if (!editable) {
            for (Map.Entry<String, EditText> entry : fields.entrySet()) {
                EditText edit1 = entry.getValue();
                edit1.setEnabled(false);
                setFocusable(edit1);
            }
            this.taxEdit.setEnabled(false);
            setFocusable(this.taxEdit);
            this.storeEdit.setEnabled(false);
            setFocusable(this.storeEdit);
        }
    }

    /**
     * Walks the map to the entry at position index and sets its text. An index below 0 or above 10
     * matches nothing and changes nothing. For example, index 3 writes the floor field.
     */
    public void setFieldText(String value, int index) {
        int current = 0;
        for (Map.Entry<String, EditText> entry : fields.entrySet()) {
            if (current == index) {
                EditText edit = entry.getValue();
                edit.setText(value);
                break;
            }
            current += 1;
        }
    }

    /**
     * Empty values are skipped, so each field keeps its current text.
     */
    public void setStoreAndTax(String storeValue, String taxValue) {
        if (!TextUtils.isEmpty(storeValue)) {
            this.storeEdit.setText(storeValue);
        }
        if (!TextUtils.isEmpty(taxValue)) {
            this.taxEdit.setText(taxValue);
        }
    }

    /**
     * Returns the key of the first map field that BundleUtils.isEmptyText reports as empty, in map
     * order. In mode 1 it then checks store and tax, returning their messages. For example, in
     * mode 1 with every mapped field filled and store empty, the store message is returned. It
     * returns "" when nothing is missing.
     */
    public String findEmptyField() {
        for (Map.Entry<String, EditText> entry : fields.entrySet()) {
            EditText edit = entry.getValue();
            String name = entry.getKey();
            if (BundleUtils.isEmptyText(edit)) {
                return name;
            }
        }

        if (this.mode == 1) {
            if (BundleUtils.isEmptyText(storeEdit)) {
                return "请选择储藏室";
            }
            if (BundleUtils.isEmptyText(taxEdit)) {
                return "请选择出税期";
            }
        }
        return "";
    }

    /**
     * Returns eleven strings in map order and leaves out store and tax, which are read through
     * getStore and getTax.
     */
    public List<String> getData() {
        List<String> list = new LinkedList<>();
        for (Map.Entry<String, EditText> entry : fields.entrySet()) {
            EditText edit = entry.getValue();
            list.add(edit.getText().toString());
        }

        return list;
    }

    public String getStore() {
        return this.storeEdit.getText().toString();
    }

    public String getTax() {
        return this.taxEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (null == clickCall) {
            return;
        }
        // The cast holds because only the six EditTexts wired in initView use this listener.
        EditText view = (EditText) v;
        String type = "";
        if (view.getId() == R.id.region) {
            type = AppUtils.getStringById(R.string.rentalandsalescenter_base_region);
        } else if (view.getId() == R.id.dir) {
            type = AppUtils.getStringById(R.string.rentalandsalescenter_base_dir);
        } else if (view.getId() == R.id.type) {
            type = AppUtils.getStringById(R.string.rentalandsalescenter_base_type);
        } else if (view.getId() == R.id.other) {
            // Uses the literal map key rather than a resource string, matching the "other" entry
            // in fields.
            type = "other";
        } else if (view.getId() == R.id.store) {
            type = AppUtils.getStringById(R.string.rentalandsalescenter_store_room);
        } else if (view.getId() == R.id.tax) {
            type = AppUtils.getStringById(R.string.rentalandsalescenter_tax_date);
        }
        String content = view.getText().toString();

        clickCall.onSelected(type, content);
    }

    public void setClickCall(SelectListener clickCall) {
        this.clickCall = clickCall;
    }

    /**
     * Only a list of exactly eleven items is used, so partial data is ignored instead of filling
     * some fields.
     */
    public void setData(List<String> data) {
        if (AppUtils.isListEmpty(data) || data.size() != 11) {
            return;
        }
        int index = 0;
        for (Map.Entry<String, EditText> entry : fields.entrySet()) {
            EditText edit = entry.getValue();
            edit.setText(data.get(index));
            index++;
        }
    }
}
