/*
 * Implements this binding, which has no bound expressions. sViewsWithIds assigns nine ids to slots
 * 1 to 9, and mapBindings fills a ten-slot array. The private constructor casts slot 0, the
 * NestedScrollView root, and the id-mapped slots into the base fields. The dirty flags only note a
 * requested rebind, and executeBindings resets them without updating any view.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.MineViewModule;

public class MainmoduleFragmentMineBindingImpl extends MainmoduleFragmentMineBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.mainmodule_imageview, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.mainmodule_tag, 4);
        // Slot 5 has no field of its own in the base class; it only fills the first SuperTextView
        // constructor argument.
        sViewsWithIds.put(R.id.mine_attention, 5);
        sViewsWithIds.put(R.id.mine_post, 6);
        sViewsWithIds.put(R.id.mine_offday, 7);
        sViewsWithIds.put(R.id.mine_estate, 8);
        sViewsWithIds.put(R.id.mine_set, 9);
    }

    public MainmoduleFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private MainmoduleFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes scrollView. The rows arrive out of slot order to match
        // the base parameters: slot 8 becomes mineEstate, 7 mineOffday, 6 minePost and 9 mineSet,
        // while 3 becomes name and 4 mainmoduleTag.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (SuperTextView) bindings[5], (SuperTextView) bindings[8], (SuperTextView) bindings[7], (SuperTextView) bindings[6], (SuperTextView) bindings[9], (TextView) bindings[3], (NestedScrollView) bindings[0]);
        // The root is also a base field here, so there is no separate mboundView0, and its binding
        // tag is cleared through scrollView.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single whole-layout flag and schedules executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 122 returns true. The value is cast to MineViewModule, so a non-null object of
        // another type throws ClassCastException.
        if (122 != variableId) {
            return false;
        }
        MineViewModule viewModel = (MineViewModule) variable;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // The bind consists only of resetting the flags to 0.
            this.mDirtyFlags = 0L;
        }
    }
}
