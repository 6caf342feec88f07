/*
 * Binding for the repair-kind page, whose only view is the RecyclerView that forms the root. It
 * has no id map and no observed fields, and binds nothing from its view model. A rebind therefore
 * only clears the flags, and setVariable just checks the variable id.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.repairservice.viewmodel.RepairKindPageViewModel;

public class RepairserviceKindPageBindingImpl extends RepairserviceKindPageBinding {

    public RepairserviceKindPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With count 1 and no id map, only slot 0 is collected, the root RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RepairserviceKindPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses. It stays set, and hasPendingBindings
                // stays true, until executeBindings clears it.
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
        if (73 == variableId) {
            // the layout binds nothing from the view model
            RepairKindPageViewModel viewModel = (RepairKindPageViewModel) variable;
        }
        else {
            // Any id other than 73 returns false and leaves this binding unchanged.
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
        // Clearing the flags is the whole pass, since no view takes a value from the model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
