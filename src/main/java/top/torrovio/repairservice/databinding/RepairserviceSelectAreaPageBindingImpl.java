package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.repairservice.R;

/**
 * Binding of repairservice_select_area_page.xml: its views only; the view model (variable 88) is taken and binds nothing.
 */
public class RepairserviceSelectAreaPageBindingImpl extends RepairserviceSelectAreaPageBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 and 2 must match the constructor's casts to TextView and LinearLayout.
    sViewsWithIds.put(R.id.commit_button, 1);
    sViewsWithIds.put(R.id.container, 2);
  }

  /**
   * Every bit is set until invalidateAll runs, so the binding counts as pending from the start.
   */
  public long mDirtyFlags = -1L;

  public RepairserviceSelectAreaPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus button and container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RepairserviceSelectAreaPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
    );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks pending bindings. executeBindings resets it to 0.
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
    return 88 == variableId;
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
