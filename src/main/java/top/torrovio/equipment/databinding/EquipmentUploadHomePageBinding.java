/*
 * Holds the upload home page's views for a concrete binding: a tab strip and the view pager it
 * drives, both kept as public fields. The divider is received as a constructor argument so
 * subclasses can pass every view found in the layout.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CustomViewPager;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class EquipmentUploadHomePageBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final CustomViewPager viewPager;

  public EquipmentUploadHomePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, PagerSlidingTabStrip tabStrip,
      CustomViewPager viewPager) {
    // ViewDataBinding is initialised with the local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }
}
