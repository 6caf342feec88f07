/*
 * Keeps the pay screen's two text views in step with the view model. setVariable stores the
 * PayViewModel and marks it dirty, and each LiveData change arrives through onFieldChange and sets
 * one bit in mDirtyFlags. executeBindings later takes and clears those bits and rewrites only the
 * views whose inputs changed. Bit 0x1 follows payDescription, 0x2 payText, 0x4 the view model
 * itself and 0x8 a full refresh, and the methods read and write mDirtyFlags only under the
 * instance lock.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

/**
 * Binding for the pay fragment; it shows viewModel.payDescription in totalText and
 * viewModel.payText in priceText, and watches both LiveData fields.
 */
public class FeatureFragmentPayBindingImpl extends FeatureFragmentPayBinding {

    /**
     * Layout ids mapped to slots in the array mapBindings fills; slot 0 is the root and slots 1
     * and 2 are the two text views tagged for bound expressions, so only slots 3 to 6 appear here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feature_pay_tip, 3);
        sViewsWithIds.put(R.id.feature_pay, 4);
        sViewsWithIds.put(R.id.propertypayment_view5, 5);
        sViewsWithIds.put(R.id.methodRecyclerView, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeatureFragmentPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FeatureFragmentPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves one observable slot for each watched LiveData, payDescription and payText.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.totalText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x8 lies in both masks 0xd and 0xe, so this single
                // bit makes the next pass refresh both texts.
                mDirtyFlags = 0x8L;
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
        // 128 is the viewModel variable id for this layout; any other id returns false so the
        // caller knows it was not handled.
        if (128 == variableId) {
            this.mViewModel = (top.torrovio.feature.pay.viewmodel.PayViewModel) variable;
            synchronized(this) {
                // 0x4 also lies in both masks, so a new or null view model re-reads and
                // re-registers both LiveData fields; with null, both texts are set to null.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(128);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for payDescription, 1
        // for payText; other slots report no change.
        switch (localFieldId) {
            case 0 :
                MutableLiveData payDescription = (MutableLiveData) object;
                return onAmountTextChanged(fieldId);
            case 1 :
                MutableLiveData payText = (MutableLiveData) object;
                return onTipTextChanged(fieldId);
        }
        return false;
    }
    public final boolean onAmountTextChanged(int fieldId) {
        // LiveData changes arrive with BR._all, so only those set the bit; returning true tells
        // the base class a rebind is due.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTipTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change landing during this pass sets a fresh
        // bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPayTextGetValue = null;
        android.text.SpannableString viewModelPayDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelPayDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayText = null;
        top.torrovio.feature.pay.viewmodel.PayViewModel viewModel = mViewModel;

        // 0xd is 0x1, 0x4 and 0x8. If only payText changed, the flags are 0x2, 0x2 & 0xd is 0, and
        // totalText keeps its text.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.payDescription
                viewModelPayDescription = viewModel.payDescription;
            }
            // Moves slot 0's observer onto the current LiveData, or drops it when that is null, so
            // later changes return as onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelPayDescription);


            if (viewModelPayDescription != null) {
                // read viewModel.payDescription.getValue()
                viewModelPayDescriptionGetValue = viewModelPayDescription.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.payText
                viewModelPayText = viewModel.payText;
            }
            updateLiveDataRegistration(1, viewModelPayText);


            if (viewModelPayText != null) {
                // read viewModel.payText.getValue()
                viewModelPayTextGetValue = viewModelPayText.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelPayDescriptionGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPayTextGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payDescription
        flag 1 (0x2L): viewModel.payText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
