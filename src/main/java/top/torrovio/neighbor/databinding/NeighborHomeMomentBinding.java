/*
 * Exposes a CustomViewPager and a PagerSlidingTabStrip from one layout as final fields, set once
 * by the constructor; a ViewDataBinding subclass supplies the views and the binding logic.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CustomViewPager;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class NeighborHomeMomentBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip pagerSlidingTabStrip;

  /**
   * Subclasses must pass the pager first, then the tab strip.
   */
  public NeighborHomeMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager pager, PagerSlidingTabStrip pagerSlidingTabStrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.pagerSlidingTabStrip = pagerSlidingTabStrip;
  }
}
