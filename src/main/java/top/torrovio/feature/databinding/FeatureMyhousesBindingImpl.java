/*
 * Wires the houses layout. The constructor maps four views, casts them into the base fields, tags
 * the root with this binding and calls invalidateAll to schedule a first rebind. The dirty-flag
 * word starts at -1, is set to 0x2 by invalidateAll and is reset to 0 by executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.R;
import top.torrovio.feature.houses.MyHousesViewModel;
import top.torrovio.foundation.widget.CollapsingAppBar;

public class FeatureMyhousesBindingImpl extends FeatureMyhousesBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These ids take slots 1 to 3. Slot 0 is the root view, cast here as the CollapsingAppBar, so
    // 4 slots are requested.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.house_recycle, 3);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public FeatureMyhousesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FeatureMyhousesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor, not the slot numbers. For example, divider is
    // slot 2 but the fifth argument, and the scroll view is slot 1 but comes last.
    super(bindingComponent, root, 0, (CollapsingAppBar) bindings[0], (View) bindings[2],
        (RecyclerView) bindings[3], (NestedScrollView) bindings[1]);
    // Clears the tag that mapBindings read on the root. setRootTag then records this binding on
    // the root view so it can be looked up from that view.
    this.appBar.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 124 is accepted and returns true, and other ids return false. Null passes the cast,
    // and a value of the wrong type throws ClassCastException.
    if (124 == variableId) {
      // nothing in the layout is bound to the view model; only its type is checked
      MyHousesViewModel viewModel = (MyHousesViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so every id falls to the default and
    // returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
