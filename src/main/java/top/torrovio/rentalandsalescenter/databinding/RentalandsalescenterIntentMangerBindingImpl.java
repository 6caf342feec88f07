/*
 * Binds the IntentManger layout with no bound expressions. The root constraint layout sits in slot
 * 0. The twelve other views are found by id through sViewsWithIds into slots 1 to 12 and passed to
 * the base constructor. setVariable accepts view model id 39 and returns true, and executeBindings
 * only clears the dirty bits, so a rebind changes no view.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.IntentMangerViewModel;

public class RentalandsalescenterIntentMangerBindingImpl extends RentalandsalescenterIntentMangerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the 13-slot array built by mapBindings, and the
        // constructor's casts depend on them. For example, slot 5 (no_alloc) and slot 6
        // (yes_alloc) are cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rentalandsalescenter_linearlayout, 1);
        sViewsWithIds.put(R.id.input_search_text, 2);
        sViewsWithIds.put(R.id.rentalandsalescenter_view38, 3);
        sViewsWithIds.put(R.id.alloc_bg, 4);
        sViewsWithIds.put(R.id.no_alloc, 5);
        sViewsWithIds.put(R.id.yes_alloc, 6);
        sViewsWithIds.put(R.id.rentalandsalescenter_view40, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.all, 9);
        sViewsWithIds.put(R.id.sort, 10);
        sViewsWithIds.put(R.id.smart_layout, 11);
        sViewsWithIds.put(R.id.recycle_view, 12);
    }
    /**
     * Root layout from slot 0. The base constructor takes no parameter for it, so it is kept here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RentalandsalescenterIntentMangerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one above the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private RentalandsalescenterIntentMangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed; this is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[10]
            , (android.widget.TextView) bindings[6]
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
        // 39 is the binding variable id of the view model
        if (39 == variableId) {
            IntentMangerViewModel viewModel = (IntentMangerViewModel) variable;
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
