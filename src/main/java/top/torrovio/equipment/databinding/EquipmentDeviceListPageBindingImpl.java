/*
 * Connects a list page layout with a back view, a search input, a refresh container and a list to
 * its binding fields, with no data bound into them. The public constructor gathers the views into
 * a five-slot array through mapBindings and the static id map. The private constructor casts each
 * slot, passes the four views to the parent and keeps the root as rootLayout. invalidateAll sets
 * the one dirty bit and requests a rebind, and executeBindings only clears it.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.equipment.R;

public class EquipmentDeviceListPageBindingImpl extends EquipmentDeviceListPageBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdIndexMap;
    static {
        // Indices 1 to 4 follow the order of the views in this map; index 0 is the root.
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(R.id.view_back, 1);
        viewIdIndexMap.put(R.id.input_edit_text, 2);
        viewIdIndexMap.put(R.id.smart_layout, 3);
        viewIdIndexMap.put(R.id.recycle_view, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EquipmentDeviceListPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }
    private EquipmentDeviceListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 1 (the back view) is passed last
        // and slot 4 (the list) second.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.view.View) bindings[1]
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
        // Any id other than 21 yields false.
        if (21 == variableId) {
            // the view model is accepted but not bound in this layout
            top.torrovio.equipment.viewmodel.DeviceListPageViewModel viewModel = (top.torrovio.equipment.viewmodel.DeviceListPageViewModel) variable;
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
