/*
 * Holds typed references to the evaluation page's starView, suggestions editor, name text and
 * determineBtn. The back view and title text reach the constructor by position but are not kept.
 * RepairserviceEvaluationPageBindingImpl locates the views and calls this constructor.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.foundation.widget.WordLimitEditText;

public abstract class RepairserviceEvaluationPageBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewStar starView;

  @NonNull
  public final WordLimitEditText suggestions;

  public RepairserviceEvaluationPageBinding(Object bindingComponent, View root, int localFieldCount,
      View back, SuperButton determineBtn, TextView evaluationTitle, TextView name, ViewStar starView,
      WordLimitEditText suggestions) {
    super(bindingComponent, root, localFieldCount);
    this.determineBtn = determineBtn;
    this.name = name;
    this.starView = starView;
    this.suggestions = suggestions;
  }
}
