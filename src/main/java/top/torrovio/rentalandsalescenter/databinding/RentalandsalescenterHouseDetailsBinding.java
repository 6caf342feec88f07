/*
 * Holds typed references to a detail page's views: an image banner, a map view, two lists, several
 * text fields, a content layout, a bottom bar and a scroll container. It also holds a bindable
 * view model field that expressions in a subclass can read. The constructor gives the root and
 * field count to ViewDataBinding and stores the views in final fields. Five of the text views are
 * also stored under second names.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.TextureMapView;
import com.bigkoo.convenientbanner.ConvenientBanner;

import top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel;

public abstract class RentalandsalescenterHouseDetailsBinding extends ViewDataBinding {

  /**
   * A banner carousel from the ConvenientBanner library.
   */
  @NonNull
  public final ConvenientBanner banner;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final RecyclerView dynamicRecycleView;
  /**
   * A constraint-layout Group, so setting its visibility shows or hides every view it references
   * together.
   */
  @NonNull
  public final Group rentalandsalescenterDetailsGroup;
  /**
   * A Baidu map view that draws into a texture.
   */
  @NonNull
  public final TextureMapView rentalandsalescenter3dMapview;
  @NonNull
  public final NestedScrollView rentalandsalescenterScrollView;
  @NonNull
  public final TextView rentalandsalescenterAddressText;
  @NonNull
  public final TextView rentalandsalescenterAreaText;
  @NonNull
  public final TextView rentalandsalescenterAuthorText;
  @NonNull
  public final TextView rentalandsalescenterDynamicText;
  @NonNull
  public final TextView rentalandsalescenterTitleText;
  @NonNull
  public final RecyclerView featureRecycleView;
  @NonNull
  public final TextView text1;
  @NonNull
  public final TextView text2;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView text4;
  @NonNull
  public final TextView text5;
  @Bindable
  public HouseDetailsViewModel mViewModel;

  /**
   * Views arrive by position from a subclass, so this parameter order must stay in step with that
   * argument list.
   */
  public RentalandsalescenterHouseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConvenientBanner banner, LinearLayout bottomLayout,
      ConstraintLayout contentLayout, RecyclerView dynamicRecycleView,
      Group rentalandsalescenterDetailsGroup, TextureMapView rentalandsalescenter3dMapview,
      NestedScrollView rentalandsalescenterScrollView, TextView rentalandsalescenterAddressText,
      TextView addressLabel, TextView rentalandsalescenterAreaText, TextView areaLabel,
      TextView rentalandsalescenterAuthorText, TextView rentalandsalescenterDynamicText,
      TextView dynamicLabel, TextView titleLabel, TextView rentalandsalescenterTitleText,
      TextView titleSubLabel, View rentalandsalescenterLine40, View rentalandsalescenterLine58,
      View rentalandsalescenterLine59, View rentalandsalescenterLine61,
      View rentalandsalescenterLine627, TextView bottomLabel, View rentalandsalescenterView204,
      RecyclerView featureRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.dynamicRecycleView = dynamicRecycleView;
    this.rentalandsalescenterDetailsGroup = rentalandsalescenterDetailsGroup;
    this.rentalandsalescenter3dMapview = rentalandsalescenter3dMapview;
    this.rentalandsalescenterScrollView = rentalandsalescenterScrollView;
    this.rentalandsalescenterAddressText = rentalandsalescenterAddressText;
    this.rentalandsalescenterAreaText = rentalandsalescenterAreaText;
    this.rentalandsalescenterAuthorText = rentalandsalescenterAuthorText;
    this.rentalandsalescenterDynamicText = rentalandsalescenterDynamicText;
    this.rentalandsalescenterTitleText = rentalandsalescenterTitleText;
    this.featureRecycleView = featureRecycleView;
    // text1, text2, titleText, text4 and text5 refer to the same views as the author, dynamic,
    // title, address and area text fields. A change made through either name affects the same
    // view.
    this.text1 = rentalandsalescenterAuthorText;
    this.text2 = rentalandsalescenterDynamicText;
    this.titleText = rentalandsalescenterTitleText;
    this.text4 = rentalandsalescenterAddressText;
    this.text5 = rentalandsalescenterAreaText;
  }
}
