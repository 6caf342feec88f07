/*
 * Holds the offline-upload layout's views for a concrete binding. A subclass passes in every view
 * found in the layout, and the error group and list are kept as public fields that screens can use
 * directly.
 */
package top.torrovio.equipment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EquipmentOfflineUploadBinding extends ViewDataBinding {
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final RecyclerView recycleView;

  public EquipmentOfflineUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Group errorGroup, ImageView noData, TextView noDataText,
      RecyclerView recycleView, TextView tips2) {
    // The local field count goes to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorGroup = errorGroup;
    this.recycleView = recycleView;
  }
}
