/*
 * Holds typed references to the views of a search screen: a text input, four condition selectors,
 * a back control, a marker view and a refreshable list. A subclass locates the views and passes
 * them to the constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores each view in a final field, so callers reach the views
 * without looking them up by id.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView;

public abstract class RentalandsalescenterCenterBinding extends ViewDataBinding {

  @NonNull
  public final RentalandsalescenterHouseConditionView area;
  @NonNull
  public final LinearLayout back;
  @NonNull
  public final View downView;
  @NonNull
  public final RentalandsalescenterHouseConditionView filter;
  @NonNull
  public final EditText inputSearchText;
  @NonNull
  public final RentalandsalescenterHouseConditionView price;
  @NonNull
  public final RecyclerView recycleView;
  /**
   * Wraps the list for pull-to-refresh; it and recycleView are separate views, and both must be
   * present.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;
  @NonNull
  public final RentalandsalescenterHouseConditionView type;

  /**
   * Subclasses pass views by position, so this parameter order and the argument order in the
   * subclass must change together, or a view lands in the wrong field or fails its cast.
   */
  public RentalandsalescenterCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RentalandsalescenterHouseConditionView area, LinearLayout back, View downView,
      RentalandsalescenterHouseConditionView filter, ImageView fixToolbarBackImg,
      EditText inputSearchText, RentalandsalescenterHouseConditionView price,
      RecyclerView recycleView, SmartRefreshLayout smartLayout,
      RentalandsalescenterHouseConditionView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.back = back;
    this.downView = downView;
    this.filter = filter;
    this.inputSearchText = inputSearchText;
    this.price = price;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
    this.type = type;
  }

}
