/*
 * Wires the three tab views to a shared click handler that drives a MainModuleViewModel.
 * setVariable stores the model, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings snapshots and clears the flags under the lock. When either bit is set, it
 * reuses or creates one TabClickListener, points it at the current model and attaches it to all
 * three tabs. Tapping a tab writes that tab's position into the model's currentIndex and records
 * an event, unless the tab is already current.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.app.util.stat.EventTracker;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;
import top.torrovio.mainmodule.widget.LottieImageView;

public class MainmoduleFragmentBindingImpl extends MainmoduleFragmentBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cached across rebinds, so a new model only retargets this listener instead of allocating
     * another one.
     */
    public TabClickListener mViewModelTabClickAndroidViewViewOnClickListener;
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment_container, 4);
    }

    public MainmoduleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three tabs at 1 to 3 located through their binding tags,
        // and the fragment container at 4 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private MainmoduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 1 becomes homeTab, slot 3 neighborTab and
        // slot 2 mineTab, so swapping these indices would put the wrong views in the fields.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (LottieImageView) bindings[1], (LottieImageView) bindings[3], (LottieImageView) bindings[2]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.homeTab.setTag(null);
        this.neighborTab.setTag(null);
        this.mineTab.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: any pending bit 1 is dropped, but the 3-mask in
            // executeBindings still fires on bit 2 alone.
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
        // Only id 120 is handled; any other id returns false to report that the variable is not
        // this layout's.
        if (120 != variableId) {
            return false;
        }
        this.mViewModel = (MainModuleViewModel) variable;
        synchronized (this) {
            // OR keeps bit 2 if a full invalidation is still pending, so one executeBindings
            // serves both causes.
            this.mDirtyFlags |= 1;
        }
        // Notifies property observers for the same id, then schedules executeBindings instead of
        // running it immediately.
        notifyPropertyChanged(120);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        TabClickListener viewModelTabClickAndroidViewViewOnClickListener;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setVariable arriving mid-bind sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainModuleViewModel viewModel = this.mViewModel;
        TabClickListener viewModelTabClickAndroidViewViewOnClickListener2 = null;
        // Mask 3 covers bit 1 (model set) and bit 2 (invalidateAll). For example, the flags are 2
        // after construction and become 3 after a later setVariable, so both cases give j != 0.
        long j = dirtyFlags & 3;
        // With a null model the listener stays null, so the calls below remove any click listener
        // from the tabs.
        if (j != 0 && viewModel != null) {
            TabClickListener tabClickListener = this.mViewModelTabClickAndroidViewViewOnClickListener;
            if (tabClickListener == null) {
                TabClickListener tabClickListener2 = new TabClickListener();
                this.mViewModelTabClickAndroidViewViewOnClickListener = tabClickListener2;
                viewModelTabClickAndroidViewViewOnClickListener = tabClickListener2;
            } else {
                viewModelTabClickAndroidViewViewOnClickListener = tabClickListener;
            }
            // Retargets the cached listener on every pass, so the instance already attached to the
            // tabs follows the new model.
            viewModelTabClickAndroidViewViewOnClickListener.value = viewModel;
            viewModelTabClickAndroidViewViewOnClickListener2 = viewModelTabClickAndroidViewViewOnClickListener;
        }
        // Runs whenever a flag was set, even for a null model, so the three tabs are updated
        // together.
        if (j != 0) {
            this.homeTab.setOnClickListener(viewModelTabClickAndroidViewViewOnClickListener2);
            this.neighborTab.setOnClickListener(viewModelTabClickAndroidViewViewOnClickListener2);
            this.mineTab.setOnClickListener(viewModelTabClickAndroidViewViewOnClickListener2);
        }
    }

    /**
     * Static, so it holds no reference to the binding, only to the model in value. executeBindings
     * sets value before attaching the listener, so onClick dereferences it without a null check.
     */
    public static class TabClickListener implements View.OnClickListener {
        public MainModuleViewModel value;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            MainModuleViewModel viewModel = this.value;
            // The tapped view's id selects the branch; an id that matches none of the three tab
            // ids changes nothing.
            int id = view.getId();
            int current;
            // An unset currentIndex counts as position 0, so tapping the view with id
            // mainmodule_home before any value exists does nothing.
            if (viewModel.currentIndex.getValue() == null) {
                current = 0;
            } else {
                current = viewModel.currentIndex.getValue().intValue();
            }
            // switch only when the tapped tab is not already the selected one
            if (R.id.mainmodule_home == id && current != 0) {
                // Example: with current 1, a tap on the mainmodule_home view sets 0 and sends one
                // event. A second tap sees current 0, falls through every branch and sends
                // nothing.
                viewModel.currentIndex.setValue(0);
                EventTracker.onEvent("\u9996\u9875");
            } else if (R.id.mainmodule_neighbor == id && current != 1) {
                viewModel.currentIndex.setValue(1);
                EventTracker.onEvent("\u53cb\u90bb");
            } else if (R.id.mainmodule_mine == id && current != 2) {
                viewModel.currentIndex.setValue(2);
                EventTracker.onEvent("\u6211\u7684");
            }
        }
    }
}
