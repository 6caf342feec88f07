package top.torrovio.repairservice.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the owner picker: the list of the house's residents.
 */
public abstract class RepairserviceSelectOwnerPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * The list is stored as passed. It is final, so it stays the same for the page's life.
   */
  public RepairserviceSelectOwnerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }
}
