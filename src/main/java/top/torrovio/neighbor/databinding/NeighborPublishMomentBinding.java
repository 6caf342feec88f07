/*
 * Declares the view references and the bindable view-model field for a publish-moment layout. The
 * views are a collapsing app bar, title text, a community chooser, a content editor with its tip,
 * a topic flow layout with its title, and a nine-grid image chooser inside a root frame. The
 * subclass sets mViewModel through setVariable and passes the views to the constructor, which
 * forwards the root and the local-field count to ViewDataBinding.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.base.widget.NineGridChooseImage;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.SpecificationFlowLayout;
import top.torrovio.neighbor.viewmodel.PublishMomentViewModel;

public abstract class NeighborPublishMomentBinding extends ViewDataBinding {
  @Bindable
  public PublishMomentViewModel mViewModel;

  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SuperTextView chooseCommunity;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView contentTip;

  @NonNull
  public final SpecificationFlowLayout topicFlowLayout;

  @NonNull
  public final TextView topicTitleText;

  @NonNull
  public final NineGridChooseImage chooseImageGrid;

  @NonNull
  public final FrameLayout rootFrame;

  public NeighborPublishMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingAppBar collapsingBar, View fleamarketView, TextView titleText,
      SuperTextView chooseCommunity, EditText contentEdit, TextView contentTip,
      SpecificationFlowLayout topicFlowLayout, TextView topicTitleText,
      NineGridChooseImage chooseImageGrid, FrameLayout rootFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingBar = collapsingBar;
    this.titleText = titleText;
    this.chooseCommunity = chooseCommunity;
    this.contentEdit = contentEdit;
    this.contentTip = contentTip;
    this.topicFlowLayout = topicFlowLayout;
    this.topicTitleText = topicTitleText;
    this.chooseImageGrid = chooseImageGrid;
    this.rootFrame = rootFrame;
  }
}
