/*
 * Implements this binding, which has no bound expressions. sViewsWithIds gives six ids slots 1 to
 * 6, and mapBindings fills a seven-slot array from the root. The private constructor casts the
 * slots into the base fields and keeps the FrameLayout root in mboundView0. The dirty flags only
 * record that a rebind was requested, and executeBindings clears them without updating views.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.NeighborViewModel;

public class MainmoduleFragmentNeighborBindingImpl extends MainmoduleFragmentNeighborBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sViewsWithIds.put(R.id.mainmodule_title, 2);
        sViewsWithIds.put(R.id.choose_community, 3);
        sViewsWithIds.put(R.id.smart_layout, 4);
        sViewsWithIds.put(R.id.recycle_view, 5);
        sViewsWithIds.put(R.id.neighbor_add, 6);
    }

    public MainmoduleFragmentNeighborBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private MainmoduleFragmentNeighborBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (choose_community) becomes chooseCommunity, slot 1 (header) is the LinearLayout
        // argument, and slot 2 (mainmodule_title) becomes title. Slot 6 (neighbor_add) becomes
        // addButton, slot 5 recycleView, and slot 4 smartLayout.
        super(bindingComponent, root, 0, (TextView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2], (ImageView) bindings[6], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4]);
        // The root is cast to FrameLayout, so if the layout's root element changes type, this cast
        // throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, the only bit this binding uses, then schedules
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 125 returns true. The value is cast to NeighborViewModel, so a non-null object
        // of another type throws ClassCastException.
        if (125 != variableId) {
            return false;
        }
        NeighborViewModel viewModel = (NeighborViewModel) variable;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags completes the bind, and hasPendingBindings reports false
            // afterwards.
            this.mDirtyFlags = 0L;
        }
    }
}
