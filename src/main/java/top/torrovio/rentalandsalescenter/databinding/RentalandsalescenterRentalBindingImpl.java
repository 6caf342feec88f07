/*
 * Concrete binding for the rental form: a static id map places twelve views into slots 1 to 12,
 * the scroll root fills slot 0, and the constructor passes them to the base class in its parameter
 * order. After that it clears the root tag, tags the root with this binding and invalidates.
 * Nothing is bound from the model, executeBindings only clears the dirty flags, and variable id
 * 133 is the only one accepted.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.RentalViewModel;

public class RentalandsalescenterRentalBindingImpl extends RentalandsalescenterRentalBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers are what tie each id to a field; changing one here without the matching
        // cast below would assign the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.m_header_view, 2);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview53, 3);
        sViewsWithIds.put(R.id.base_info, 4);
        sViewsWithIds.put(R.id.base_info_footer, 5);
        sViewsWithIds.put(R.id.base_info_header, 6);
        sViewsWithIds.put(R.id.base_info_com_footer, 7);
        sViewsWithIds.put(R.id.commit, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.invalid, 10);
        sViewsWithIds.put(R.id.update, 11);
        sViewsWithIds.put(R.id.publish, 12);
    }

    public RentalandsalescenterRentalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: twelve mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private RentalandsalescenterRentalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: commitButton is the sixth base parameter and reads slot 8, which the map fills
        // from the commit id.
        super(bindingComponent, root, 0
            , (top.torrovio.rentalandsalescenter.widget.BaseInfoView) bindings[4]
            , (top.torrovio.rentalandsalescenter.widget.BaseInfoComFooterView) bindings[7]
            , (top.torrovio.rentalandsalescenter.widget.BaseInfoFooterView) bindings[5]
            , (top.torrovio.rentalandsalescenter.widget.BaseInfoHeaderView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[10]
            , (top.torrovio.rentalandsalescenter.widget.BaseInfoMHeaderView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[11]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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
        // Other ids yield false so the caller can tell the variable is not part of this layout; a
        // non-null object of another type throws on the cast.
        if (133 == variableId) {
            // the model is only type-checked; nothing is bound from it
            RentalViewModel model = (RentalViewModel) variable;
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
