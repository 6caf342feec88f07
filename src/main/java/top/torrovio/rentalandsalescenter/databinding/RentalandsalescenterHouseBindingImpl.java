/*
 * Builds the listing screen's binding by mapping its layout through a static id table and handing
 * the views to the base class. The constructor keeps the ConstraintLayout root, untags it, tags it
 * with this binding and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings coordinate through the dirty flags, always under this object's lock. Since no
 * view takes a value from the view model, executeBindings only clears the flags.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.viewmodel.HouseViewModel;

public class RentalandsalescenterHouseBindingImpl extends RentalandsalescenterHouseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the fourteen view ids slots 1 through 14, keeping slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_linearlayout, 1);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.input_search_text, 2);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_view38, 3);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.alloc_bg, 4);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.no_alloc, 5);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.yes_alloc, 6);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_view40, 7);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.header, 8);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.filter, 9);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.all, 10);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.status, 11);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.sort, 12);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.smart_layout, 13);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.recycle_view, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RentalandsalescenterHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are the root plus fourteen ids, matching the indexes 0 to 14 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private RentalandsalescenterHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order rather than slot order. all comes first from slot
        // 10; sort (slot 12) is passed before status (slot 11); yesAlloc (slot 6) is passed last.
        // A cast throws ClassCastException if the layout changes a view's type. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[12]
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout, which has no id in the table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initializer value for the starting dirty bit and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the lock keeps this from interleaving with hasPendingBindings or
        // executeBindings; the rebind request is made after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending, as it is from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 32 is handled and returns true; any other id returns false. A non-null value
        // that is not of the view model type throws ClassCastException, and null passes the cast.
        if (32 == variableId) {
            // the layout binds nothing, so the view model is only type-checked
            HouseViewModel viewModel = (HouseViewModel) variable;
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
        // Clearing the flags completes the rebind, and hasPendingBindings then reports false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
