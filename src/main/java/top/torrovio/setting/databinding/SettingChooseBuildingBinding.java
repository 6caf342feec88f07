/*
 * Abstract base binding for the choose-building layout, whose only exposed view is the
 * RecyclerView listing buildings; the subclass passes that view in once it has found it.
 */
package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingChooseBuildingBinding extends ViewDataBinding {
  // UI Component
  @NonNull
  public final RecyclerView buildingList;

  public SettingChooseBuildingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView buildingList) {
    super(_bindingComponent, _root, _localFieldCount);

    this.buildingList = buildingList;
  }
}
