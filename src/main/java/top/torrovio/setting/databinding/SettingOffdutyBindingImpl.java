package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.OffdutyViewModel;

/**
 * Binding of its layout: the views are looked up by id, nothing is bound from the view model.
 */
public class SettingOffdutyBindingImpl extends SettingOffdutyBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Only the list needs an id. The refresh layout is the root and takes index 0.
        viewIdMap.put(R.id.recyclerView, 1);
    }
    // variables
    public long dirtyFlags = -1L;

    public SettingOffdutyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root refresh layout plus the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private SettingOffdutyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Drops the plain tag left on the root for mapping. setRootTag then attaches this binding
        // under its own key.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every bit is set at construction. This narrows the flag to a single nonzero value,
            // which keeps the binding pending until executeBindings clears it.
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
        if (58 == variableId) {
            // The value is only cast. Null passes, but a non-null value of another type throws
            // ClassCastException.
            OffdutyViewModel viewModel = (OffdutyViewModel) variable;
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
