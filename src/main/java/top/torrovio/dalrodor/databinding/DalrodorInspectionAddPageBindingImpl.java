/*
 * Wires the add-inspection layout into its binding. A static id table gives each of nine views
 * with ids a slot after the root ConstraintLayout in slot 0. mapBindings fills a ten-slot array
 * from the inflated tree, and the private constructor hands the slots to the parent constructor by
 * position. The dirty-flag methods run the usual rebind cycle, with executeBindings only clearing
 * mDirtyFlags.
 */
package top.torrovio.dalrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.viewmodel.InspectionAddPageViewModel;

public class DalrodorInspectionAddPageBindingImpl extends DalrodorInspectionAddPageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table's order, 1 through 9. The record_mask id lands in slot 9
        // and is passed on as the RecordingView, so the view with that id must be a RecordingView
        // or the cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.area, 3);
        sViewsWithIds.put(R.id.gray_band, 4);
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.property_add, 6);
        sViewsWithIds.put(R.id.super_commit, 7);
        sViewsWithIds.put(R.id.determine_btn, 8);
        sViewsWithIds.put(R.id.record_mask, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DalrodorInspectionAddPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DalrodorInspectionAddPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not numeric order: 3 area text, 5
        // content container, 8 button, 4 gray band, 2 name text, 1 scroll view, 6 property row, 9
        // recorder and 7 commit row. Several slots share a type, so a swapped index would still
        // compile.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.allen.library.SuperButton) bindings[8]
            , (android.view.View) bindings[4]
            , (com.allen.library.SuperTextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[6]
            , (top.torrovio.foundation.widget.audio.RecordingView) bindings[9]
            , (com.allen.library.SuperTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Accepts only id 35. The value is cast to InspectionAddPageViewModel, so another type
        // throws, while null passes.
        if (35 == variableId) {
            InspectionAddPageViewModel viewModel = (InspectionAddPageViewModel) variable;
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
