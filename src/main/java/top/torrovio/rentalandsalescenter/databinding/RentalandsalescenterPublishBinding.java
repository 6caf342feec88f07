/*
 * Exposes the rental and sales cards of one layout as typed, non-null fields, assigned once from
 * the views the subclass passes in.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RentalandsalescenterPublishBinding extends ViewDataBinding {
  @NonNull
  public final CardView rentalCard;

  @NonNull
  public final CardView salesCard;

  /**
   * Arguments follow the order the subclass reads them from its bindings array: rental card, text
   * view, sales card.
   */
  public RentalandsalescenterPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView rentalCard, TextView rentalandsalescenterTextview14,
      CardView salesCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rentalCard = rentalCard;
    this.salesCard = salesCard;
  }
}
