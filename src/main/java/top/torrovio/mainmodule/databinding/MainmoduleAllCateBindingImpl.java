/*
 * Implements the binding for that layout, which has no bound expressions. The static table assigns
 * the RecyclerView's id to slot 1, and the public constructor lets ViewDataBinding.mapBindings
 * walk the root into a two-slot array. The private constructor casts slot 0 to the root
 * LinearLayout and slot 1 to the RecyclerView. Because no view takes a value, the dirty flags only
 * record that a rebind was requested, and executeBindings just clears them.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.AllCateViewModel;

public class MainmoduleAllCateBindingImpl extends MainmoduleAllCateBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 of the bindings array; slot 0 holds the root, which the private constructor reads
        // separately.
        sparseIntArray.put(R.id.recycle_view, 1);
    }

    public MainmoduleAllCateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array: one slot for the root plus one for the id-mapped
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private MainmoduleAllCateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the binding tag that mapBindings used to find the root.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the whole-layout flag. The field starts at -1, so hasPendingBindings
            // already reports true before this first invalidation.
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
        // Only variable id 3 returns true. The value goes through a cast, so a non-null object of
        // another type throws ClassCastException, while null passes.
        if (3 != variableId) {
            return false;
        }
        AllCateViewModel viewModel = (AllCateViewModel) variable;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the entire bind, so hasPendingBindings turns false once this has
            // run.
            this.mDirtyFlags = 0L;
        }
    }
}
