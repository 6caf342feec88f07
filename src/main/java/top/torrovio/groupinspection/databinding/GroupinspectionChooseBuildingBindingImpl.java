/*
 * Builds the concrete binding for the layout: it locates the layout's views by id, hands them to
 * the parent class by slot, and tracks whether a rebind is pending. No data is bound to any view,
 * so the dirty-flag cycle only goes from set by invalidateAll to cleared by executeBindings.
 * setVariable accepts only variable id 14.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.viewmodel.ChooseBuildingViewModel;

public class GroupinspectionChooseBuildingBindingImpl extends GroupinspectionChooseBuildingBinding
{

    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 11 are used here, and slot 0
     * is left for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pagerslidingtabstrip, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.type_image_1, 3);
        sViewsWithIds.put(R.id.groupinspection_textview2, 4);
        sViewsWithIds.put(R.id.type_image_2, 5);
        sViewsWithIds.put(R.id.groupinspection_textview3, 6);
        sViewsWithIds.put(R.id.type_image_3, 7);
        sViewsWithIds.put(R.id.groupinspection_textview4, 8);
        sViewsWithIds.put(R.id.type_image_4, 9);
        sViewsWithIds.put(R.id.groupinspection_textview5, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public GroupinspectionChooseBuildingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Size 12 is one root slot plus the 11 mapped ids, so the highest index read,
        // bindings[11], stays in range; adding an id needs a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private GroupinspectionChooseBuildingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[2]
        );
        // Slot 0 is the root layout, found without an entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be found from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces rather than ORs the flags: from any state, including the all-ones start
            // value, the result is exactly 0x2, which hasPendingBindings reports as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Any id other than 14 returns false, telling the caller the variable was not taken.
        if (14 == variableId)
        {
            // the view model is only type-checked, nothing is bound to it
            ChooseBuildingViewModel viewModel = (ChooseBuildingViewModel) variable;
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The constructor passes a local field count of 0, so no observed field exists and no
        // change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Clearing to 0 is the only work; afterwards hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
