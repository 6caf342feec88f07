/*
 * Builds the binding for a layout whose root is the RecyclerView itself, so no id table is needed.
 * Construction maps one slot, untags the list, tags the root with this binding and marks it dirty.
 * invalidateAll, hasPendingBindings and executeBindings share the dirty flags under this object's
 * lock, and a rebind only clears them.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.viewmodel.HomeCenterViewModel;

public class RentalandsalescenterHomeCenterBindingImpl extends RentalandsalescenterHomeCenterBinding  {

    public RentalandsalescenterHomeCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table means only the root is mapped, and slot 0 becomes recycleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RentalandsalescenterHomeCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // The root and recycleView are the same view, so its tag is cleared through the field
        // before setRootTag stores this binding on it.
        this.recycleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with the starting dirty bit under the lock,
                // then schedules a rebind.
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
        // Only id 29 is accepted, returning true; other ids return false. A wrongly typed non-null
        // value throws ClassCastException, while null passes.
        if (29 == variableId) {
            // the layout binds nothing, so the view model is only type-checked
            HomeCenterViewModel viewModel = (HomeCenterViewModel) variable;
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
        // No view is bound to data, so clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
