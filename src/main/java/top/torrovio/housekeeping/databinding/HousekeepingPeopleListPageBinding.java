/*
 * Holds the people list page's SuperButton and RecyclerView as non-null final fields. The subclass
 * passes them in this constructor order, so a change to the parameter list must be matched in its
 * super call.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

public abstract class HousekeepingPeopleListPageBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final RecyclerView peopleList;

  public HousekeepingPeopleListPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton determineBtn, RecyclerView peopleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.determineBtn = determineBtn;
    this.peopleList = peopleList;
  }
}
