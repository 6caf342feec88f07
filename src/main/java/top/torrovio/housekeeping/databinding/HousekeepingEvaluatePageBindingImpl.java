/*
 * Concrete binding for the evaluation page. It maps the root and six id'd views into a seven-slot
 * array, passes them to the parent and keeps the root itself. The layout binds no expressions, so
 * invalidateAll only sets a flag and requests a rebind, and executeBindings only clears it.
 * setVariable recognises a single variable id.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.R;

public class HousekeepingEvaluatePageBindingImpl extends HousekeepingEvaluatePageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are the bindings-array indexes read in the constructor. For example,
        // R.id.star_view lands in bindings[3] and is cast to ViewStar, and R.id.name lands in
        // bindings[4] and becomes nameText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.evaluation_title, 2);
        sViewsWithIds.put(R.id.star_view, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.suggestions, 5);
        sViewsWithIds.put(R.id.determine_btn, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HousekeepingEvaluatePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root in slot 0 plus the six ids above. It must stay in step with
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HousekeepingEvaluatePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (com.allen.library.SuperButton) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (top.torrovio.foundation.widget.ViewStar) bindings[3]
                , (top.torrovio.foundation.widget.WordLimitEditText) bindings[5]
        );
        // The root comes from slot 0 and is held here rather than in the parent. Its layout tag is
        // cleared once mapping is done.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag used. hasPendingBindings keeps returning true until
            // executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 43 is the only accepted variable id. Any other id returns false so the caller knows it
        // was not set.
        if (43 == variableId) {
            top.torrovio.housekeeping.viewmodel.KeepingEvaluatePageViewModel viewModel = (top.torrovio.housekeeping.viewmodel.KeepingEvaluatePageViewModel) variable;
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
        synchronized(this) {
            // Nothing is written to views, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
