/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a RecyclerView, and tracks whether a
 * rebind is pending with a single dirty-flag word. The constructor maps the views, records this
 * binding on the root and calls invalidateAll, which sets the flags and schedules a rebind.
 * executeBindings only clears the flags, because nothing in the layout reads data.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.feature.R;
import top.torrovio.feature.lottery.MyLotteryViewModel;

public class FeatureMyAttentionBindingImpl extends FeatureMyAttentionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 of the mapped array is the root, and this table puts the recycle_view view at
        // slot 1, so mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public FeatureMyAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FeatureMyAttentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts follow the
        // slot numbers, not the argument order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are overwritten rather than ORed, so afterwards they read exactly 0x2 even if
        // they started at -1 (all bits set).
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
        // Only id 54 returns true. A value of another type throws ClassCastException, while null
        // passes the cast.
        if (54 == variableId) {
            // nothing in the layout is bound to the view model; only its type is checked
            MyLotteryViewModel viewModel = (MyLotteryViewModel) variable;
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
            // Clearing the flags is the whole rebind, so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
