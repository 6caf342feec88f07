package top.torrovio.housekeeping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.TagTextView;
import top.torrovio.foundation.widget.ViewStarShowOnly;
import top.torrovio.housekeeping.viewmodel.KeepingDetailPageViewModel;

/**
 * One housekeeping order: code, contact, service type, times and status, with the cancel reason
 * and the evaluation below; the detail page binds its view model into it.
 */
public abstract class HousekeepingListItemBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Group commentLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemCodeValue;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView itemHomeIcon;

  @NonNull
  public final TextView houseInfo;

  @NonNull
  public final TextView itemContactName;

  @NonNull
  public final TextView itemOrderTime;

  @NonNull
  public final TextView itemOrderTimeValue;

  @NonNull
  public final TextView itemPreTime;

  @NonNull
  public final TextView itemPreTimeValue;

  @NonNull
  public final TextView itemServiceType;

  @NonNull
  public final Space itemSpace;

  @NonNull
  public final TagTextView statusTag;

  @NonNull
  public final TextView commentType;

  @NonNull
  public final TextView commentScore;

  @NonNull
  public final ImageView contactPhone;

  @NonNull
  public final Group cancelLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView receiptTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewStarShowOnly commentStar;

  /**
   * Marked nullable, so code that reads it must allow for no view model being set.
   */
  @Nullable
  public KeepingDetailPageViewModel mViewModel;

  /**
   * The parameters follow the field order exactly. Reordering them without matching every caller
   * pairs views with the wrong fields, and no type check catches it where two neighbouring
   * parameters share a type (the TextView pairs, the View dividers).
   */
  public HousekeepingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace,
      Group commentLayout,
      View divider2,
      View divider3,
      TextView commentContent,
      Guideline guideLine,
      ImageView itemAvatar,
      TextView itemCode,
      TextView itemCodeValue,
      View itemDivider,
      ImageView itemHomeIcon,
      TextView houseInfo,
      TextView itemContactName,
      TextView itemOrderTime,
      TextView itemOrderTimeValue,
      TextView itemPreTime,
      TextView itemPreTimeValue,
      TextView itemServiceType,
      Space itemSpace,
      TagTextView statusTag,
      TextView commentType,
      TextView commentScore,
      ImageView contactPhone,
      Group cancelLayout,
      TextView cancelText,
      TextView receiptTitle,
      ConstraintLayout rootLayout,
      ViewStarShowOnly commentStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.commentLayout = commentLayout;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.commentContent = commentContent;
    this.guideLine = guideLine;
    this.itemAvatar = itemAvatar;
    this.itemCode = itemCode;
    this.itemCodeValue = itemCodeValue;
    this.itemDivider = itemDivider;
    this.itemHomeIcon = itemHomeIcon;
    this.houseInfo = houseInfo;
    this.itemContactName = itemContactName;
    this.itemOrderTime = itemOrderTime;
    this.itemOrderTimeValue = itemOrderTimeValue;
    this.itemPreTime = itemPreTime;
    this.itemPreTimeValue = itemPreTimeValue;
    this.itemServiceType = itemServiceType;
    this.itemSpace = itemSpace;
    this.statusTag = statusTag;
    this.commentType = commentType;
    this.commentScore = commentScore;
    this.contactPhone = contactPhone;
    this.cancelLayout = cancelLayout;
    this.cancelText = cancelText;
    this.receiptTitle = receiptTitle;
    this.rootLayout = rootLayout;
    this.commentStar = commentStar;
  }

  /**
   * The only way the detail page's view model is meant to reach this binding.
   */
  public abstract void setViewModel(@Nullable KeepingDetailPageViewModel viewModel);
}
