/*
 * Binds the home page layout: viewIds maps title_bar, smart_layout and recycle_view to slots 1 to
 * 3, and mapBindings fills a four-entry array whose slot 0 is the root LinearLayout. The
 * constructor passes the slots by position and exposes the root as rootLayout rather than a
 * separate bound view. It then clears the root's tag and records this binding on it. invalidateAll
 * sets 0x2 and requests a rebind, executeBindings clears the flags, and hasPendingBindings reports
 * any set bit.
 */
package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.RepairServiceHomeViewModel;

public class RepairserviceHomeBindingImpl extends RepairserviceHomeBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.title_bar, 1);
    viewIds.put(R.id.smart_layout, 2);
    // recycle_view lands in slot 3, which the constructor passes first, as recyclerView.
    viewIds.put(R.id.recycle_view, 3);
  }

  public long mDirtyFlags = -1L;

  public RepairserviceHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private RepairserviceHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[3], (LinearLayout) bindings[0],
        (SmartRefreshLayout) bindings[2], (NavigatorTitleBar) bindings[1]);
    this.rootLayout.setTag (null);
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
    // Returns true for this id even though nothing reads the value. Any other id yields false, so
    // a caller setting an unknown variable can tell it was not taken.
    if (134 == variableId) {
      // the variable is accepted but nothing in the layout is bound to it
      RepairServiceHomeViewModel viewModel = (RepairServiceHomeViewModel) variable;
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
