/*
 * Maps a seven-slot layout into the parent's fields and uses the root ConstraintLayout itself as
 * rootLayout. No expressions are bound: invalidateAll sets bit 0x2 and schedules a rebind,
 * hasPendingBindings reports any set bit, and executeBindings just clears the bits.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.viewmodel.ServiceHomeViewModel;

public class ComplaintserviceHomeBindingImpl extends ComplaintserviceHomeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title bar takes slot 1, the tab strip 2, the dividers 3 and 4, the refresh layout 5
        // and the list 6, while the root keeps slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.page_tab, 2);
        sViewsWithIds.put(R.id.divider2, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.smart_layout, 5);
        sViewsWithIds.put(R.id.recycle_view, 6);
    }

    public ComplaintserviceHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ComplaintserviceHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // divider from slot 4 is passed before divider2 from slot 3, to match the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (top.torrovio.base.widget.titlebar.NavigatorTitleBar) bindings[1]
            );
        // rootLayout is the root view from slot 0, so its tag is cleared here instead of through a
        // separate root field.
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
        // Only id 96 returns true. A value of another type passed with that id fails the cast.
        if (96 == variableId) {
            ServiceHomeViewModel viewModel = (ServiceHomeViewModel) variable;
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

    /**
     * All bits are set until the constructor's invalidateAll narrows the field to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
