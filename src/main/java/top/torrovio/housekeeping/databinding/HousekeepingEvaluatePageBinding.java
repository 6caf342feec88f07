/*
 * Declares the evaluation page's handles: confirm button, name text, star rating view and a
 * word-limited suggestions field. The constructor also takes a back view and a title text, but
 * only these four are stored.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.foundation.widget.WordLimitEditText;

public abstract class HousekeepingEvaluatePageBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ViewStar starView;

  @NonNull
  public final WordLimitEditText suggestions;

  /**
   * Argument order must match the casts in the subclass constructor, which takes these views from
   * slots 1 to 6 in a different order.
   */
  public HousekeepingEvaluatePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View back, SuperButton determineBtn, TextView evaluationTitle,
      TextView nameText, ViewStar starView, WordLimitEditText suggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.determineBtn = determineBtn;
    this.nameText = nameText;
    this.starView = starView;
    this.suggestions = suggestions;
  }
}
