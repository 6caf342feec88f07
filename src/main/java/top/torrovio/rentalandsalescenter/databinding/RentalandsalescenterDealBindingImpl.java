/*
 * Builds the deal form's binding by mapping its scrolling layout through a static id table and
 * handing the found views to the base class. The constructor maps the views, keeps the
 * NestedScrollView root, tags the root with this binding and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty flags under this object's lock. Because
 * no view reads from the view model, a rebind only clears those flags.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.viewmodel.DealViewModel;

public class RentalandsalescenterDealBindingImpl extends RentalandsalescenterDealBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns the fourteen view ids to slots 1 through 14; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.header, 1);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_view52, 2);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_textview44, 3);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.price, 4);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_textview56, 5);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_view48, 6);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_textview57, 7);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.person, 8);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_view51, 9);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_textview58, 10);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.agent_price, 11);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_textview59, 12);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.rentalandsalescenter_view59, 13);
        sViewsWithIds.put(top.torrovio.rentalandsalescenter.R.id.commit, 14);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public RentalandsalescenterDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root plus fourteen ids, which is exactly the range 0 to 14 the
        // private constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private RentalandsalescenterDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots are read out of order:
        // agentPriceEdit takes slot 11 (agent_price), commitButton slot 14 (commit), header slot
        // 1. A cast throws ClassCastException if the layout changes a view's type, and 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.Button) bindings[14]
            , (top.torrovio.rentalandsalescenter.widget.BaseInfoMHeaderView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[13]
            );
        // The root NestedScrollView sits in slot 0 and is reached only through this field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the starting dirty bit and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taking the lock keeps this write from interleaving with the other flag accesses; the
        // rebind request is made outside it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, which holds from construction until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is recognized and yields true; every other id yields false. A wrongly typed
        // non-null value throws ClassCastException, and null is accepted.
        if (17 == variableId) {
            // the layout binds nothing, so the view model is only type-checked
            DealViewModel viewModel = (DealViewModel) variable;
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
        // With nothing bound, clearing the flags completes the rebind and ends the pending state
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
