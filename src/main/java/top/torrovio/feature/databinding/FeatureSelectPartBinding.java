/*
 * Abstract holder for a part-selection layout whose only bound view is a RecyclerView, kept as a
 * final non-null field filled through this constructor.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeatureSelectPartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FeatureSelectPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
