package top.torrovio.repairservice.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the house picker: the house list.
 */
public abstract class RepairserviceSelectHousePageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * The list is stored as passed. The Impl supplies it from index 1.
   */
  public RepairserviceSelectHousePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }
}
