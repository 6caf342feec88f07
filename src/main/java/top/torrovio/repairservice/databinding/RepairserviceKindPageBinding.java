/*
 * Base binding type for the repair-kind page layout. Its constructor hands the component, root and
 * observed-field count to ViewDataBinding and keeps the single RecyclerView.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RepairserviceKindPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView must already be found in the layout. It is stored as given.
   */
  public RepairserviceKindPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
