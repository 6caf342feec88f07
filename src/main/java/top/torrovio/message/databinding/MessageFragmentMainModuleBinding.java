/*
 * Abstract data-binding base for the main module fragment layout, exposing its tab strip and view
 * pager; the Impl subclass passes both in from its mapped view array.
 */
package top.torrovio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CustomViewPager;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class MessageFragmentMainModuleBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  /**
   * The arguments put the pager before the tabs, unlike the layout's slot order.
   */
  public MessageFragmentMainModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewPager pager, PagerSlidingTabStrip tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
  }
}
