/*
 * Abstract data-binding base for the choose-community layout, exposing its confirm SuperButton and
 * community RecyclerView; the Impl subclass supplies both views from its mapped view array.
 */
package top.torrovio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

public abstract class MessageChooseCommunityBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton confirm;

  @NonNull
  public final RecyclerView communityRecycler;

  /**
   * The arguments put the recycler before the confirm button, unlike the field order.
   */
  public MessageChooseCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView communityRecycler, SuperButton confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityRecycler = communityRecycler;
    this.confirm = confirm;
  }
}
