package top.torrovio.brirorex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for brirorex_add_page: the views its page reaches by name.
 */
public abstract class BrirorexAddPageBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1] to bindings[7] in the Impl; non-null as long as the layout keeps these
   * ids.
   */
  @NonNull
  public final android.widget.TextView nameView;
  @NonNull
  public final android.widget.LinearLayout contentContainer;
  @NonNull
  public final android.widget.TextView propertyAdd;
  @NonNull
  public final android.widget.TextView selectHandler;
  @NonNull
  public final android.widget.EditText concatPeopleValue;
  @NonNull
  public final top.torrovio.foundation.widget.PhoneEditText concatPhoneValue;
  @NonNull
  public final com.allen.library.SuperButton determineBtn;

  /**
   * The view arguments are matched by position. Swapping two of the same type, such as the
   * TextViews, compiles but binds the wrong view.
   */
  public BrirorexAddPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nameView, android.widget.LinearLayout contentContainer, android.widget.TextView propertyAdd, android.widget.TextView selectHandler, android.widget.EditText concatPeopleValue, top.torrovio.foundation.widget.PhoneEditText concatPhoneValue, com.allen.library.SuperButton determineBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.contentContainer = contentContainer;
    this.propertyAdd = propertyAdd;
    this.selectHandler = selectHandler;
    this.concatPeopleValue = concatPeopleValue;
    this.concatPhoneValue = concatPhoneValue;
    this.determineBtn = determineBtn;
  }
}
