/*
 * Exposes the single list view of one layout as a typed, non-null field, set once by the concrete
 * subclass's constructor.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RentalandsalescenterPersonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RentalandsalescenterPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
