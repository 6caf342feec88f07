package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one repair record: its fields, photos, process log and the audit button.
 */
public abstract class EquipmentDeviceRepairDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView createTime;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView location;

  @NonNull
  public final android.widget.TextView code;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final top.torrovio.base.widget.NineGridView attachments;

  @NonNull
  public final android.widget.TextView warranty;

  @NonNull
  public final android.widget.TextView auditButton;

  @NonNull
  public final android.widget.TextView taskName;

  @NonNull
  public final top.torrovio.base.widget.timeline.TimeLineView processLog;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoCard;

  /**
   * Seven of the arguments are TextViews and one is a plain View. Keep the order in step with the
   * implementation, or a swap compiles and binds the wrong view.
   */
  public EquipmentDeviceRepairDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView createTime,
      android.widget.TextView description,
      android.widget.TextView location,
      android.widget.TextView code,
      android.view.View divider,
      top.torrovio.base.widget.NineGridView attachments,
      android.widget.TextView warranty,
      android.widget.TextView auditButton,
      android.widget.TextView taskName,
      top.torrovio.base.widget.timeline.TimeLineView processLog,
      androidx.constraintlayout.widget.ConstraintLayout infoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.createTime = createTime;
    this.description = description;
    this.location = location;
    this.code = code;
    this.divider = divider;
    this.attachments = attachments;
    this.warranty = warranty;
    this.auditButton = auditButton;
    this.taskName = taskName;
    this.processLog = processLog;
    this.infoCard = infoCard;
  }
}
