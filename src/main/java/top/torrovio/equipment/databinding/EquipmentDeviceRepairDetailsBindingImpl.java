/*
 * Connects a repair detail layout of text views, a nine-grid view and a timeline view to its
 * binding fields, with no data bound into any of them. The public constructor gathers twelve views
 * into an array through mapBindings and the static id map. The private constructor hands all of
 * them, root included, to the parent in the parent's parameter order. invalidateAll sets the
 * single dirty bit and requests a rebind, and executeBindings only clears it.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.equipment.R;

public class EquipmentDeviceRepairDetailsBindingImpl extends EquipmentDeviceRepairDetailsBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdIndexMap;
    static {
        // Indices 1 to 11 follow the views in this map; index 0 is the root.
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(R.id.top_container, 1);
        viewIdIndexMap.put(R.id.divider, 2);
        viewIdIndexMap.put(R.id.device_name, 3);
        viewIdIndexMap.put(R.id.over_days, 4);
        viewIdIndexMap.put(R.id.status, 5);
        viewIdIndexMap.put(R.id.device_location, 6);
        viewIdIndexMap.put(R.id.date, 7);
        viewIdIndexMap.put(R.id.device_des, 8);
        viewIdIndexMap.put(R.id.nine_grid, 9);
        viewIdIndexMap.put(R.id.time_line_recycle, 10);
        viewIdIndexMap.put(R.id.process, 11);
    }

    public EquipmentDeviceRepairDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdIndexMap));
    }
    private EquipmentDeviceRepairDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, goes to the parent with the other views, so this class
        // keeps no root field of its own.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (top.torrovio.base.widget.NineGridView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (top.torrovio.base.widget.timeline.TimeLineView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // rootLayout is not declared in this class, so it is the field inherited from the parent.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 23 yields false.
        if (23 == variableId) {
            // the view model is accepted but not bound in this layout
            top.torrovio.equipment.viewmodel.DeviceRepairDetailsViewModel viewModel = (top.torrovio.equipment.viewmodel.DeviceRepairDetailsViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x2L requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
