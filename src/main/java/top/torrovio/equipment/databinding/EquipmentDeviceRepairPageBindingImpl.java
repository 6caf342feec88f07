/*
 * Binds the device repair page layout to typed view fields without pushing any data into them. The
 * static sViewsWithIds table maps seven layout ids to slots 1 to 7. mapBindings fills an
 * eight-slot array whose slot 0 is the root, and the private constructor passes each slot, cast to
 * its type, to the base class. The long mDirtyFlags is the only state: the constructor ends with
 * invalidateAll, which sets it to 0x2 and requests a rebind; executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.equipment.R;
import top.torrovio.equipment.viewmodel.DeviceRepairPageViewModel;

public class EquipmentDeviceRepairPageBindingImpl extends EquipmentDeviceRepairPageBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.view_back, 2);
        sViewsWithIds.put(R.id.input_edit_text, 3);
        sViewsWithIds.put(R.id.slide_tab, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.smart_layout, 6);
        sViewsWithIds.put(R.id.recycle_view, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EquipmentDeviceRepairPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the root in slot 0 plus the seven id slots, so adding an id needs both a
        // table entry and a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private EquipmentDeviceRepairPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the casts must follow the base constructor's parameter order, so
        // bindings[1], the Group, comes first and bindings[2] comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so every view field is assigned before a rebind is requested.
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
        // Only variable id 24 is accepted; any other id returns false, so the caller knows the
        // variable was not taken.
        if (24 == variableId) {
            // the view model is accepted but not bound to any view
            DeviceRepairPageViewModel viewModel = (DeviceRepairPageViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
