/*
 * Builds the search screen's binding by mapping its view tree through a static id table, passing
 * the found views to the base class, and tracking whether a rebind is pending. Construction maps
 * the views, stores and untags the root, tags the root with this binding and marks it dirty. The
 * dirty flags are the state shared by invalidateAll, hasPendingBindings and executeBindings, and
 * every read and write of them holds this object's lock. executeBindings only clears them, since
 * no view takes a value from the view model.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.viewmodel.HouseCenterViewModel;

public class RentalandsalescenterCenterBindingImpl extends RentalandsalescenterCenterBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ten ids take slots 1 through 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.back, 1);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.fix_toolbar_back_img, 2);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.input_search_text, 3);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.area, 4);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.price, 5);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.type, 6);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.filter, 7);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.down_view, 8);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.smart_layout, 9);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.recycle_view, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RentalandsalescenterCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root plus the table's ten entries, matching the indexes 0 to 10 read
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private RentalandsalescenterCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: area comes
        // first from slot 4, then back from slot 1. Each cast throws ClassCastException if the
        // layout holds another view type under that id. The 0 is the observed field count, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with the initial dirty bit and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the lock so it cannot interleave with hasPendingBindings or
        // executeBindings; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this returns true from construction until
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
        // Only id 115 is accepted and returns true; any other id returns false. A non-null value
        // of another type throws ClassCastException, while null passes the cast.
        if (115 == variableId) {
            // the layout binds nothing, so the view model is only type-checked
            HouseCenterViewModel viewModel = (HouseCenterViewModel) variable;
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
        // Clearing the flags is the whole rebind; afterwards hasPendingBindings stays false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
