/*
 * Binds an owner-selection layout made of one RecyclerView. The constructor maps the root into the
 * base field, stores this binding on the root and calls invalidateAll. A dirty-flag word marks
 * pending work, and executeBindings only resets it to 0, so hasPendingBindings turns false after
 * one rebind.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.community.viewmodel.SelectOwnerViewModel;

public class FeatureSelectOwnerBindingImpl extends FeatureSelectOwnerBinding {

  // dirty flag
  public long mDirtyFlags = -1L;

  public FeatureSelectOwnerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot and no id table, because slot 0 is the root, which is the RecyclerView.
    this(bindingComponent,
        root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private FeatureSelectOwnerBindingImpl(DataBindingComponent bindingComponent, View root,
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
    // Accepts id 93 only, and other ids return false. Null passes the cast, and a value of another
    // type throws ClassCastException.
    if (93 == variableId) {
      // nothing in the layout is bound to the view model; only its type is checked
      SelectOwnerViewModel viewModel = (SelectOwnerViewModel) variable;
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
