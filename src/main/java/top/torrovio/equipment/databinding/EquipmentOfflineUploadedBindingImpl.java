/*
 * Binds the uploaded-records layout. It finds seven views by ID plus the root, forwards them to
 * the base binding in parameter order, and keeps one locked flags value. invalidateAll sets that
 * value and requests a rebind, hasPendingBindings checks it, and executeBindings resets it to zero
 * without writing to any view.
 */
package top.torrovio.equipment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.picker.TimeRangePicker;
import top.torrovio.equipment.R;
import top.torrovio.equipment.viewmodel.OfflineUploadedViewModel;

public class EquipmentOfflineUploadedBindingImpl extends EquipmentOfflineUploadedBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  static  {
    // Slot 0 is the root, so the mapped views occupy slots 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tips, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.date_picker, 4);
    sViewsWithIds.put(R.id.divider2, 5);
    sViewsWithIds.put(R.id.smart_layout, 6);
    sViewsWithIds.put(R.id.recycle_view, 7);
  }

  public EquipmentOfflineUploadedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 8 is the root plus seven mapped IDs, with the list in slot 7 as the highest slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,8, null, sViewsWithIds));
  }

  private EquipmentOfflineUploadedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Unpacked in parameter order: picker (4), divider (3), divider2 (5), icon (2), list (7),
    // refresh layout (6), tips (1).
    super(bindingComponent, root, 0, (TimeRangePicker) bindings[4], (View) bindings[3], (View) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[7], (SmartRefreshLayout) bindings[6], (TextView) bindings[1]);
    // Initialize rootLayout
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's inflation tag, then setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // After this call the flags are 0x2, so hasPendingBindings is true until the first bind.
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
            // Any nonzero flag value counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
        // Only id 62 is accepted. Other ids return false so the caller knows the variable does not
        // apply.
        if (62 == variableId) {
            // the view model is accepted but not bound to any view
            OfflineUploadedViewModel viewModel = (OfflineUploadedViewModel) variable;
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so no id is handled.
    switch (localFieldId) {
            default: 
                return false;
        }
  }

  @Override
  public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the bind pass does.
            mDirtyFlags = 0;
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
