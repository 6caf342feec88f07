/*
 * Binds a layout rooted at a FrameLayout that holds three views located by id. The root is kept in
 * an extra field in this class, while the base class holds the others. A bind carries no data:
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.HomeViewModel;

public class NeighborHomeBindingImpl extends NeighborHomeBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers for the views found by id; slot 0 is left for the root FrameLayout, which is
    // why the array size passed to mapBindings is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smart_layout, 1);
    sViewsWithIds.put(R.id.recycle_view, 2);
    sViewsWithIds.put(R.id.neighbor_add, 3);
  }

  /**
   * The root FrameLayout from slot 0, held only in this class because the base type has no field
   * for it.
   */
  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public NeighborHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private NeighborHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in reverse of their numbering because the base constructor takes ImageView,
    // RecyclerView, SmartRefreshLayout in that order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Only id 30 is accepted, as a HomeViewModel cast; other ids return false.
    if (30 == variableId) {
      // the view model is accepted but not bound to any view
      HomeViewModel viewModel = (HomeViewModel) variable;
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
