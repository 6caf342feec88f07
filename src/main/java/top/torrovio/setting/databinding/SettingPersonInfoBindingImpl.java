package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.PersonInfoViewModel;

/**
 * Binding of its layout: the views are looked up by id, nothing is bound from the view model.
 */
public class SettingPersonInfoBindingImpl extends SettingPersonInfoBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Slots 1 to 7 follow the base constructor's order, with slot 0 as the root.
        // setting_avatar_row feeds avatarName.
        viewIdMap.put(R.id.setting_avatar, 1);
        viewIdMap.put(R.id.setting_avatar_row, 2);
        viewIdMap.put(R.id.setting_change_name, 3);
        viewIdMap.put(R.id.setting_sex, 4);
        viewIdMap.put(R.id.setting_phone, 5);
        viewIdMap.put(R.id.setting_remark_layout, 6);
        viewIdMap.put(R.id.setting_remark_content, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;

    public SettingPersonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and seven views. A new id needs a higher count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private SettingPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 are all SuperTextView. If their order changed, the casts would still pass
        // and the rows would swap without any error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links it to this binding.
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
        // Only id 64 is accepted, and the value is not kept.
        if (64 == variableId) {
            PersonInfoViewModel viewModel = (PersonInfoViewModel) variable;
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
