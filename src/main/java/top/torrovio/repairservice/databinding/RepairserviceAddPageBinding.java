/*
 * Holds typed references to the views of the repair request form so callers can reach them
 * directly. The constructor takes one argument per view slot in a fixed positional order and
 * forwards the binding component, root and observable field count to ViewDataBinding. It keeps as
 * final fields only the views callers need; the dividers, gray bands, labels and the space are
 * received but not kept. RepairserviceAddPageBindingImpl is the concrete subclass that locates the
 * views and supplies them here.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.PhoneEditText;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.RecordingView;

public abstract class RepairserviceAddPageBinding extends ViewDataBinding {
  @NonNull
  public final BGASortableNinePhotoLayout addPhotos;

  @NonNull
  public final EditText area;

  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final EditText community;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText estate;

  @NonNull
  public final EditText owner;

  @NonNull
  public final PhoneEditText peoplePhoneValue;

  @NonNull
  public final EditText peopleValue;

  @NonNull
  public final RecordingView recordMask;

  @NonNull
  public final EditText repairType;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final BetterViewAnimator voiceLayout;

  /**
   * Arguments are matched by position, and many of them are EditText or plain View. Swapping two
   * EditText arguments still compiles but wires the wrong field, so this order must stay aligned
   * with the subclass's call.
   */
  public RepairserviceAddPageBinding(Object bindingComponent, View root, int localFieldCount,
      BGASortableNinePhotoLayout addPhotos, EditText area, SuperButton commitBtn, EditText community,
      EditText description, View divider, View divider2, View divider3, View divider4, View divider5,
      EditText estate, View grayBand, View grayBand1, View grayBand2, View grayBand3, EditText owner,
      TextView peoplePhone, PhoneEditText peoplePhoneValue, TextView peopleText, EditText peopleValue,
      RecordingView recordMask, EditText repairType, TextView repairserviceTextview, Space space,
      RecyclerView typeRecycler, BetterViewAnimator voiceLayout) {
    super(bindingComponent, root, localFieldCount);
    this.addPhotos = addPhotos;
    this.area = area;
    this.commitBtn = commitBtn;
    this.community = community;
    this.description = description;
    this.estate = estate;
    this.owner = owner;
    this.peoplePhoneValue = peoplePhoneValue;
    this.peopleValue = peopleValue;
    this.recordMask = recordMask;
    this.repairType = repairType;
    this.typeRecycler = typeRecycler;
    this.voiceLayout = voiceLayout;
  }
}
