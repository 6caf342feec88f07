package top.torrovio.brirorex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for brirorex_service_people_list: the views its page reaches by name.
 */
public abstract class BrirorexServicePeopleListBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1] to bindings[3] in the Impl, in declaration order; non-null as long as
   * the layout keeps these ids.
   */
  @NonNull
  public final android.widget.LinearLayout searchLayout;
  @NonNull
  public final android.widget.EditText searchEdit;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public BrirorexServicePeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout searchLayout, android.widget.EditText searchEdit, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.searchEdit = searchEdit;
    this.recyclerView = recyclerView;
  }
}
