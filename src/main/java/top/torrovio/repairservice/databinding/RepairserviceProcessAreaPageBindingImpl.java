/*
 * Binding for the process-area page. It maps three slots: the root ConstraintLayout in slot 0, the
 * inner container in slot 1 and the commit button in slot 2. It observes no fields and binds no
 * view-model values, so rebinding only clears the flags. setVariable accepts id 69 and ignores the
 * value it gets.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ProcessAreaPageViewModel;

public class RepairserviceProcessAreaPageBindingImpl extends RepairserviceProcessAreaPageBinding {

    /**
     * R.id.container resolves to slot 1, the inner layout. The root is not in this map.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.commit_btn, 2);
    }

    /**
     * The root layout in slot 0, separate from the parent's container field, which is the inner
     * view with id container.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container2;

    public RepairserviceProcessAreaPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, which covers the highest mapped index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RepairserviceProcessAreaPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.container2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set. It marks a pending pass for hasPendingBindings and
                // executeBindings clears it.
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
        if (69 == variableId) {
            // the layout binds nothing from the view model
            ProcessAreaPageViewModel viewModel = (ProcessAreaPageViewModel) variable;
        }
        else {
            // Other ids return false and change nothing.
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
        // No view takes data from the model, so the pass is just the reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
