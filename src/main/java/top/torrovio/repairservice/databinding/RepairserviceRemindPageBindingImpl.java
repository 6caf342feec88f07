/*
 * Binding for the reminder page. It maps seven slots, with the root layout in slot 0 and the
 * dividers, content editor, back view, photo layout and confirm button in slots 1 to 6, passing
 * all of them to the parent constructor. It has no observed fields and binds nothing from the view
 * model. Its rebind only clears the flags, and setVariable accepts id 138 without keeping the
 * value.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ServiceRemindViewModel;

public class RepairserviceRemindPageBindingImpl extends RepairserviceRemindPageBinding {

    /**
     * R.id.content maps to slot 2, which the parent stores as contentEditText, and R.id.back maps
     * to slot 4, stored as backView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.divider1, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.add_photos, 5);
        sViewsWithIds.put(R.id.determine_btn, 6);
    }

    public RepairserviceRemindPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6. The count has to exceed the highest mapped index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RepairserviceRemindPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes the parent's rootLayout field, so this class needs no field of
        // its own for it. The order of the casts must match the parent's parameter order.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[2]
            , (com.allen.library.SuperButton) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the root's binding tag, now that the root is held in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the single bit 0x2 and schedules a pass, which only clears
                // it again.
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
        if (138 == variableId) {
            // the layout binds nothing from the view model
            ServiceRemindViewModel viewModel = (ServiceRemindViewModel) variable;
        }
        else {
            // Any other id returns false.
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
        // With nothing bound, zeroing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
