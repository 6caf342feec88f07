/*
 * Binds a layout whose only mapped view is a RecyclerView and which has no binding expressions.
 * The constructor maps that view, clears its tag and marks the binding dirty. executeBindings only
 * resets the dirty mask, so the list contents are set elsewhere through recyclerView.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.community.viewmodel.SelectPartViewModel;

public class FeatureSelectPartBindingImpl extends FeatureSelectPartBinding  {

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     * Any nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = -1;

    public FeatureSelectPartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table: the single tagged view lands in slot 0. If that view is not a
        // RecyclerView, this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Drops the binding tag that mapBindings read.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and executeBindings never tests individual
                // bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 is the binding variable id of the view model; it is only type-checked, nothing is bound
        if (95 == variableId) {
            // A wrong type throws ClassCastException here; null passes the cast and still returns
            // true.
            SelectPartViewModel viewModel = (SelectPartViewModel) variable;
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

        public void executeBindings() {
            // Only clears the mask; there are no views to update.
            synchronized(this) {
                mDirtyFlags = 0;
            }
    }
}
