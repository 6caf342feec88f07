/*
 * Concrete binding for the about-us layout: the constructor locates the image and version views by
 * id through viewIdMap, hands them to the base class and schedules a first bind. No expression in
 * the layout reads data, so the dirty flag only records whether a pass is pending, and
 * executeBindings just clears it.
 */
package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.AboutUsViewModel;

public class SettingAboutUsBindingImpl extends SettingAboutUsBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {

        // Each id is mapped to a slot in the array that mapBindings fills; slot 0 is the root,
        // which is why the array size passed below is 3.
        viewIdMap.put(R.id.setting_imageview, 1);
        viewIdMap.put(R.id.setting_version, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;

    public SettingAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private SettingAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[2]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial -1 so that bit 0x2 alone marks a full rebind;
            // hasPendingBindings reports true until executeBindings resets the flags to 0.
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
        // Only variable id 1 is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (1 == variableId) {
            // the layout binds nothing from the view model, only its type is checked
            AboutUsViewModel viewModel = (AboutUsViewModel) variable;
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
