/*
 * Concrete binding for the clean-list page. It maps the root and two id'd views into a three-slot
 * array and passes them to the parent. One dirty-flag word decides whether a rebind is pending.
 * The layout binds no expressions, so invalidateAll only sets a flag and requests a rebind, and
 * executeBindings only clears it.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.R;

public class HousekeepingCleanListPageBindingImpl extends HousekeepingCleanListPageBinding {

    /**
     * Gives each id'd view its slot in the bindings array. Slot 0 is the root, so the list lands
     * in bindings[1] and the button in bindings[2].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
        sViewsWithIds.put(R.id.determine_btn, 2);
    }

    public HousekeepingCleanListPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two ids above. It must stay in step with
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HousekeepingCleanListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.allen.library.SuperButton) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view so the binding can be looked up from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all flag. Any non-zero value makes hasPendingBindings return
            // true until executeBindings resets it.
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
        // 41 is the only variable id this layout accepts. Any other id returns false, so the
        // caller knows nothing was set.
        if (41 == variableId) {
            top.torrovio.housekeeping.viewmodel.KeepingCleanListPageViewModel viewModel = (top.torrovio.housekeeping.viewmodel.KeepingCleanListPageViewModel) variable;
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
            // Nothing is copied into views, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
