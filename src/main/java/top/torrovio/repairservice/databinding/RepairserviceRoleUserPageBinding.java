package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the role's staff page: the staff list, the add text and the confirm button.
 */
public abstract class RepairserviceRoleUserPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView determineButton;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Stores the views as passed. The final fields are never reassigned after construction.
   */
  public RepairserviceRoleUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addText, TextView determineButton, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addText = addText;
    this.determineButton = determineButton;
    this.recycleView = recycleView;
  }
}
