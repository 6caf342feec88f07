/*
 * Binds the statistics search page layout, which has no binding expressions. The constructor maps
 * five views, passes four to HousekeepingStatisticsSearchPageBinding, keeps the root
 * ConstraintLayout in mboundView0 and schedules a pass. Variable id 103 is accepted for a
 * StatisticsSearchPageViewModel but not stored, field changes are ignored, and executeBindings
 * only clears mDirtyFlags.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.R;

public class HousekeepingStatisticsSearchPageBindingImpl extends HousekeepingStatisticsSearchPageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 4 are for the four views that have fields; index 0 is the root, located by
        // its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.community, 1);
        sViewsWithIds.put(R.id.time_picker, 2);
        sViewsWithIds.put(R.id.service_type, 3);
        sViewsWithIds.put(R.id.search_button, 4);
    }
    /**
     * The root view, held here because the superclass has no field for it; the constructor clears
     * its tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HousekeepingStatisticsSearchPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one more than the highest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HousekeepingStatisticsSearchPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.allen.library.SuperButton) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (top.torrovio.base.widget.picker.TimeRangeVerticalPicker) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first pass, which only
        // clears them.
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
        // 103 is the BR id of the view model variable; the layout binds nothing from it
        if (103 == variableId) {
            top.torrovio.housekeeping.viewmodel.StatisticsSearchPageViewModel viewModel = (top.torrovio.housekeeping.viewmodel.StatisticsSearchPageViewModel) variable;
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
