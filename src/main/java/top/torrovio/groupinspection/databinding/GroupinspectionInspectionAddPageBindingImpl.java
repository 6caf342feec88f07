/*
 * Concrete binding for the layout: it fills a nine-slot view array from the layout, passes the
 * slots to the parent class in constructor order, and tracks a pending-rebind flag. It binds no
 * data, so invalidateAll and executeBindings only set and clear that flag, and setVariable accepts
 * only id 35.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.viewmodel.InspectionAddPageViewModel;

public class GroupinspectionInspectionAddPageBindingImpl extends GroupinspectionInspectionAddPageBinding
{

    /**
     * Id-to-slot table for slots 1 through 8; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.gray_band, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.property_add, 5);
        sViewsWithIds.put(R.id.super_commit, 6);
        sViewsWithIds.put(R.id.determine_btn, 7);
        sViewsWithIds.put(R.id.record_mask, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public GroupinspectionInspectionAddPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Nine slots cover the root plus eight mapped ids; the largest index read is bindings[8].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private GroupinspectionInspectionAddPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots are passed in the parent constructor's parameter order, not slot order: slot 4,
        // the LinearLayout, comes first and slot 1, the NestedScrollView, fifth.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (com.allen.library.SuperButton) bindings[7]
                , (android.view.View) bindings[3]
                , (com.allen.library.SuperTextView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.allen.library.SuperTextView) bindings[5]
                , (top.torrovio.foundation.widget.audio.RecordingView) bindings[8]
                , (com.allen.library.SuperTextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from the layout before setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Set to exactly 0x2, so the next hasPendingBindings call returns true and
            // requestRebind schedules executeBindings.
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
        if (35 == variableId)
        {
            // the view model is only type-checked, nothing is bound to it
            InspectionAddPageViewModel viewModel = (InspectionAddPageViewModel) variable;
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Only step of a rebind: zeroing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
