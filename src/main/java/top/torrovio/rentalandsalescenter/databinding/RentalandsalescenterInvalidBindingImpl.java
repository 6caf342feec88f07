/*
 * Binds the invalid layout with no bound expressions. The root constraint layout is slot 0, and
 * six views are found by id into slots 1 to 6 and handed to the base constructor. setVariable
 * accepts view model id 40 and returns true, and executeBindings only clears the dirty bits, so a
 * rebind changes no view.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.InvalidViewModel;

public class RentalandsalescenterInvalidBindingImpl extends RentalandsalescenterInvalidBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 in a 7-slot array. For example, commit is slot 6 and is cast to Button, and
        // invalid_type is slot 1 and is cast to SuperTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invalid_type, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.remark, 3);
        sViewsWithIds.put(R.id.remark_tip, 4);
        sViewsWithIds.put(R.id.rentalandsalescenter_view49, 5);
        sViewsWithIds.put(R.id.commit, 6);
    }
    /**
     * Root layout from slot 0. The base constructor takes no parameter for it, so it is kept here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RentalandsalescenterInvalidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one above the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RentalandsalescenterInvalidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.allen.library.SuperTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag that was used during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag. Any nonzero value means a rebind is pending.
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
        // 40 is the binding variable id of the view model
        if (40 == variableId) {
            InvalidViewModel viewModel = (InvalidViewModel) variable;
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
            // A rebind only clears the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
