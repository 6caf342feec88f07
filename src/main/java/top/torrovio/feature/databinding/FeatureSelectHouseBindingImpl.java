/*
 * Binds a house-selection layout that consists of one RecyclerView. The constructor maps the root
 * into the base field, records this binding on it and calls invalidateAll. Pending work is a
 * dirty-flag word: -1 at first, 0x2 after invalidateAll and 0 after executeBindings, which is the
 * whole rebind since nothing is bound.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.community.viewmodel.SelectHouseViewModel;

public class FeatureSelectHouseBindingImpl extends FeatureSelectHouseBinding {

  // dirty flag
  public long mDirtyFlags = -1L;

  public FeatureSelectHouseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A single slot with no id table, because the RecyclerView is the root and occupies slot 0.
    this(bindingComponent,
        root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private FeatureSelectHouseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[0]
    );
    this.recyclerView.setTag(null);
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
    // Only id 90 returns true, and other ids return false. Null passes the cast, and a wrong type
    // throws ClassCastException.
    if (90 == variableId) {
      // nothing in the layout is bound to the view model; only its type is checked
      SelectHouseViewModel viewModel = (SelectHouseViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
