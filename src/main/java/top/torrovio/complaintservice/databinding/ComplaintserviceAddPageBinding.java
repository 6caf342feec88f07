/*
 * Holds direct references to the views of an input form as public final fields. These are the text
 * fields community, area, estate, owner, peopleValue and description, the phoneValue input, the
 * addPhotos picker, the voiceLayout animator, the recordMask overlay and the commitBtn button. The
 * constructor receives every view of the layout in one fixed order, which the implementing class
 * fills from its bindings array.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.PhoneEditText;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.RecordingView;

public abstract class ComplaintserviceAddPageBinding extends ViewDataBinding {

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
  public final PhoneEditText phoneValue;
  @NonNull
  public final EditText peopleValue;
  @NonNull
  public final RecordingView recordMask;
  @NonNull
  public final BetterViewAnimator voiceLayout;

  /**
   * The argument order must stay in step with the call in the implementing class, which passes
   * each view by its binding slot.
   */
  public ComplaintserviceAddPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BGASortableNinePhotoLayout addPhotos, EditText area, SuperButton commitBtn,
        EditText community, EditText description, View divider, View divider2, View divider3, View divider4,
        View divider5, EditText estate, View grayBand, View grayBand1, View grayBand3, EditText owner,
        TextView peoplePhone, PhoneEditText phoneValue, TextView peopleText, EditText peopleValue,
        RecordingView recordMask, Space space, BetterViewAnimator voiceLayout) {
    // _localFieldCount tells the base class how many observable fields a subclass may register
    // observers for.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotos = addPhotos;
    this.area = area;
    this.commitBtn = commitBtn;
    this.community = community;
    this.description = description;
    this.estate = estate;
    this.owner = owner;
    this.phoneValue = phoneValue;
    this.peopleValue = peopleValue;
    this.recordMask = recordMask;
    this.voiceLayout = voiceLayout;
  }
}
