/*
 * Binds the offline-upload layout. It locates six views by ID plus the root, passes them to the
 * base binding, and tracks whether a rebind is pending through a single flags value guarded by
 * locking on this binding. invalidateAll sets the flags and requests a rebind. executeBindings
 * only clears them, and hasPendingBindings reports whether they are nonzero.
 */
package top.torrovio.equipment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.equipment.R;
import top.torrovio.equipment.viewmodel.OfflineUploadViewModel;

public class EquipmentOfflineUploadBindingImpl extends EquipmentOfflineUploadBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  static  {
    // View IDs are mapped to slots 1 to 6, and slot 0 is reserved for the root constraint layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tips_2, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.recycle_view, 3);
    sViewsWithIds.put(R.id.no_data, 4);
    sViewsWithIds.put(R.id.no_data_text, 5);
    sViewsWithIds.put(R.id.error_group, 6);
  }

  public EquipmentOfflineUploadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 7 covers the root in slot 0 and the six mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,7, null, sViewsWithIds));
  }

  private EquipmentOfflineUploadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the parameter order: divider (2), error group (6), no-data image (4), no-data
    // text (5), list (3), tips text (1).
    super(bindingComponent, root, 0, (View) bindings[2], (Group) bindings[6], (ImageView) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[3], (TextView) bindings[1]);
    // Initialize rootLayout
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's inflation tag before setRootTag attaches this binding to it.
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
            // The flags are nonzero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
        // Only id 61 is accepted. Any other id yields false.
        if (61 == variableId) {
            // the view model is accepted but not bound to any view
            OfflineUploadViewModel viewModel = (OfflineUploadViewModel) variable;
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so every id reaches the default branch and
    // reports no change.
    switch (localFieldId) {
            default: 
                return false;
        }
  }

  @Override
  public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state, and no view is updated here.
            mDirtyFlags = 0;
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
