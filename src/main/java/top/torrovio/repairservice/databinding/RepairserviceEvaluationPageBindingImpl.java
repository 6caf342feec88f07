/*
 * Binds the evaluation layout: viewIds maps six view ids to slots 1 to 6, mapBindings fills a
 * seven-entry array with the root at slot 0, and the constructor passes the slots to the base
 * class by position. invalidateAll sets mDirtyFlags and requests a rebind. executeBindings only
 * clears the flags, because no layout expression reads a variable, and hasPendingBindings reports
 * whether any bit is set.
 */
package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.EvaluationViewModel;

public class RepairserviceEvaluationPageBindingImpl extends RepairserviceEvaluationPageBinding {

  /**
   * Slot order differs from constructor order: star_view is slot 3 and name is slot 4, so the
   * constructor reads bindings[4] for name and bindings[3] for starView.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.back, 1);
    viewIds.put(R.id.evaluation_title, 2);
    viewIds.put(R.id.star_view, 3);
    viewIds.put(R.id.name, 4);
    viewIds.put(R.id.suggestions, 5);
    viewIds.put(R.id.determine_btn, 6);
  }

  /**
   * All bits stay set until the constructor's invalidateAll stores 0x2, and executeBindings resets
   * the value to 0.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public RepairserviceEvaluationPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  private RepairserviceEvaluationPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1], (SuperButton) bindings[6], (TextView) bindings[2],
        (TextView) bindings[4], (ViewStar) bindings[3], (WordLimitEditText) bindings[5]);
    this.mboundView0 = (ConstraintLayout) bindings [0];
    // Clears the mapping tag on the root; setRootTag then records this binding on the root view.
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
    if (26 == variableId) {
      // the variable is accepted but nothing in the layout is bound to it
      EvaluationViewModel viewModel = (EvaluationViewModel) variable;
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
