/*
 * Builds the form binding by mapping the inflated layout's views into a 23-slot array, then
 * handing the slots to the parent constructor in its parameter order. No expressions are bound, so
 * the dirty-flag cycle is minimal. invalidateAll sets one bit and schedules a rebind,
 * hasPendingBindings reports any set bit, and executeBindings only clears the bits.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.viewmodel.ComplaintAddPageViewModel;

public class ComplaintserviceAddPageBindingImpl extends ComplaintserviceAddPageBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the 22 ids
        // fill slots 1 to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gray_band, 1);
        sViewsWithIds.put(R.id.community, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.area, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.estate, 6);
        sViewsWithIds.put(R.id.divider3, 7);
        sViewsWithIds.put(R.id.owner, 8);
        sViewsWithIds.put(R.id.gray_band1, 9);
        sViewsWithIds.put(R.id.people_text, 10);
        sViewsWithIds.put(R.id.people_value, 11);
        sViewsWithIds.put(R.id.divider4, 12);
        sViewsWithIds.put(R.id.people_phone, 13);
        sViewsWithIds.put(R.id.people_phone_value, 14);
        sViewsWithIds.put(R.id.gray_band3, 15);
        sViewsWithIds.put(R.id.des, 16);
        sViewsWithIds.put(R.id.divider5, 17);
        sViewsWithIds.put(R.id.voice_layout, 18);
        sViewsWithIds.put(R.id.add_photos, 19);
        sViewsWithIds.put(R.id.space, 20);
        sViewsWithIds.put(R.id.commit_btn, 21);
        sViewsWithIds.put(R.id.record_mask, 22);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComplaintserviceAddPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 mapped ids plus the root slot. There are no included layouts, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ComplaintserviceAddPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example,
        // people_phone_value maps to slot 14, so bindings[14] becomes phoneValue.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (com.allen.library.SuperButton) bindings[21]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (top.torrovio.foundation.widget.PhoneEditText) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (top.torrovio.foundation.widget.audio.RecordingView) bindings[22]
            , (android.widget.Space) bindings[20]
            , (top.torrovio.foundation.widget.audio.BetterViewAnimator) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then stores this binding on the root view so it can be looked up
        // from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the bindings run on the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used in this class, and it stands for a full refresh.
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
        // Returns true only for variable id 76 and false for any other id. A value of another type
        // passed with id 76 fails the cast.
        boolean variableSet = true;
        if (76 == variableId) {
            ComplaintAddPageViewModel viewModel = (ComplaintAddPageViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, running the bindings only consumes the pending flags,
            // which makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
