/*
 * Holds typed references to a home screen's four tab layouts (sales, rental, publish, mine), a
 * selector view and a pull-to-refresh list. A subclass locates the views and passes them in. The
 * constructor hands the root and field count to ViewDataBinding and keeps each view in a final
 * field.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.SelectView;

public abstract class RentalandsalescenterHomeBinding extends ViewDataBinding {

  @NonNull
  public final SelectView accesscontrolSelectview;
  @NonNull
  public final LinearLayout mine;
  @NonNull
  public final LinearLayout publish;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final LinearLayout rental;
  @NonNull
  public final LinearLayout sales;
  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * The accessControlSelectView parameter is stored in the field spelled accesscontrolSelectview.
   * Views come in by position, so keep this order in step with the subclass's argument list.
   */
  public RentalandsalescenterHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectView accessControlSelectView, LinearLayout mine,
      LinearLayout publish, RecyclerView recycleView, LinearLayout rental, View rentalandsalescenterView,
      View rentalandsalescenterView2, LinearLayout sales, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolSelectview = accessControlSelectView;
    this.mine = mine;
    this.publish = publish;
    this.recycleView = recycleView;
    this.rental = rental;
    this.sales = sales;
    this.smartLayout = smartLayout;
  }

}
