/*
 * Gives one form screen typed, non-null access to its scroll container, inner layout, header and
 * info views, bottom bar and four action buttons, so screen code can show, hide or fill them
 * without lookups. Each field is final and assigned once in the constructor from arguments the
 * subclass reads out of its bindings array. The Sales binding declares the same fields in the same
 * order.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import top.torrovio.rentalandsalescenter.widget.BaseInfoComFooterView;
import top.torrovio.rentalandsalescenter.widget.BaseInfoFooterView;
import top.torrovio.rentalandsalescenter.widget.BaseInfoHeaderView;
import top.torrovio.rentalandsalescenter.widget.BaseInfoMHeaderView;
import top.torrovio.rentalandsalescenter.widget.BaseInfoView;

public abstract class RentalandsalescenterRentalBinding extends ViewDataBinding {
  @NonNull
  public final BaseInfoView baseInfoView;

  @NonNull
  public final BaseInfoComFooterView baseInfoComFooterView;

  @NonNull
  public final BaseInfoFooterView baseInfoFooterView;

  @NonNull
  public final BaseInfoHeaderView baseInfoHeaderView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Button invalidButton;

  @NonNull
  public final BaseInfoMHeaderView mHeaderView;

  /**
   * scrollView is the layout root, slot 0 in the subclass's array, while the other views come from
   * id-mapped slots.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final Button updateButton;

  /**
   * Parameter order fixes which slot goes where; the subclass's casts must follow it exactly, or a
   * view would be stored in the wrong field or fail its cast.
   */
  public RentalandsalescenterRentalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseInfoView baseInfoView,
      BaseInfoComFooterView baseInfoComFooterView, BaseInfoFooterView baseInfoFooterView,
      BaseInfoHeaderView baseInfoHeaderView, LinearLayout bottomLayout, Button commitButton,
      LinearLayout containerLayout, Button invalidButton, BaseInfoMHeaderView mHeaderView,
      NestedScrollView scrollView, Button publishButton, TextView rentalandsalescenterTextview53,
      Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseInfoView = baseInfoView;
    this.baseInfoComFooterView = baseInfoComFooterView;
    this.baseInfoFooterView = baseInfoFooterView;
    this.baseInfoHeaderView = baseInfoHeaderView;
    this.bottomLayout = bottomLayout;
    this.commitButton = commitButton;
    this.containerLayout = containerLayout;
    this.invalidButton = invalidButton;
    this.mHeaderView = mHeaderView;
    this.scrollView = scrollView;
    this.publishButton = publishButton;
    this.updateButton = updateButton;
  }
}
