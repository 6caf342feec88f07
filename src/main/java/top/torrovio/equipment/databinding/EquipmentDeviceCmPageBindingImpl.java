/*
 * Connects a layout with a tab strip, a divider and a view pager to its binding fields without
 * binding any data into them. The public constructor gathers the views into a four-slot array
 * through mapBindings and the static id map. The private constructor passes the divider, strip and
 * pager to the parent and keeps the root as rootLayout. invalidateAll sets the one dirty bit and
 * asks for a rebind; executeBindings clears it, so hasPendingBindings turns false after the first
 * pass.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.equipment.R;

public class EquipmentDeviceCmPageBindingImpl extends EquipmentDeviceCmPageBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(R.id.tab_strip, 1);
        viewIdIndexMap.put(R.id.divider1, 2);
        viewIdIndexMap.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EquipmentDeviceCmPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }
    private EquipmentDeviceCmPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so the divider in slot 2
        // is passed before the tab strip in slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[1]
            , (top.torrovio.foundation.widget.CustomViewPager) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Any id other than 18 yields false.
        if (18 == variableId) {
            // the view model is accepted but not bound in this layout
            top.torrovio.equipment.viewmodel.DeviceCMPageViewModel viewModel = (top.torrovio.equipment.viewmodel.DeviceCMPageViewModel) variable;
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
    // dirty flag; 0x2L requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
