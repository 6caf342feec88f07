/*
 * Declares the publish form binding's fields: the PublishModel variable that feeds the views, plus
 * the two switches, the edit fields, the detail layout, the list and the hint text that callers
 * use directly.
 */
package top.torrovio.message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;

import top.torrovio.message.viewmodel.PublishModel;

/**
 * mPublishModel starts null and is the only data source the bound views read from. The view fields
 * are final and are set once in the constructor.
 */
public abstract class MessagePublishBinding extends ViewDataBinding {
  //variables
  @Bindable
  public PublishModel mPublishModel;

  //views
  @NonNull
  public final SuperTextView publicSwitch;
  @NonNull
  public final SuperTextView anonymousSwitch;
  @NonNull
  public final EditText communityEdit;
  @NonNull
  public final LinearLayout detailLayout;
  @NonNull
  public final EditText detailEdit;
  @NonNull
  public final RecyclerView messageRecyclerView;
  @NonNull
  public final EditText titleEdit;
  @NonNull
  public final EditText contentEdit;
  @NonNull
  public final EditText remarkEdit;
  @NonNull
  public final TextView hintText;

  /**
   * Receives the views from the subclass's mapped array and stores ten of them. ViewDataBinding
   * receives the binding component, the root and the count of observed fields, so the argument
   * order must match the subclass's call.
   */
  public MessagePublishBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SuperTextView publicSwitch
      , SuperTextView anonymousSwitch
      , EditText communityEdit
      , LinearLayout detailLayout
      , EditText detailEdit
      , View invalidtimeSpace
      , SuperTextView messageCommunity
      , SuperTextView messageCommunity2
      , SuperTextView messageCommunity3
      , SuperTextView messageCommunity4
      , RecyclerView messageRecyclerview
      , TextView messageTextview15
      , TextView messageTextview16
      , TextView messageTextview17
      , EditText titleEdit
      , EditText contentEdit
      , EditText remarkEdit
      , TextView hintText
      , View view5
      , View view6
      , View view7
      , View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicSwitch = publicSwitch;
    this.anonymousSwitch = anonymousSwitch;
    this.communityEdit = communityEdit;
    this.detailLayout = detailLayout;
    this.detailEdit = detailEdit;
    // The messageRecyclerview argument is stored in the field spelled messageRecyclerView.
    this.messageRecyclerView = messageRecyclerview;
    this.titleEdit = titleEdit;
    this.contentEdit = contentEdit;
    this.remarkEdit = remarkEdit;
    this.hintText = hintText;
  }
}
