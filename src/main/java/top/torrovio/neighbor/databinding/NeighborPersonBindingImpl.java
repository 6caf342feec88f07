/*
 * Binds a person-page layout whose root is a FrameLayout. It wires seven views found by id into
 * the base binding and keeps the root itself. A view-model variable is accepted but drives no
 * view, so binding passes only clear the dirty flag. The constructor order matters: views are
 * captured first, then the root's tag is cleared and the root is linked to this binding, and
 * finally invalidateAll schedules the first pass.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.neighbor.R;

public class NeighborPersonBindingImpl extends NeighborPersonBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the 8-entry array from mapBindings. Slot 0 is left for the
        // root, found through its binding tag, and every other view is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parallax, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.collapse, 5);
        sViewsWithIds.put(R.id.recycle_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrameLayout;

    public NeighborPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private NeighborPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. The array slots must match the ids above; for example, slot 2
        // is the refresh layout and slot 7 the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (top.torrovio.foundation.widget.FixStatusBarToolbar) bindings[7]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 63 is accepted and reported as set without affecting any view; other ids
        // return false.
        if (63 == variableId) {
            // the layout binds nothing from the view model
            top.torrovio.neighbor.viewmodel.PersonViewModel viewModel = (top.torrovio.neighbor.viewmodel.PersonViewModel) variable;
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
