/*
 * Base binding type for the repair-date layout. It keeps the title TextView and two RecyclerViews,
 * one for a menu and one for the main list. The constructor forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RepairserviceRepairDateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The five views passed between recyclerView and titleText are not stored. Only menuList,
   * recyclerView and titleText are reachable from this type.
   */
  public RepairserviceRepairDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView menuList, RecyclerView recyclerView, TextView repairservice,
      TextView repairservice2, TextView repairservice3, TextView repairservice4, View repairservice5,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
