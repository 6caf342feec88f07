/*
 * Binds a tabbed, refreshable list layout that has no binding expressions. The constructor maps
 * the root LinearLayout and three views found by id, then marks the binding dirty. executeBindings
 * only clears the dirty mask, so the tab strip, refresh layout and list are driven from outside
 * through the superclass fields.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.feature.R;
import top.torrovio.feature.community.viewmodel.TroubleshootViewModel;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public class FeatureTroubleshootBindingImpl extends FeatureTroubleshootBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the three views by layout id into slots 1 to 3. Slot 0 is left for the tagged
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pagerSlidingTabStrip, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FeatureTroubleshootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FeatureTroubleshootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: there are no observables, so onFieldChange never has a field to
        // report.
        super(bindingComponent, root, 0
            , (PagerSlidingTabStrip) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is dropped once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only makes hasPendingBindings true; no code reads it.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 106 is the binding variable id of the view model; it is only type-checked, nothing is bound
        if (106 == variableId) {
            // The cast throws ClassCastException for a wrong type. Null passes, and the id still
            // counts as handled.
            TroubleshootViewModel viewModel = (TroubleshootViewModel) variable;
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

        public void executeBindings() {
            // There are no expressions, so the bind just empties the mask.
            synchronized(this) {
                mDirtyFlags = 0;
            }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
