/*
 * Holds typed references to a form's header, price and agent price inputs, person label and commit
 * button. A subclass finds these views in the layout and supplies them to the constructor, which
 * stores each one in a final field after ViewDataBinding takes the root and field count.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import top.torrovio.rentalandsalescenter.widget.BaseInfoMHeaderView;

public abstract class RentalandsalescenterDealBinding extends ViewDataBinding {

  @NonNull
  public final EditText agentPriceEdit;
  @NonNull
  public final Button commitButton;
  @NonNull
  public final BaseInfoMHeaderView header;
  @NonNull
  public final TextView personText;
  @NonNull
  public final EditText priceEdit;

  /**
   * Views arrive by position from the subclass, so this parameter order and that argument list
   * must change together, or a view is stored under the wrong field.
   */
  public RentalandsalescenterDealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText agentPriceEdit, Button commitButton,
      BaseInfoMHeaderView header, TextView personText, EditText priceEdit, TextView circleInView5,
      TextView circleText, TextView circleText4, TextView circleText5, TextView circleText6,
      View line24, View line25, View line26, View line27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentPriceEdit = agentPriceEdit;
    this.commitButton = commitButton;
    this.header = header;
    this.personText = personText;
    this.priceEdit = priceEdit;
  }

}
