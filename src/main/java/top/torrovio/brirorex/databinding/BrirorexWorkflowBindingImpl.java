package top.torrovio.brirorex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.brirorex.R;

/**
 * Generated-style binding for brirorex_workflow: the views are found by id, the view model variable (110) is
 * accepted but no view binds an expression.
 */
public class BrirorexWorkflowBindingImpl extends BrirorexWorkflowBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The values are indexes into the array that mapBindings fills. 1, 2 and 3 must match the
        // casts of bindings[1..3] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.workflow_view, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public BrirorexWorkflowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers the root at index 0 plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private BrirorexWorkflowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (top.torrovio.foundation.workflow.Workflow) bindings[2]
            , (com.allen.library.SuperButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 marks the binding dirty. hasPendingBindings then reports true
                // until executeBindings resets the flags to 0.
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
        if (110 == variableId) {
            top.torrovio.brirorex.viewmodel.WorkflowViewModel viewModel = (top.torrovio.brirorex.viewmodel.WorkflowViewModel) variable;
        }
        else {
            // Returning false for any other id tells the caller this layout has no such variable.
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
