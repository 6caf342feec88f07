/*
 * Concrete binding that locates a text view and two cards by id and holds the scrolling root in
 * its own field. It uses one dirty-flag word to report pending work. Rebinding only zeroes the
 * flags, and setVariable accepts variable id 130 alone.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.PublishViewModel;

public class RentalandsalescenterPublishBindingImpl extends RentalandsalescenterPublishBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id map: text view to slot 1, rental card to slot 2, sales card to slot 3; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.rentalandsalescenter_textview14, 1);
        sViewsWithIds.put(R.id.rental, 2);
        sViewsWithIds.put(R.id.sales, 3);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public RentalandsalescenterPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for the root and three for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RentalandsalescenterPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1, 3 are passed so they land in the base parameters rental card, text view and
        // sales card.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's layout tag once it is read, then setRootTag ties this binding to the
        // root.
        this.mboundView0.setTag(null);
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
        // For 130 the cast throws if the object is not that model, while null is accepted; other
        // ids return false.
        if (130 == variableId) {
            // the model is only type-checked; nothing is bound from it
            PublishViewModel model = (PublishViewModel) variable;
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
