/*
 * Binds the staff-handle layout by mapping its scroll view, process container and button through
 * sViewsWithIds and handing them to the abstract binding. An assigned view model is accepted but
 * not bound to any view. As a result, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear mDirtyFlags under the object lock.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.dravelor.R;

public class DravelorFragmentStaffHandleBindingImpl extends DravelorFragmentStaffHandleBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the indices the constructor casts: 1 is the scroll view, 2
        // the process container and 3 the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.process_container, 2);
        sViewsWithIds.put(R.id.determine_btn, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DravelorFragmentStaffHandleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root at 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DravelorFragmentStaffHandleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (top.torrovio.base.widget.process.ProcessQmContainer) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the lock, so a concurrent hasPendingBindings or executeBindings
        // sees a consistent value.
        synchronized(this) {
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
        // For any id other than 100 this returns false, which tells the caller this binding has no
        // such variable.
        if (100 == variableId) {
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
        // Clearing the flag to 0 is the whole binding pass. After it, hasPendingBindings reports
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
