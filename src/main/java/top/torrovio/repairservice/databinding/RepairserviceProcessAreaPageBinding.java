/*
 * Base binding type for the process-area page layout. It keeps the commit SuperButton and an inner
 * ConstraintLayout container after handing the component, root and observed-field count to
 * ViewDataBinding.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

public abstract class RepairserviceProcessAreaPageBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The subclass passes the button first and the container second.
   */
  public RepairserviceProcessAreaPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitButton, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.container = container;
  }
}
