package top.torrovio.brirorex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.brirorex.R;

/**
 * Generated-style binding for brirorex_inspection: the views are found by id, the view model variable (37) is
 * accepted but no view binds an expression.
 */
public class BrirorexInspectionBindingImpl extends BrirorexInspectionBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these fourteen ids take slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_layout, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.status_view, 3);
        sViewsWithIds.put(R.id.linkman_view, 4);
        sViewsWithIds.put(R.id.phone_layout, 5);
        sViewsWithIds.put(R.id.address_view, 6);
        sViewsWithIds.put(R.id.region_view, 7);
        sViewsWithIds.put(R.id.content_text, 8);
        sViewsWithIds.put(R.id.date_view, 9);
        sViewsWithIds.put(R.id.photo_grid, 10);
        sViewsWithIds.put(R.id.log_list, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.audit_button, 13);
        sViewsWithIds.put(R.id.reply_button, 14);
    }
    /**
     * The root here is a FrameLayout. The cast from bindings[0] fails if the layout's root type
     * changes.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public BrirorexInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids above. Adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private BrirorexInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (top.torrovio.base.widget.NineGridView) bindings[10]
            , (top.torrovio.base.widget.timeline.TimeLineView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag drops the layout marker; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags end as 0x2 rather than all ones, and a
        // rebind is scheduled.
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
        // Read under the same lock that invalidateAll and executeBindings write under.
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
        // Only 37 is accepted. A value that is not an InspectionViewModel throws
        // ClassCastException, while null passes. The value is neither kept nor rebound.
        if (37 == variableId) {
            top.torrovio.brirorex.viewmodel.InspectionViewModel viewModel = (top.torrovio.brirorex.viewmodel.InspectionViewModel) variable;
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
            // No expressions exist, so clearing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
