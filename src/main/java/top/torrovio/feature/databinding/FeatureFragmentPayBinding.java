/*
 * Abstract data binding base for a layout with a button, three TextViews and a RecyclerView, plus
 * a bindable PayViewModel field. The subclass looks up the views and passes them to the
 * constructor, which stores the button, the list and the TextViews in final fields.
 */
package top.torrovio.feature.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.pay.viewmodel.PayViewModel;

public abstract class FeatureFragmentPayBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton ;

  @NonNull
  public final TextView titleText ;

  @NonNull
  public final RecyclerView payList ;

  @NonNull
  public final TextView priceText ;

  @NonNull
  public final TextView totalText ;

  /**
   * Null until some caller or subclass assigns it.
   */
  @Bindable
  public PayViewModel mViewModel;

  public FeatureFragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button payButton, TextView titleText, RecyclerView payList, TextView priceText
        , TextView totalText, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.titleText = titleText;
    this.payList = payList;
    this.priceText = priceText;
    this.totalText = totalText;
  }
}
