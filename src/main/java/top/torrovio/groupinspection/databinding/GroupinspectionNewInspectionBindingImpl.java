/*
 * Concrete binding for the layout: an eleven-slot view array is filled from the layout, with the
 * root ConstraintLayout in slot 0, and the remaining slots go to the parent class in its parameter
 * order. A dirty flag records whether a rebind is pending; since no data is bound, rebinding only
 * clears it. setVariable accepts only id 56.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.viewmodel.NewInspectionViewModel;

public class GroupinspectionNewInspectionBindingImpl extends GroupinspectionNewInspectionBinding
{

    /**
     * Slots 1 to 10: the titles take the odd slots, the icons the even slots 2 to 8 between them,
     * and the list comes last at 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.type_image_1, 2);
        sViewsWithIds.put(R.id.title2, 3);
        sViewsWithIds.put(R.id.type_image_2, 4);
        sViewsWithIds.put(R.id.title3, 5);
        sViewsWithIds.put(R.id.type_image_3, 6);
        sViewsWithIds.put(R.id.title4, 7);
        sViewsWithIds.put(R.id.type_image_4, 8);
        sViewsWithIds.put(R.id.title5, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public GroupinspectionNewInspectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 11 is the root slot plus ten mapped ids, matching the highest index read, bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private GroupinspectionNewInspectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The list in slot 10 goes first because the parent constructor takes the RecyclerView
        // before the text and image views.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigned, not combined, so any earlier flags are replaced by 0x2 and
            // hasPendingBindings reports true.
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
        // Any other id is rejected with false.
        if (56 == variableId)
        {
            // the view model is only type-checked, nothing is bound to it
            NewInspectionViewModel viewModel = (NewInspectionViewModel) variable;
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Zero local fields are registered, so no field change can dirty the binding.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // No view needs updating; clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
