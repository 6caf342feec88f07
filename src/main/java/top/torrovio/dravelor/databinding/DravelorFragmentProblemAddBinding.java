/*
 * Holds typed references to the add-problem form: a sortable photo grid, a single-video picker,
 * six numbered text fields, a switch, a score control, a constraint Group and the submit button.
 * The constructor receives 27 views and keeps twelve of them in fields. The titled text views, the
 * two tips and the nine dividers are accepted but not stored.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.video.SingleVideoPickLayout;
import top.torrovio.foundation.widget.ScoreControlView;

public abstract class DravelorFragmentProblemAddBinding extends ViewDataBinding {
  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;
  @NonNull
  public final EditText firstEdit;
  @NonNull
  public final SuperButton submitBtn;
  @NonNull
  public final EditText secondEdit;
  /**
   * A ConstraintLayout Group changes the visibility of all its referenced views together.
   */
  @NonNull
  public final Group group;
  @NonNull
  public final ScoreControlView scoreView;
  @NonNull
  public final EditText thirdEdit;
  @NonNull
  public final EditText fourthEdit;
  @NonNull
  public final SwitchCompat switchView;
  @NonNull
  public final EditText fifthEdit;
  @NonNull
  public final EditText sixthEdit;
  @NonNull
  public final SingleVideoPickLayout videoPickLayout;

  /**
   * Views are matched by position, and six EditText parameters are spread through the list. A swap
   * between them compiles but sends input to the wrong field.
   */
  public DravelorFragmentProblemAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BGASortableNinePhotoLayout photoLayout, EditText firstEdit,
      SuperButton submitBtn, EditText secondEdit, TextView textView2, Group group,
      ScoreControlView scoreView, View divider, View divider2, View divider3, View divider4,
      View divider5, View divider6, View divider7, View divider8, View divider9, EditText thirdEdit,
      TextView subject, EditText fourthEdit, TextView textView3, SwitchCompat switchView,
      TextView time, TextView tip1, EditText fifthEdit, TextView tip2, EditText sixthEdit,
      SingleVideoPickLayout videoPickLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoLayout = photoLayout;
    this.firstEdit = firstEdit;
    this.submitBtn = submitBtn;
    this.secondEdit = secondEdit;
    this.group = group;
    this.scoreView = scoreView;
    this.thirdEdit = thirdEdit;
    this.fourthEdit = fourthEdit;
    this.switchView = switchView;
    this.fifthEdit = fifthEdit;
    this.sixthEdit = sixthEdit;
    this.videoPickLayout = videoPickLayout;
  }
}
