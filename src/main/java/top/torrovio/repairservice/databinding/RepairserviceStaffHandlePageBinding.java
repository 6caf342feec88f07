package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import top.torrovio.base.widget.process.ProcessContainer;

/**
 * Base binding of the staff handling page: the process form and the submit button.
 */
public abstract class RepairserviceStaffHandlePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView determineButton;

  @NonNull
  public final ProcessContainer processContainer;

  /**
   * Both views are stored as passed. The Impl supplies the button from index 1 and the process
   * form from index 2.
   */
  public RepairserviceStaffHandlePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView determineButton, ProcessContainer processContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.determineButton = determineButton;
    this.processContainer = processContainer;
  }
}
