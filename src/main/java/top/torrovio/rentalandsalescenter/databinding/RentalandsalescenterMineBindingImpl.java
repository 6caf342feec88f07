/*
 * Concrete binding for the same layout: it finds the two views through the id map, tags the root,
 * and tracks pending work in one dirty-flag word that invalidation sets and executeBindings
 * clears. Only variable id 51 is accepted, and no view is updated from it.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.MineViewModel;

public class RentalandsalescenterMineBindingImpl extends RentalandsalescenterMineBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the list view id to slot 1 of the bindings array; slot 0 is left for the root.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public RentalandsalescenterMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root plus the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RentalandsalescenterMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the root's layout tag now that its slot has been read.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame schedules a rebind.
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
        if (51 == variableId) {
            // the model is only type-checked; nothing is bound from it
            MineViewModel model = (MineViewModel) variable;
        }
        else {
            variableSet = false;
        }
            // Returns true only for id 51; a wrong type for that id throws ClassCastException,
            // while null passes the cast.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
