/*
 * Binds the repair-people page, whose root view is the list itself. There are no ID lookups: the
 * single bound slot is the root, passed straight to the base binding. A locked flags value marks
 * pending rebinds. invalidateAll sets it, and executeBindings clears it without changing the list.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.equipment.viewmodel.RepairPeoplePageViewModel;

public class EquipmentRepairPeoplePageBindingImpl extends EquipmentRepairPeoplePageBinding {

    public EquipmentRepairPeoplePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 with no ID table means only the root is collected, into slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EquipmentRepairPeoplePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        // The root is the list, so the inflation tag is cleared on the list before setRootTag
        // attaches this binding.
        this.recycleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 80 is accepted. Other ids return false.
        if (80 == variableId) {
            // the view model is accepted but not bound to any view
            RepairPeoplePageViewModel viewModel = (RepairPeoplePageViewModel) variable;
        } else {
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
        synchronized (this) {
            // Resetting the flags is the entire bind pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
