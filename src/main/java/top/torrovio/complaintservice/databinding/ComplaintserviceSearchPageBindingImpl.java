/*
 * Maps the search page layout's nine views into ComplaintserviceSearchPageBinding fields. The
 * layout has no data expressions: executeBindings writes no views and only clears the dirty flags.
 * onFieldChange always returns false, and setVariable accepts variable id 10 and rejects every
 * other id. The constructor calls invalidateAll, so hasPendingBindings reports true until the
 * first pass.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.complaintservice.R;

public class ComplaintserviceSearchPageBindingImpl extends ComplaintserviceSearchPageBinding {

    /**
     * Assigns slots 1 to 8 by view id. Slot 0 is the root ConstraintLayout, which the constructor
     * reads directly.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.community, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.area, 3);
        sViewsWithIds.put(R.id.divider2, 4);
        sViewsWithIds.put(R.id.estate, 5);
        sViewsWithIds.put(R.id.repair_kind, 6);
        sViewsWithIds.put(R.id.date_picker, 7);
        sViewsWithIds.put(R.id.commit_btn, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComplaintserviceSearchPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ComplaintserviceSearchPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.allen.library.SuperButton) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (top.torrovio.base.widget.picker.TimeRangeVerticalPicker) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        // The root ConstraintLayout has no field in the base class, so this subclass keeps it as
        // mboundView0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping; setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // Id 10 returns true and any other id returns false. For 10 the argument must be a
        // ComplaintSearchPageViewModel or null, or the cast throws.
        if (10 == variableId) {
            top.torrovio.complaintservice.viewmodel.ComplaintSearchPageViewModel viewModel = (top.torrovio.complaintservice.viewmodel.ComplaintSearchPageViewModel) variable;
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
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
