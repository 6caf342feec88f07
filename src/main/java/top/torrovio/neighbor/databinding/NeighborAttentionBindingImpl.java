/*
 * Binds a layout whose root view is itself the RecyclerView. A view model id is accepted but
 * nothing is written to any view, so a bind only takes the dirty flag from nonzero to zero.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.neighbor.viewmodel.AttentionViewModel;

public class NeighborAttentionBindingImpl extends NeighborAttentionBinding {

  /**
   * Any nonzero value means a bind is pending; the constructor's invalidateAll replaces the
   * initial -1 with 2 before any other call can see it.
   */
  public long mDirtyFlags = -1L;

  public NeighborAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot and no id table: mapBindings puts the root view in slot 0, which the private
    // constructor casts to RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private NeighborAttentionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    // Clears the tag on the root once mapBindings has used it to place the view in the array.
    this.recycleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    // Schedules a later executeBindings pass rather than binding immediately.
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
    // Only id 6 returns true, and the value is cast to AttentionViewModel, so any other non-null
    // type under that id throws ClassCastException; every other id returns false.
    if (6 == variableId) {
      // the view model is accepted but not bound to any view
      AttentionViewModel viewModel = (AttentionViewModel) variable;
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
      mDirtyFlags = 0L;
    }
  }
}
