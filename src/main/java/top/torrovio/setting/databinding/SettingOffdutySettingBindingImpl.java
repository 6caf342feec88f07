package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.OffdutySettingViewModel;

/**
 * Binding of its layout: the views are looked up by id, nothing is bound from the view model.
 */
public class SettingOffdutySettingBindingImpl extends SettingOffdutySettingBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // Each id gets its own slot from 1 up. Slot 0 stays for the root, a LinearLayout kept in
        // rootLayout.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.typeEdit, 1);
        viewIdMap.put(R.id.timeRangePicker, 2);
        viewIdMap.put(R.id.submitButton, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;

    public SettingOffdutySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three views at 1 to 3. The count must be one more than
        // the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private SettingOffdutySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (top.torrovio.base.widget.picker.TimeRangeVerticalPicker) bindings[2]
            , (com.allen.library.SuperButton) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind as pending until executeBindings clears it.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60 is accepted, and the value is not kept.
        if (60 == variableId) {
            OffdutySettingViewModel viewModel = (OffdutySettingViewModel) variable;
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
            this.dirtyFlags = 0;
        }
    }
}
