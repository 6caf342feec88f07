/*
 * Binds the list page layout. It maps two views and passes them to HousekeepingListPageBinding,
 * and it keeps dirty flags only to follow the ViewDataBinding rebind cycle, since no view is
 * written from any variable. setVariable accepts the KeepingListPageViewModel id but discards the
 * value, and executeBindings only clears the flags. hasPendingBindings is therefore true only
 * between invalidateAll and the next executeBindings.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.R;

public class HousekeepingListPageBindingImpl extends HousekeepingListPageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView needs an index from its id. The root at index 0 is found through
        // its tag, which the constructor then clears.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public HousekeepingListPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the refresh layout root and index 1 for the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private HousekeepingListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing in this layout watches LiveData or observables. The
        // arguments follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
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
        // 45 is the BR id of the view model variable; the layout binds nothing from it
        if (45 == variableId) {
            top.torrovio.housekeeping.viewmodel.KeepingListPageViewModel viewModel = (top.torrovio.housekeeping.viewmodel.KeepingListPageViewModel) variable;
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
