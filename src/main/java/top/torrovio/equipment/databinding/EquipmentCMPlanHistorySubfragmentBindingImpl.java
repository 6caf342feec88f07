/*
 * Connects the plan history sub-page layout to its binding: the constructor maps the layout's
 * views into an array, hands the gray band, recycler and refresh layout to the parent constructor,
 * and schedules one rebind. No view shows view model data, so executeBindings only clears the
 * dirty flags.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.equipment.R;

public class EquipmentCMPlanHistorySubfragmentBindingImpl extends EquipmentCMPlanHistorySubfragmentBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
    // layout, so four slots are requested.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.gray_band, 1);
    sViewsWithIds.put(R.id.smart_layout_history, 2);
    sViewsWithIds.put(R.id.recycle_view_history, 3);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public EquipmentCMPlanHistorySubfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private EquipmentCMPlanHistorySubfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means this binding registers no LiveData or observable.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 8 is accepted and returns true, but nothing is stored and no dirty flag is set;
    // any other id returns false.
    if (8 == variableId) {
      // the view model is accepted but not bound to any view of this layout
      top.torrovio.equipment.viewmodel.CMPlanHistorySubfragmentViewModel viewModel = (top.torrovio.equipment.viewmodel.CMPlanHistorySubfragmentViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag, 0x2L: invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
