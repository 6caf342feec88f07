/*
 * Base binding type for the people-list layout. It holds the search text field, the LinearLayout
 * around it and the RecyclerView of people, each stored as passed in by the subclass after the
 * component, root and observed-field count go to ViewDataBinding.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RepairservicePeopleListBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearchText;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * The subclass passes the views in this order: search field, list, search layout.
   */
  public RepairservicePeopleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputSearchText, RecyclerView peopleList,
      LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearchText = inputSearchText;
    this.peopleList = peopleList;
    this.searchLayout = searchLayout;
  }
}
