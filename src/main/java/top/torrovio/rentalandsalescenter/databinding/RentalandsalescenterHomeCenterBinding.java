/*
 * Holds a single RecyclerView reference for a layout made up of just that list.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RentalandsalescenterHomeCenterBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The list is both the only stored view and, in the subclass, the layout root.
   */
  public RentalandsalescenterHomeCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

}
