/*
 * Abstract holder for a search form with four EditText fields and a confirm SuperButton, each a
 * final non-null field set by the Impl subclass.
 */
package top.torrovio.feature.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

public abstract class FeatureSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText area;

  @NonNull
  public final EditText community;

  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final EditText house;

  @NonNull
  public final EditText part;

  /**
   * Arguments come in a fixed order (area, community, button, house, part), and the subclass casts
   * must line up with it, not with slot numbers.
   */
  public FeatureSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText area, EditText community, SuperButton determineBtn, EditText house, EditText part) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.community = community;
    this.determineBtn = determineBtn;
    this.house = house;
    this.part = part;
  }
}
