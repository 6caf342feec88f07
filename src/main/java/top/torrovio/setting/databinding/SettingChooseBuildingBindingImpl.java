/*
 * Concrete binding for the choose-building layout, where the RecyclerView is itself the root view.
 * No id map is needed, and with no bound expressions the binding only keeps a pending flag that
 * invalidateAll sets and executeBindings clears.
 */
package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.setting.viewmodel.ChooseBuildingViewModel;

public class SettingChooseBuildingBindingImpl extends SettingChooseBuildingBinding  {

    // variables
    public long dirtyFlags = -1L;

    public SettingChooseBuildingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array is enough because slot 0, the root, is the RecyclerView; passing null
        // for the id map means no other view is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SettingChooseBuildingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );

        // The root's binding tag is cleared on the same view that the base class stores as
        // buildingList.
        this.buildingList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 14 is claimed; other ids return false.
        if (14 == variableId) {
            // the layout binds nothing from the view model, only its type is checked
            ChooseBuildingViewModel viewModel = (ChooseBuildingViewModel) variable;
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
