/*
 * Binds the single-pick layout, whose root view is the RecyclerView that the base class exposes.
 * The view model accepted in setVariable is not written to any view, so binding work comes down to
 * setting and clearing a dirty flag.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DravelorFragmentSinglePickBindingImpl extends DravelorFragmentSinglePickBinding  {

    public DravelorFragmentSinglePickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot and no id map, mapBindings records only the root, so bindings[0] is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private DravelorFragmentSinglePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flag to 0, and requestRebind schedules that pass.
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
        // Only variable id 136 is taken. A value of another type fails the cast with a
        // ClassCastException, while null passes the cast.
        if (136 == variableId) {
            // the view model is accepted but not bound to any view
            top.torrovio.dravelor.viewmodel.AssignmentViewModel viewModel = (top.torrovio.dravelor.viewmodel.AssignmentViewModel) variable;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
