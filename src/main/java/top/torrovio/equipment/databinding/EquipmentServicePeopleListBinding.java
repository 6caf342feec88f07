/*
 * Holds the service-people list page's list for a concrete binding and exposes it as a public
 * field.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EquipmentServicePeopleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  public EquipmentServicePeopleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }
}
