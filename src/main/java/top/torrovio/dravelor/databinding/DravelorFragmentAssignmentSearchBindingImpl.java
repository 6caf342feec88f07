package top.torrovio.dravelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.dravelor.R;
import top.torrovio.dravelor.viewmodel.AssignmentSearchViewModel;

/**
 * Connects the assignment search layout to its abstract binding. The static table assigns view ids
 * to array slots 1 to 8, mapBindings fills the array, and the private constructor passes each slot
 * to the matching parent parameter. No expressions are bound, so the dirty flag only tracks a
 * pending rebind.
 */
public class DravelorFragmentAssignmentSearchBindingImpl extends DravelorFragmentAssignmentSearchBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The highest slot here is 8, which is why mapBindings is asked for 9 entries, with slot 0
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.date_picker, 7);
        sViewsWithIds.put(R.id.commit_btn, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DravelorFragmentAssignmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DravelorFragmentAssignmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, datePicker is bindings[7] because R.id.date_picker maps to 7. The name,
        // state and type fields come from slots 2, 4 and 6, in that order.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[8]
            , (top.torrovio.base.widget.picker.TimeRangeVerticalPicker) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (top.torrovio.base.widget.titlebar.NavigatorTitleBar) bindings[1]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag with 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and any other id returns false.
        if (5 == variableId) {
            // the view model is accepted but not used by any binding expression
            AssignmentSearchViewModel viewModel = (AssignmentSearchViewModel) variable;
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
            // Clearing the flags is all execution does, which makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
