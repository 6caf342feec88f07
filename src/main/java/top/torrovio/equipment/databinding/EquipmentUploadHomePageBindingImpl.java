/*
 * Binds the upload home page. It finds the tab strip, divider and pager by ID under a constraint
 * layout root and passes them to the base binding. A single flags value guarded by locking on this
 * binding tracks pending binds. invalidateAll sets it and requests a rebind, executeBindings
 * resets it, and hasPendingBindings checks whether it is nonzero.
 */
package top.torrovio.equipment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.equipment.R;
import top.torrovio.equipment.viewmodel.UploadHomePageViewModel;
import top.torrovio.foundation.widget.CustomViewPager;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public class EquipmentUploadHomePageBindingImpl extends EquipmentUploadHomePageBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  static  {
    // Slots 1 to 3 go to the mapped views, and slot 0 stays for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_strip, 1);
    sViewsWithIds.put(R.id.divider1, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }

  public EquipmentUploadHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4 is the root plus three mapped IDs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,4, null, sViewsWithIds));
  }

  private EquipmentUploadHomePageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passed in parameter order: divider (2), tab strip (1), pager (3).
    super(bindingComponent, root, 0, (View) bindings[2], (PagerSlidingTabStrip) bindings[1], (CustomViewPager) bindings[3]);
    // Initialize rootLayout
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's inflation tag before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, replacing the all-ones initializer, and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
            // Nonzero flags mean a requested bind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
        // Only id 109 is accepted. Other ids return false so the caller knows the variable does
        // not belong here.
        if (109 == variableId) {
            // the view model is accepted but not bound to any view
            UploadHomePageViewModel viewModel = (UploadHomePageViewModel) variable;
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed local fields, every id reaches the default branch.
    switch (localFieldId) {
            default: 
                return false;
        }
  }

  @Override
  public void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the bind, and no view is written.
            mDirtyFlags = 0;
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
