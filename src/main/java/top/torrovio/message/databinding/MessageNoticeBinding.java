/*
 * Declares the notice layout's views that callers reach directly: a search field, a tab strip, a
 * refresh layout and the list inside it.
 */
package top.torrovio.message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class MessageNoticeBinding extends ViewDataBinding {
  //views
  @NonNull
  public final EditText inputSearchText;
  @NonNull
  public final PagerSlidingTabStrip pagerTabStrip;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;
  @NonNull
  public final RecyclerView noticeRecyclerView;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding, then keeps the
   * four views this class exposes as fields. The subclass supplies the arguments from its mapped
   * view array.
   */
  public MessageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , EditText inputSearchText
      , PagerSlidingTabStrip pagerTabStrip
      , SmartRefreshLayout smartRefreshLayout
      , RecyclerView noticeRecyclerView
      , LinearLayout rentalandsalescenterLinearlayout
      , View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearchText = inputSearchText;
    this.pagerTabStrip = pagerTabStrip;
    this.smartRefreshLayout = smartRefreshLayout;
    this.noticeRecyclerView = noticeRecyclerView;
  }
}
