package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.repairservice.R;

/**
 * Binding of repairservice_staff_handle_page.xml: its views only; the view model (variable 101) is taken and binds nothing.
 */
public class RepairserviceStaffHandlePageBindingImpl extends RepairserviceStaffHandlePageBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes must match the constructor's casts to TextView and ProcessContainer.
    sViewsWithIds.put(R.id.determine_button, 1);
    sViewsWithIds.put(R.id.process_container, 2);
  }

  /**
   * Every bit is set until invalidateAll runs, so the page counts as pending from the start.
   */
  public long mDirtyFlags = -1L;

  public RepairserviceStaffHandlePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus button and process form.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RepairserviceStaffHandlePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (top.torrovio.base.widget.process.ProcessContainer) bindings[2]
    );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Nonzero marks pending work. The lock keeps this write apart from the reset in
      // executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only this id is accepted. The value is dropped, and other ids return false.
    return 101 == variableId;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
