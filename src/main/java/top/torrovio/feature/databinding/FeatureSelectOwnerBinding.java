/*
 * Abstract holder for an owner-selection layout whose single bound view is a RecyclerView, set as
 * a final field by the Impl subclass.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeatureSelectOwnerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FeatureSelectOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
