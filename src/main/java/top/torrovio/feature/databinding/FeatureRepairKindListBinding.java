/*
 * Abstract holder for a layout whose only bound view is a RecyclerView, kept as a final field that
 * the Impl subclass sets from its mapped views.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeatureRepairKindListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FeatureRepairKindListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
