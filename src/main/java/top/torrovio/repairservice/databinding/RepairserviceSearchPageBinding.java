package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;

/**
 * Base binding of the repair search page: community, area, house and kind pickers, the date range and the search button.
 */
public abstract class RepairserviceSearchPageBinding extends ViewDataBinding {
  @NonNull
  public final EditText areaEdit;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final EditText communityEdit;

  @NonNull
  public final TimeRangeVerticalPicker datePicker;

  @NonNull
  public final EditText estateEdit;

  @NonNull
  public final EditText repairKindEdit;

  /**
   * Parameters follow the ids in alphabetical order, matching the indexes 1 to 6 the Impl passes.
   * Reordering them here means reordering the casts there.
   */
  public RepairserviceSearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText areaEdit, TextView commitButton, EditText communityEdit, TimeRangeVerticalPicker datePicker, EditText estateEdit, EditText repairKindEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaEdit = areaEdit;
    this.commitButton = commitButton;
    this.communityEdit = communityEdit;
    this.datePicker = datePicker;
    this.estateEdit = estateEdit;
    this.repairKindEdit = repairKindEdit;
  }
}
