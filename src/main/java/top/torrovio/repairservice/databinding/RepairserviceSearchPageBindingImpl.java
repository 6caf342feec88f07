package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.repairservice.R;

/**
 * Binding of repairservice_search_page.xml: its views only; the view model (variable 81) is taken and binds nothing.
 */
public class RepairserviceSearchPageBindingImpl extends RepairserviceSearchPageBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes follow the ids alphabetically: area 1, commit 2, community 3, date 4, estate 5, kind
    // 6. The constructor casts each index to the matching type.
    sViewsWithIds.put(R.id.area_edit, 1);
    sViewsWithIds.put(R.id.commit_button, 2);
    sViewsWithIds.put(R.id.community_edit, 3);
    sViewsWithIds.put(R.id.date_picker, 4);
    sViewsWithIds.put(R.id.estate_edit, 5);
    sViewsWithIds.put(R.id.repair_kind_edit, 6);
  }

  /**
   * Every bit is set at first, so the page counts as pending before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public RepairserviceSearchPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private RepairserviceSearchPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (top.torrovio.base.widget.picker.TimeRangeVerticalPicker) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
    );
    setRootTag(root);
    // Schedules the first executeBindings, which only clears the flag.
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
    return 81 == variableId;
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
