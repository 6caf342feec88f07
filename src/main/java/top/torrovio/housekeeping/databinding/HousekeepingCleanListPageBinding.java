/*
 * Declares the clean-list page's view handles: a confirm button, a RecyclerView and the root
 * ConstraintLayout. Each is a final field set once in the constructor. The concrete subclass finds
 * these views and passes them up.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

public abstract class HousekeepingCleanListPageBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding. The three views must arrive in this
   * order, matching the casts in the subclass.
   */
  public HousekeepingCleanListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton determineBtn, RecyclerView recycleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.determineBtn = determineBtn;
    this.recycleView = recycleView;
    this.rootLayout = rootLayout;
  }
}
