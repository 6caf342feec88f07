/*
 * Keeps the list view of an offline layout in a final field, set by the constructor after the base
 * binding receives the component, root and local field count.
 */
package top.torrovio.equipment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EquipmentDeviceOfflineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  public EquipmentDeviceOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }
}
