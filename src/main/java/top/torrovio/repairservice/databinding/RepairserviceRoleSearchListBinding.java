package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the staff search list: the search box, its cancel text and the results.
 */
public abstract class RepairserviceRoleSearchListBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Stores the three views as passed. They are final, so a search list keeps the same box, cancel
   * text and results for its whole life.
   */
  public RepairserviceRoleSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, EditText inputEditText, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.inputEditText = inputEditText;
    this.recycleView = recycleView;
  }
}
