/*
 * Connects the add-assignment layout to its abstract binding. A static table gives each view id a
 * slot in an array, mapBindings fills that array from the inflated layout, and the private
 * constructor passes the slots to the parent constructor in its parameter order. No binding
 * expressions exist, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.dravelor.R;
import top.torrovio.dravelor.viewmodel.AssignmentAddViewModel;

public class DravelorFragmentAssignmentAddBindingImpl extends DravelorFragmentAssignmentAddBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root view and ids take slots 1 to 15. Adding a view with an id
        // needs a new slot here and a larger count in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gray_band, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.month, 6);
        sViewsWithIds.put(R.id.divider3, 7);
        sViewsWithIds.put(R.id.subject, 8);
        sViewsWithIds.put(R.id.divider4, 9);
        sViewsWithIds.put(R.id.select_community, 10);
        sViewsWithIds.put(R.id.divider5, 11);
        sViewsWithIds.put(R.id.commit_btn, 12);
        sViewsWithIds.put(R.id.delete_btn, 13);
        sViewsWithIds.put(R.id.finish_btn, 14);
        sViewsWithIds.put(R.id.record_mask, 15);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DravelorFragmentAssignmentAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 covers slot 0 plus the fifteen mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private DravelorFragmentAssignmentAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by its slot; for example, commitBtn is bindings[12] because
        // R.id.commit_btn maps to 12. The order must follow the parent constructor's parameters,
        // since a swap between views of the same type still compiles.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[12]
            , (com.allen.library.SuperButton) bindings[13]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (com.allen.library.SuperButton) bindings[14]
            , (android.view.View) bindings[1]
            , (top.torrovio.foundation.widget.ChooseView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (top.torrovio.foundation.widget.audio.RecordingView) bindings[15]
            , (top.torrovio.foundation.widget.ChooseView) bindings[10]
            , (top.torrovio.foundation.widget.ChooseView) bindings[8]
            , (top.torrovio.foundation.widget.ChooseView) bindings[4]
            );
        // Slot 0 holds the root ConstraintLayout. Its tag is cleared, and setRootTag then attaches
        // this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initialiser sets mDirtyFlags to all ones right after super returns.
        // invalidateAll then replaces that value with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets it.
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
        // Only variable id 4 is accepted, and any other id returns false. A value that is not an
        // AssignmentAddViewModel still throws ClassCastException under that id.
        if (4 == variableId) {
            // the view model is accepted but not used by any binding expression
            AssignmentAddViewModel viewModel = (AssignmentAddViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, this only resets the flags, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
