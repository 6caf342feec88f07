package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the area picker: the tree's container and the confirm button.
 */
public abstract class RepairserviceSelectAreaPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitButton;

  @NonNull
  public final LinearLayout container;

  /**
   * Both views are stored as passed. The Impl hands them over from indexes 1 and 2 in this order.
   */
  public RepairserviceSelectAreaPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commitButton, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.container = container;
  }
}
