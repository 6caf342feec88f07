/*
 * Binds the statistics page layout, which has no binding expressions. The constructor maps sixteen
 * views through sViewsWithIds, passes them to HousekeepingStatisticsPageBinding in its parameter
 * order, clears the root tag and schedules a first pass. Setting variable 102 for a
 * StatisticsPageViewModel stores nothing, onFieldChange reports no change, and executeBindings
 * just resets mDirtyFlags. The flags therefore only tell ViewDataBinding whether a pass is
 * pending.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.R;

public class HousekeepingStatisticsPageBindingImpl extends HousekeepingStatisticsPageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view except the root gets an index here, 1 to 15; the root at index 0 is found
        // through its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.condition, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.community_name, 4);
        sViewsWithIds.put(R.id.community_name_close, 5);
        sViewsWithIds.put(R.id.community_name_group, 6);
        sViewsWithIds.put(R.id.type, 7);
        sViewsWithIds.put(R.id.type_close, 8);
        sViewsWithIds.put(R.id.type_group, 9);
        sViewsWithIds.put(R.id.right, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.date_close, 12);
        sViewsWithIds.put(R.id.date_group, 13);
        sViewsWithIds.put(R.id.recycle_view, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }

    public HousekeepingStatisticsPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private HousekeepingStatisticsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The argument order follows the superclass parameters rather than
        // the indexes, so bindings[1] comes first and the root bindings[0] comes twelfth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            );
        // Clears the tag on the root that mapBindings used to find it.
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
        // 102 is the BR id of the view model variable; the layout binds nothing from it
        if (102 == variableId) {
            top.torrovio.housekeeping.viewmodel.StatisticsPageViewModel viewModel = (top.torrovio.housekeeping.viewmodel.StatisticsPageViewModel) variable;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
