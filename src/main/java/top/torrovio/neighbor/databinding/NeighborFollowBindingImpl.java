/*
 * Builds the binding for a layout whose root is a SmartRefreshLayout holding a RecyclerView found
 * by id. Its dirty flag is set by invalidateAll and cleared by executeBindings, which touches no
 * view.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.FollowViewModel;

public class NeighborFollowBindingImpl extends NeighborFollowBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the RecyclerView's id to slot 1 of the array that mapBindings fills; slot 0 stays
    // reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycle_view, 1);
  }

  public long mDirtyFlags = -1L;

  public NeighborFollowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root SmartRefreshLayout lands in slot 0 and the id-mapped RecyclerView in
    // slot 1, matching the casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private NeighborFollowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[0]
        );
    // Clears the root's tag after mapBindings has used it.
    this.smartLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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
    // Accepts only id 27, cast to FollowViewModel; any other id returns false, and the value is
    // stored in neither case.
    if (27 == variableId) {
      // the view model is accepted but not bound to any view
      FollowViewModel viewModel = (FollowViewModel) variable;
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
