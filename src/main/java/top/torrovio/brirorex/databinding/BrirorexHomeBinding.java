package top.torrovio.brirorex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for brirorex_home: the views its page reaches by name.
 */
public abstract class BrirorexHomeBinding extends ViewDataBinding {
  /**
   * Taken from bindings[1]; non-null as long as the layout keeps R.id.recycler_view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public BrirorexHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
