/*
 * Binds the ledger second-page layout to its views. On construction it finds the back view, input
 * field, refresh layout and list by ID, hands them to the base binding and marks itself dirty. The
 * dirty flags are guarded by locking on this binding. invalidateAll sets them and asks for a
 * rebind, hasPendingBindings reads them, and executeBindings clears them without changing any
 * view.
 */
package top.torrovio.equipment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.equipment.R;
import top.torrovio.equipment.viewmodel.LedgerSecondPageViewModel;

public class EquipmentLedgerSecondPageBindingImpl extends EquipmentLedgerSecondPageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 holds the root
        // layout, so the mapped IDs start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_back, 1);
        sViewsWithIds.put(R.id.input_edit_text, 2);
        sViewsWithIds.put(R.id.smart_layout, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public EquipmentLedgerSecondPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root plus the four mapped views, so slot 4 (the list) is the
        // highest slot used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EquipmentLedgerSecondPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked in the order of the base constructor's parameters, not in slot order.
        // The 0 means no observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[3]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that inflation left on the root view. setRootTag then links this binding
        // to the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps flag writes from different threads from interleaving with
            // hasPendingBindings or executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 49 is recognised. Returning false for any other id tells the caller
        // this layout has no such variable.
        if (49 == variableId) {
            // the view model is accepted but not bound to any view
            LedgerSecondPageViewModel viewModel = (LedgerSecondPageViewModel) variable;
        } else {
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
        synchronized (this) {
            // Clearing the flags is the whole bind step, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
