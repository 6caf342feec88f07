package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.community.viewmodel.TemplatePageViewModel;

public class FeatureTemplatePageBindingImpl extends FeatureTemplatePageBinding  {

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    public long mDirtyFlags = -1;

    /**
     * Maps one tagged view into slot 0, casts it to RecyclerView, clears its tag and marks the
     * binding dirty. The view model is never read, so the list is populated outside this binding.
     */
    public FeatureTemplatePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and no id table, the mapped array has a single entry. A
        // non-RecyclerView there fails the cast.
        super(bindingComponent, root, 0
            , (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized(this) {
                // The value only needs to be nonzero: hasPendingBindings tests for nonzero and
                // executeBindings clears it without reading bits.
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
        // 104 is the binding variable id of the view model; it is only type-checked, nothing is bound
        if (104 == variableId) {
            // The cast rejects a wrong type with ClassCastException; null is accepted and the call
            // returns true.
            TemplatePageViewModel viewModel = (TemplatePageViewModel) variable;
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
            // There are no expressions, so clearing the mask is the whole bind.
            synchronized(this) {
                mDirtyFlags = 0;
            }
    }
}
