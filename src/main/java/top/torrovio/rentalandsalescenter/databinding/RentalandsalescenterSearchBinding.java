/*
 * Gives a search screen typed, non-null access to its back, clear and location icons, search box
 * and button, a divider, a map view, the result list, and its header and footer layouts. Every
 * field is final and assigned once from the constructor arguments, and this type declares no
 * variables or binding logic of its own.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;

public abstract class RentalandsalescenterSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ImageView clearImageView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Views are matched by position, so a subclass must pass them in exactly this order; dividerView
   * is a plain View, so any view type fits there.
   */
  public RentalandsalescenterSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImageView, Button searchButton, ImageView clearImageView,
      EditText searchEditText, View dividerView, MapView mapView, RecyclerView resultRecyclerView,
      LinearLayout headerLayout, ImageView locationImageView, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.searchButton = searchButton;
    this.clearImageView = clearImageView;
    this.searchEditText = searchEditText;
    this.dividerView = dividerView;
    this.mapView = mapView;
    this.resultRecyclerView = resultRecyclerView;
    this.headerLayout = headerLayout;
    this.locationImageView = locationImageView;
    this.footerLayout = footerLayout;
  }
}
