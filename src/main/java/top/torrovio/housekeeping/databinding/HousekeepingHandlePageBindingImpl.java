/*
 * Concrete binding for the handle page. It maps the root, a nested scroll view, a process
 * container and a confirm button into a four-slot array. It passes the three child views to the
 * parent and keeps the root. With no bound expressions, invalidation sets a single flag and
 * requests a rebind, and executeBindings only clears it.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.R;

public class HousekeepingHandlePageBindingImpl extends HousekeepingHandlePageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slot numbers are indexes into the bindings array, with slot 0 kept for the root
        // found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.process_container, 2);
        sViewsWithIds.put(R.id.determine_btn, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HousekeepingHandlePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the root plus the three ids above. It must stay in step with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HousekeepingHandlePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: button from slot 3,
        // scroll view from slot 1, container from slot 2.
        super(bindingComponent, root, 0
                , (com.allen.library.SuperButton) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (top.torrovio.base.widget.process.ProcessKeepingContainer) bindings[2]
        );
        // The root comes from slot 0. Its mapping tag is cleared before setRootTag attaches this
        // binding to the view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all flag. Any non-zero value keeps hasPendingBindings true
            // until the next pass.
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
        // 44 is the only accepted variable id. Any other id returns false.
        if (44 == variableId) {
            top.torrovio.housekeeping.viewmodel.KeepingHandlePageViewModel viewModel = (top.torrovio.housekeeping.viewmodel.KeepingHandlePageViewModel) variable;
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
        // A pass has no views to update, so it only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
