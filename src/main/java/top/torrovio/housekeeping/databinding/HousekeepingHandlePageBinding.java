/*
 * Declares the handle page's two stored handles: a confirm button and a process container. The
 * nested scroll view passed to the constructor is not kept as a field.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.process.ProcessKeepingContainer;

public abstract class HousekeepingHandlePageBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final ProcessKeepingContainer processContainer;

  /**
   * Parameter order must match the casts in the subclass: button, scroll view, container.
   */
  public HousekeepingHandlePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton determineBtn, NestedScrollView nestedScrollView,
      ProcessKeepingContainer processContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.determineBtn = determineBtn;
    this.processContainer = processContainer;
  }
}
