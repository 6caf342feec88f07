/*
 * Holds typed references to the views of the repairservice_item layout, plus a bindable
 * ServiceDetailViewModel slot. The constructor receives every view in a fixed positional order and
 * passes the binding component, root and observable count to ViewDataBinding. It keeps the views
 * exposed as fields; the icons, labels, spaces, dividers and guideline are received but not kept.
 * RepairserviceDetailPageBindingImpl holds an instance of this type for its included item and
 * feeds its own view model in through setViewModel during executeBindings.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.widget.TagTextView;
import top.torrovio.foundation.widget.ViewStarShowOnly;
import top.torrovio.repairservice.viewmodel.ServiceDetailViewModel;

public abstract class RepairserviceItemBinding extends ViewDataBinding {

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final Group extraGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final NineGridView imageGrid;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final ViewStarShowOnly starRating;

  @NonNull
  public final TagTextView tagText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView dateText;

  @Bindable
  public ServiceDetailViewModel mViewModel;

  /**
   * Many parameters share a type (TextView, ImageView, Space), so the compiler cannot catch a
   * shifted argument, and callers must keep the exact order.
   */
  public RepairserviceItemBinding(Object bindingComponent, View root, int localFieldCount,
      Group detailGroup, ImageView leadingIcon, TextView labelText, Space firstSpace, Group extraGroup,
      TextView titleText, View firstDivider, View secondDivider, TextView contentText,
      NineGridView imageGrid, Guideline guideline, ImageView secondIcon, TextView timeText,
      ImageView thirdIcon, LinearLayout tagLayout, TextView secondLabelText, TextView statusText,
      ImageView avatarImage, TextView infoText1, TextView infoText2, TextView infoText3,
      TextView infoText4, Space secondSpace, Space thirdSpace, ViewStarShowOnly starRating,
      TagTextView tagText, CardView cardView, ImageView arrowImage, Space fourthSpace,
      TextView dateText) {
    super(bindingComponent, root, localFieldCount);
    this.detailGroup = detailGroup;
    this.extraGroup = extraGroup;
    this.titleText = titleText;
    this.contentText = contentText;
    this.imageGrid = imageGrid;
    this.timeText = timeText;
    this.tagLayout = tagLayout;
    this.statusText = statusText;
    this.avatarImage = avatarImage;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.starRating = starRating;
    this.tagText = tagText;
    this.cardView = cardView;
    this.arrowImage = arrowImage;
    this.dateText = dateText;
  }

  /**
   * The concrete subclass decides which views the view model drives. The detail page calls this
   * only when its view-model-set bit or its full-invalidate bit is raised.
   */
  public abstract void setViewModel(@Nullable ServiceDetailViewModel viewModel);
}
