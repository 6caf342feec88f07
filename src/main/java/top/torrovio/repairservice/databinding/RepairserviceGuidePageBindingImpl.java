/*
 * Binds the guide page layout, which has a root ConstraintLayout in slot 0 and the RecyclerView
 * with id recycle_view in slot 1. mapBindings fills the two slots, the constructor hands slot 1 to
 * the base class, and the root's tag is cleared before the binding is recorded on it. There are no
 * observables and no bound expressions, so a rebind scheduled by invalidateAll only clears
 * mDirtyFlags, and hasPendingBindings stays true until that happens.
 */
package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.GuidePageViewModel;

public class RepairserviceGuidePageBindingImpl extends RepairserviceGuidePageBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.recycle_view, 1);
  }

  /**
   * Starts at -1 so every bit reads as set; invalidateAll narrows it to 0x2 and executeBindings
   * clears it to 0.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public RepairserviceGuidePageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private RepairserviceGuidePageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings [0];
    this.mboundView0.setTag (null);
    setRootTag (root);
    invalidateAll ();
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
    // A matching id returns true even though the value is discarded; any other id returns false.
    if (28 == variableId) {
      // the variable is accepted but nothing in the layout is bound to it
      GuidePageViewModel viewModel = (GuidePageViewModel) variable;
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
}
