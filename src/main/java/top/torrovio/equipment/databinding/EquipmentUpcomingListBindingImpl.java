/*
 * Binds the upcoming-items page, whose root is the refresh layout and whose list is found by ID.
 * The two slots are passed to the base binding in parameter order. A flags value guarded by
 * locking on this binding marks pending rebinds: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package top.torrovio.equipment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.equipment.R;
import top.torrovio.equipment.viewmodel.UpcomingListViewModel;

public class EquipmentUpcomingListBindingImpl extends EquipmentUpcomingListBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    // The list is mapped to slot 1 because slot 0 holds the refresh layout root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycle_view, 1);
  }

  public EquipmentUpcomingListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 2 covers the root and the one mapped list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,2, null, sViewsWithIds));
  }

  private EquipmentUpcomingListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The list (slot 1) comes before the refresh layout (slot 0) to match the parameter order.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
    // The refresh layout is the root, so its inflation tag is cleared here before setRootTag
    // stores this binding on it.
    this.smartLayout.setTag(null);
    setRootTag(root);
    // After this call the flags are 0x2, so a first bind is pending.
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
            // A bind counts as pending for any nonzero flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
        // Only id 108 is accepted, and other ids yield false.
        if (108 == variableId) {
            // the view model is accepted but not bound to any view
            UpcomingListViewModel viewModel = (UpcomingListViewModel) variable;
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields means no id is handled.
    switch (localFieldId) {
            default: 
                return false;
        }
  }

  @Override
  public void executeBindings() {
        synchronized(this) {
            // The bind pass only clears the flags.
            mDirtyFlags = 0;
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
