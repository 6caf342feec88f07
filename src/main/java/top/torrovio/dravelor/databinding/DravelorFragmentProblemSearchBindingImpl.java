/*
 * Resolves the problem-search layout into an 8-slot array, with the root ConstraintLayout at slot
 * 0 and the mapped views at 1 to 7. The slots are cast and passed positionally to the superclass,
 * and the root is kept here. With nothing observed or bound, the dirty flags only mark that a
 * rebind is pending until executeBindings clears them.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.dravelor.R;

public class DravelorFragmentProblemSearchBindingImpl extends DravelorFragmentProblemSearchBinding  {

    /**
     * Slot indices per id. For example, R.id.line is slot 4, which the constructor casts to
     * EditText and passes as the lineEdit parameter.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.select_community, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.date_picker, 6);
        sViewsWithIds.put(R.id.commit_btn, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DravelorFragmentProblemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DravelorFragmentProblemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[7]
            , (top.torrovio.base.widget.picker.TimeRangeVerticalPicker) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (top.torrovio.base.widget.titlebar.NavigatorTitleBar) bindings[1]
            );
        // The root stays in slot 0 and is held by this class, not by the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 129 is accepted; other ids return false. A non-null value of another
        // type fails the cast.
        if (129 == variableId) {
            // the view model is only type-checked, no view binds it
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
            // A rebind only clears the flags, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
