package top.torrovio.dravelor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.base.widget.timeline.TimeLineView;
import top.torrovio.base.widget.video.VideoShowView;
import top.torrovio.dravelor.viewmodel.ProblemDetailViewModel;
import top.torrovio.foundation.widget.TagTextView;

/**
 * Binding base for the problem detail screen; the parameter order is the one the generated
 * implementation passes its views in.
 */
public abstract class DravelorFragmentProblemDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout handleLayout;
  @NonNull
  public final TextView handleLayoutCancel;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final TextView handleButton;
  @NonNull
  public final Group scoreGroup;
  @NonNull
  public final TextView scoreText;
  @NonNull
  public final NineGridView imageGrid;
  @NonNull
  public final TextView communityText;
  @NonNull
  public final TextView positionText;
  @NonNull
  public final TextView lineNameText;
  @NonNull
  public final LinearLayout mediaGroup;
  @NonNull
  public final TextView linkmanText;
  @NonNull
  public final TextView outSource;
  @NonNull
  public final TextView punishAmount;
  @NonNull
  public final TextView procType;
  @NonNull
  public final ImageView phoneText;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView procTypeTag;
  @NonNull
  public final TagTextView title;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TimeLineView processLogView;
  @NonNull
  public final View videoTitle;
  @NonNull
  public final VideoShowView videoView;

  @Bindable
  protected ProblemDetailViewModel mViewModel;

  /**
   * Takes every view of the layout in the implementation's order but keeps only some of them as
   * fields. The dividers, labels, icons and the guideline are accepted only to hold their
   * positions. Many arguments share the TextView or View type, so a swapped order can still
   * compile and put a view in the wrong field.
   */
  public DravelorFragmentProblemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout handleLayout, TextView handleLayoutCancel,
      TextView contentText, LinearLayout contentLayout, TextView handleButton, Group scoreGroup,
      TextView deductionScoreDes, TextView scoreText, View divider, View divider2, View divider3,
      View divider4, View dividerDeductionScore, NineGridView imageGrid, Guideline guideLine,
      ImageView headIcon, TextView communityText, ImageView houseIcon, TextView job,
      TextView positionText, TextView lineNameText, LinearLayout mediaGroup, TextView linkmanText,
      TextView outSourcing, TextView outSource, TextView penalizedMoney, TextView punishAmount,
      TextView penalizedPeople, TextView procType, ImageView phoneText, ConstraintLayout rootLayout,
      TextView procTypeTag, TagTextView title, TextView dateText, TimeLineView processLogView,
      View topPartDivider, View videoTitle, VideoShowView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handleLayout = handleLayout;
    this.handleLayoutCancel = handleLayoutCancel;
    this.contentText = contentText;
    this.contentLayout = contentLayout;
    this.handleButton = handleButton;
    this.scoreGroup = scoreGroup;
    this.scoreText = scoreText;
    this.imageGrid = imageGrid;
    this.communityText = communityText;
    this.positionText = positionText;
    this.lineNameText = lineNameText;
    this.mediaGroup = mediaGroup;
    this.linkmanText = linkmanText;
    this.outSource = outSource;
    this.punishAmount = punishAmount;
    this.procType = procType;
    this.phoneText = phoneText;
    this.rootLayout = rootLayout;
    this.procTypeTag = procTypeTag;
    this.title = title;
    this.dateText = dateText;
    this.processLogView = processLogView;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
  }

  /**
   * Returns the field as stored, so callers must handle null before a view model is bound.
   */
  @Nullable
  public ProblemDetailViewModel getViewModel() {
    return mViewModel;
  }
}
