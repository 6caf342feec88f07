/*
 * Holds typed references to the views of the add-assignment form: the name field, the type, month,
 * subject and community choosers, and the commit, delete and finish buttons. The concrete binding
 * passes every view to the constructor in parameter order. Only these eight are kept in fields;
 * the dividers, gray band and recording mask are accepted but not stored.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.ChooseView;
import top.torrovio.foundation.widget.audio.RecordingView;

public abstract class DravelorFragmentAssignmentAddBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;
  @NonNull
  public final SuperButton deleteBtn;
  @NonNull
  public final SuperButton finishBtn;
  @NonNull
  public final ChooseView monthView;
  @NonNull
  public final EditText nameEdit;
  @NonNull
  public final ChooseView communityView;
  @NonNull
  public final ChooseView subjectView;
  @NonNull
  public final ChooseView typeView;

  /**
   * Arguments are matched by position, so swapping two views of the same type compiles but binds
   * the wrong view to a field.
   */
  public DravelorFragmentAssignmentAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitBtn, SuperButton deleteBtn, View divider,
      View divider2, View divider3, View divider4, View divider5, SuperButton finishBtn,
      View grayBand, ChooseView monthView, EditText nameEdit, RecordingView recordMask,
      ChooseView communityView, ChooseView subjectView, ChooseView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.deleteBtn = deleteBtn;
    this.finishBtn = finishBtn;
    this.monthView = monthView;
    this.nameEdit = nameEdit;
    this.communityView = communityView;
    this.subjectView = subjectView;
    this.typeView = typeView;
  }
}
