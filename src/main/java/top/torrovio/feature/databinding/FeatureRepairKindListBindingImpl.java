/*
 * Binds a layout that is just a RecyclerView. The constructor maps one slot, stores the list as
 * the base field, tags the root with this binding and schedules a rebind. The dirty-flag word goes
 * from -1 to 0x2 on invalidateAll and to 0 on executeBindings, and hasPendingBindings reports
 * whether it is nonzero.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.process.viewmodel.RepairKindListViewModel;

public class FeatureRepairKindListBindingImpl extends FeatureRepairKindListBinding {

  // dirty flag
  public long mDirtyFlags = -1L;

  public FeatureRepairKindListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot and no id table, because slot 0 is the root, which is the RecyclerView itself.
    this(bindingComponent,
        root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private FeatureRepairKindListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[0]
    );
    this.recyclerView.setTag(null);
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 78 is accepted and other ids return false. A wrong type throws ClassCastException,
    // while null passes.
    if (78 == variableId) {
      // nothing in the layout is bound to the view model; only its type is checked
      RepairKindListViewModel viewModel = (RepairKindListViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
