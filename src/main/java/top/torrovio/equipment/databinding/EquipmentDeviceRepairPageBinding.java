/*
 * Holds the group, search input, list, tab strip and refresh container of a repair list page as
 * final fields. The constructor assigns them once, after the base binding receives the component,
 * root view and local field count.
 */
package top.torrovio.equipment.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class EquipmentDeviceRepairPageBinding extends ViewDataBinding {
  @NonNull
  public final Group groupView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Views arrive in the order the subclass passes them; only five of the seven are kept as fields.
   */
  public EquipmentDeviceRepairPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupView, EditText inputEditText, View divider,
      RecyclerView recycleView, PagerSlidingTabStrip tabStrip, SmartRefreshLayout smartLayout,
      View viewPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupView = groupView;
    this.inputEditText = inputEditText;
    this.recycleView = recycleView;
    this.tabStrip = tabStrip;
    this.smartLayout = smartLayout;
  }
}
