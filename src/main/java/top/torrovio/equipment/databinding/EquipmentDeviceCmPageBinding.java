/*
 * Holds the tab strip and view pager of a paged layout as final fields, assigned once in the
 * constructor after the base binding receives the component, root view and local field count.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CustomViewPager;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class EquipmentDeviceCmPageBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final CustomViewPager viewPager;

  public EquipmentDeviceCmPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, PagerSlidingTabStrip tabStrip, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }
}
