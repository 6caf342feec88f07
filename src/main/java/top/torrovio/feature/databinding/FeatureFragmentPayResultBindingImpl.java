/*
 * Binds the pay result layout, which ties no view to data: the constructor finds the root and the
 * seven id views, and every pass through executeBindings only clears the dirty bits. setVariable
 * accepts id 127 and refuses every other id, and onFieldChange never reports a change.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.R;

public class FeatureFragmentPayResultBindingImpl extends FeatureFragmentPayResultBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.propertypayment_check_pay, 1);
        sViewsWithIds.put(R.id.propertypayment_back_home, 2);
        sViewsWithIds.put(R.id.propertypayment_pay_status_img, 3);
        sViewsWithIds.put(R.id.propertypayment_pay_title, 4);
        sViewsWithIds.put(R.id.propertypayment_pay_tip, 5);
        sViewsWithIds.put(R.id.propertypayment_pay_again, 6);
        sViewsWithIds.put(R.id.propertypayment_pay_back, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeatureFragmentPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 and the views from sViewsWithIds at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FeatureFragmentPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots since nothing is watched; argument order follows the base
        // constructor, not slot order, so backHomeButton comes from slot 2 and checkPayButton from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it keeps hasPendingBindings true until the next
                // executeBindings clears it.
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
        // A value that is not a PayResultViewModel throws ClassCastException here; null passes.
        if (127 == variableId) {
            top.torrovio.feature.pay.viewmodel.PayResultViewModel viewModel = (top.torrovio.feature.pay.viewmodel.PayResultViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change dirties this binding.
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
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
