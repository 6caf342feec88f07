/*
 * Binding for the repair-date page. It maps nine slots, with the root ConstraintLayout in slot 0,
 * the title in slot 1, four text views and a plain view in slots 2 to 6, and the menu and main
 * lists in slots 7 and 8. It observes no fields and takes nothing from its view model. Rebinding
 * only clears the flags, and setVariable checks for id 77 and returns whether it matched.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.RepairDateViewModel;

public class RepairserviceRepairDateBindingImpl extends RepairserviceRepairDateBinding {

    /**
     * R.id.title maps to slot 1 (stored as titleText), R.id.menu to slot 7 (menuList) and
     * R.id.recyclerview to slot 8 (recyclerView).
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.repairservice_textview3, 2);
        sViewsWithIds.put(R.id.repairservice_textview4, 3);
        sViewsWithIds.put(R.id.repairservice_textview5, 4);
        sViewsWithIds.put(R.id.repairservice_textview6, 5);
        sViewsWithIds.put(R.id.repairservice_view, 6);
        sViewsWithIds.put(R.id.menu, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
    }

    /**
     * The root layout from slot 0, kept only in this class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RepairserviceRepairDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, which covers the highest mapped index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private RepairserviceRepairDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. Slots 7 and 8 come
        // first, then slots 2 to 6, and slot 1 comes last as titleText.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x2 so hasPendingBindings reports a pass until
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
        if (77 == variableId) {
            // the layout binds nothing from the view model
            RepairDateViewModel viewModel = (RepairDateViewModel) variable;
        }
        else {
            // Ids other than 77 return false and bind nothing.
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
        // Nothing takes a value from the model, so the pass only zeroes the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
