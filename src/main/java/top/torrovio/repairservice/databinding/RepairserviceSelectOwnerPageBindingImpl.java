package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.repairservice.R;

/**
 * Binding of repairservice_select_owner_page.xml: its views only; the view model (variable 94) is taken and binds nothing.
 */
public class RepairserviceSelectOwnerPageBindingImpl extends RepairserviceSelectOwnerPageBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The only mapped view, so the list sits at index 1.
    sViewsWithIds.put(R.id.recycle_view, 1);
  }

  /**
   * Every bit is set until invalidateAll runs, so the page counts as pending from the start.
   */
  public long mDirtyFlags = -1L;

  public RepairserviceSelectOwnerPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root plus the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private RepairserviceSelectOwnerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
    );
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only this id is accepted. The value is dropped, and other ids return false.
    return 94 == variableId;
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
