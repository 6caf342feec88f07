/*
 * Concrete binding for the home page. It maps the root and one RecyclerView into a two-slot array
 * and passes the list to the parent. It keeps the root and tracks one dirty flag. No expressions
 * are bound, so invalidation only flags and requests a rebind, and executeBindings only clears the
 * flag.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.R;

public class HousekeepingHomeBindingImpl extends HousekeepingHomeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The RecyclerView takes slot 1, since slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HousekeepingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the root plus the single id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HousekeepingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // The root comes from slot 0 and its mapping tag is cleared before setRootTag attaches
        // this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag. hasPendingBindings returns true until executeBindings resets
            // it.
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
        // 33 is the only accepted variable id. Any other id returns false so the caller knows it
        // was not set.
        if (33 == variableId) {
            top.torrovio.housekeeping.viewmodel.HouseKeepingHomeViewModel houseViewModel = (top.torrovio.housekeeping.viewmodel.HouseKeepingHomeViewModel) variable;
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
        // A pass has nothing to copy into views, so it only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
