/*
 * Declares the home page's single view handle, a RecyclerView set once in the constructor by the
 * concrete subclass.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HousekeepingHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  public HousekeepingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }
}
