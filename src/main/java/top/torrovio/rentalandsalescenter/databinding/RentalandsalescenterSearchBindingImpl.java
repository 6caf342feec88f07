/*
 * Binds the search screen layout to view fields. The id table tells mapBindings which slot gets
 * each view, the constructor hands those views to the superclass, and invalidateAll schedules a
 * rebind. mDirtyFlags is guarded by synchronized(this) and is the only state: invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.SearchViewModel;

public class RentalandsalescenterSearchBindingImpl extends RentalandsalescenterSearchBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root layout, so these ten ids fill slots 1 to 10 and mapBindings
        // is asked for 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.search_input, 7);
        sViewsWithIds.put(R.id.search_image, 8);
        sViewsWithIds.put(R.id.input_edit, 9);
        sViewsWithIds.put(R.id.determine, 10);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public RentalandsalescenterSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private RentalandsalescenterSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, and the order must follow the
        // superclass constructor; otherwise a ClassCastException is thrown or the wrong view is
        // bound.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (Button) bindings[10]
            , (ImageView) bindings[2]
            , (EditText) bindings[9]
            , (View) bindings[6]
            , (MapView) bindings[1]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced; a new instance
                // ends its constructor with 0x2.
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
        // Any other id returns false, and a value under 85 that is not a SearchViewModel throws
        // ClassCastException.
        if (85 == variableId) {
            // the view model is accepted but not bound to any view
            SearchViewModel viewModel = (SearchViewModel) variable;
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
            // After this, hasPendingBindings returns false, though no view was updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value lasts only until the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
