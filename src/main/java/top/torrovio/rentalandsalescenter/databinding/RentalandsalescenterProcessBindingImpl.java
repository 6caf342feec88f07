/*
 * Concrete binding that pulls three text rows out of the layout by id and keeps the root linear
 * layout in its own field. Construction reads the views, clears the root tag and invalidates. A
 * later rebind only resets the dirty flags, and variable id 70 is the only one setVariable
 * accepts.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.ProcessViewModel;

public class RentalandsalescenterProcessBindingImpl extends RentalandsalescenterProcessBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 go to deal, cancel and fail in that order; the constructor below reorders
        // them to match the base class's parameter list.
        sViewsWithIds.put(R.id.deal, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.fail, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RentalandsalescenterProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus three mapped rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RentalandsalescenterProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[3]
            );
        // The root is not one of the base class's fields, so it is stored here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set inside the instance lock so hasPendingBindings, which reads under the same
                // lock, sees the change before requestRebind runs.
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
        if (70 == variableId) {
            // the model is only type-checked; nothing is bound from it
            ProcessViewModel model = (ProcessViewModel) variable;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
