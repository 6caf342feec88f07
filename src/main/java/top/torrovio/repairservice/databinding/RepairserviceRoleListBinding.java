/*
 * Base binding type for the role-list layout. It holds an action SuperButton and the RecyclerView
 * of roles, both stored as passed in after the component, root and observed-field count go to
 * ViewDataBinding.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

public abstract class RepairserviceRoleListBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton actionButton;

  @NonNull
  public final RecyclerView roleList;

  /**
   * Takes the button before the list. Both are stored exactly as given.
   */
  public RepairserviceRoleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton actionButton, RecyclerView roleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.roleList = roleList;
  }
}
