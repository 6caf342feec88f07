/*
 * Connects a layout with a tips text and a list to its binding fields, with no data bound into
 * them. The public constructor gathers the views into a three-slot array through mapBindings and
 * the static id map. The private constructor casts each slot, passes the list and text view to the
 * parent and keeps the root as rootLayout. invalidateAll sets the single dirty bit and requests a
 * rebind, and executeBindings only clears it.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.equipment.R;

public class EquipmentDeviceOfflineBindingImpl extends EquipmentDeviceOfflineBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdIndexMap;
    static {
        // Index 0 is left for the root, read from bindings[0] in the constructor.
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(R.id.tips, 1);
        viewIdIndexMap.put(R.id.recycle_view, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EquipmentDeviceOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
    }
    private EquipmentDeviceOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list in slot 2 is passed before the text in slot 1 to match the parent's parameter
        // order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Any id other than 23, 22 yields false.
        if (22 == variableId) {
            // the view model is accepted but not bound in this layout
            top.torrovio.equipment.viewmodel.DeviceOfflineViewModel viewModel = (top.torrovio.equipment.viewmodel.DeviceOfflineViewModel) variable;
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
