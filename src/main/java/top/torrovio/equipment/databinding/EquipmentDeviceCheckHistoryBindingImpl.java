/*
 * Connects a layout that holds a list inside a refresh container to its binding fields, with no
 * data bound into any view. The public constructor lets mapBindings gather the views into a
 * three-slot array using the static id map. The private constructor then casts each slot and
 * passes the list and refresh views up to the parent. invalidateAll sets the single dirty bit and
 * requests a rebind, after which executeBindings only clears that bit.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.equipment.R;

public class EquipmentDeviceCheckHistoryBindingImpl extends EquipmentDeviceCheckHistoryBinding {

    /**
     * Gives each view id its index in the bindings array; index 0 is left for the root layout,
     * which is read from bindings[0].
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(R.id.smart_layout, 1);
        viewIdIndexMap.put(R.id.recycle_view, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EquipmentDeviceCheckHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root at 0 plus the two mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
    }
    private EquipmentDeviceCheckHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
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
        // Only id 19 is recognised; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (19 == variableId) {
            // the view model is accepted but not bound in this layout
            top.torrovio.equipment.viewmodel.DeviceCheckHistoryViewModel viewModel = (top.torrovio.equipment.viewmodel.DeviceCheckHistoryViewModel) variable;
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
