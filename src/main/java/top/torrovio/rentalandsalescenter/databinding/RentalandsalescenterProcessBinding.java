/*
 * Holds typed references to three text rows of one layout. The subclass supplies them in the order
 * cancel, deal, fail, which differs from their slot order in the id map.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

public abstract class RentalandsalescenterProcessBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView cancelView;

  @NonNull
  public final SuperTextView dealView;

  @NonNull
  public final SuperTextView failView;

  public RentalandsalescenterProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView cancelView, SuperTextView dealView, SuperTextView failView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.dealView = dealView;
    this.failView = failView;
  }
}
