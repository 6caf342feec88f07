/*
 * Builds the home screen's binding by mapping its layout through a static id table, passing the
 * views to the base class and keeping the NestedScrollView root. Construction then untags the
 * root, tags it with this binding and marks the binding dirty. The lock-guarded dirty flags
 * connect invalidateAll, hasPendingBindings and executeBindings. A rebind just clears them, since
 * no view is fed from the view model.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.viewmodel.HomeViewModel;

public class RentalandsalescenterHomeBindingImpl extends RentalandsalescenterHomeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the nine view ids in slots 1 through 9, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.sales, 1);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rental, 2);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.publish, 3);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.mine, 4);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_view, 5);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.accesscontrol_selectview, 6);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_view2, 7);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.smart_layout, 8);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.recycle_view, 9);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public RentalandsalescenterHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus nine ids, matching the indexes 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private RentalandsalescenterHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order: the selector comes first from slot 6, and sales,
        // which is slot 1, is passed second to last. A layout change to any view's type makes its
        // cast throw ClassCastException. The 0 means there are no observed fields.
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.SelectView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            );
        // Slot 0 is the root NestedScrollView, which has no table entry.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the starting dirty bit in place of the all-ones initializer value and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock serializes this write with the other flag accesses, and requestRebind is called
        // after it is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; this is true after construction until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 113, returning true; other ids return false. A non-null value of another
        // type throws ClassCastException, and null passes.
        if (113 == variableId) {
            // the layout binds nothing, so the view model is only type-checked
            HomeViewModel viewModel = (HomeViewModel) variable;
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
        // Clearing the flags is all a rebind does here; pending stays false until invalidateAll is
        // called.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
