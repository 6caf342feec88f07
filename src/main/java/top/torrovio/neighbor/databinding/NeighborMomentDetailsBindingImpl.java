/*
 * Keeps five text views of a layout in step with five LiveData fields of a MomentDetailsViewModel.
 * setVariable stores the view model and marks it dirty, and each LiveData change reaches
 * onFieldChange through the slot it was registered in, which sets one bit in mDirtyFlags.
 * executeBindings then takes and clears the flags under the lock. It rereads only the LiveData
 * whose own bit, the view model bit or the initial bit is set, re-registers their observers and
 * writes their values. For the reply count it chooses between a number and a fixed label.
 */
package top.torrovio.neighbor.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.plattysoft.leonids.CustomLikeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.MomentDetailsViewModel;

public class NeighborMomentDetailsBindingImpl extends NeighborMomentDetailsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers for the views reached only by id; slots 0 to 5 are absent here, so mapBindings
    // fills them from the layout's binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smart_layout, 6);
    sViewsWithIds.put(R.id.nestedScrollView, 7);
    sViewsWithIds.put(R.id.neighbor_constraintlayout, 8);
    sViewsWithIds.put(R.id.top_group, 9);
    sViewsWithIds.put(R.id.top_img, 10);
    sViewsWithIds.put(R.id.neighbor_textview6, 11);
    sViewsWithIds.put(R.id.neighbor_details_image, 12);
    sViewsWithIds.put(R.id.neighbor_usertagview, 13);
    sViewsWithIds.put(R.id.ninegridlayout, 14);
    sViewsWithIds.put(R.id.neighbor_details_del, 15);
    sViewsWithIds.put(R.id.base_line, 16);
    sViewsWithIds.put(R.id.recycle_view, 17);
    sViewsWithIds.put(R.id.bottomView, 18);
    sViewsWithIds.put(R.id.neighbor_view4, 19);
    sViewsWithIds.put(R.id.neighbor_details_leaveLayout, 20);
    sViewsWithIds.put(R.id.neighbor_view3, 21);
    sViewsWithIds.put(R.id.neighbor_details_likeView, 22);
  }

  // bits 0x1-0x10: the five observed LiveData fields, 0x20: view model, 0x40: initial bind,
  // 0x80/0x100: which reply-count text branch is taken
  public long mDirtyFlags = -1L;

  public NeighborMomentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 slots cover index 0 up to the highest mapped slot, 22.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private NeighborMomentDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of LiveData registration slots, matching ids 0 to 4 in
    // updateLiveDataRegistration and in onFieldChange.
    super(bindingComponent, root, 5
        , (View) bindings[16]
        , (Group) bindings[18]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[15]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[20]
        , (CustomLikeView) bindings[22]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (UserTagView) bindings[13]
        , (View) bindings[21]
        , (View) bindings[19]
        , (NestedScrollView) bindings[7]
        , (NineGridView) bindings[14]
        , (RecyclerView) bindings[17]
        , (ConstraintLayout) bindings[0]
        , (SmartRefreshLayout) bindings[6]
        , (Group) bindings[9]
        , (ImageView) bindings[10]
        );
    // Clears the tags that mapBindings used to place the bound text views and the root.
    this.neighborDetailsLeave.setTag(null);
    this.neighborDetailsLikeCount.setTag(null);
    this.neighborDetailsText.setTag(null);
    this.neighborDetailsTitle.setTag(null);
    this.neighborDetailsTime.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 alone is enough for a full first pass, since every read mask in executeBindings
      // (0x61, 0x62, 0x64, 0x68, 0x70) includes it.
      mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Stores the new model and sets 0x20, which every read mask includes, so all five LiveData are
    // reread and their observers move to the new model's fields; notifyPropertyChanged tells
    // listeners of id 52, and requestRebind schedules the pass.
    if (52 == variableId) {
      this.mViewModel = (MomentDetailsViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(52);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateLiveDataRegistration; a true result makes
    // the base class request a rebind, and unknown slots return false.
    switch (localFieldId) {
      case 0 :
        MutableLiveData<?> content = (MutableLiveData<?>) object;
        return onChangeViewModelContent(fieldId);
      case 1 :
        MutableLiveData<?> spannableContent = (MutableLiveData<?>) object;
        return onChangeViewModelSpannableContent(fieldId);
      case 2 :
        MutableLiveData<?> title = (MutableLiveData<?>) object;
        return onChangeViewModelTitle(fieldId);
      case 3 :
        MutableLiveData<?> time = (MutableLiveData<?>) object;
        return onChangeViewModelTime(fieldId);
      case 4 :
        MutableLiveData<?> replyCount = (MutableLiveData<?>) object;
        return onChangeViewModelReplyCount(fieldId);
    }
    return false;
  }
  /**
   * LiveData changes arrive with fieldId 0; any other id sets no bit and returns false, so no
   * rebind follows.
   */
  public final boolean onChangeViewModelContent(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelSpannableContent(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTime(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 is the only field bit that reaches the reply-count branch choice; the view model bit
   * and the initial bit reach it as well.
   */
  public final boolean onChangeViewModelReplyCount(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing under the lock means a change arriving mid-pass sets a fresh bit and
    // triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelContentGetValue = null;
    int viewModelReplyCountInt0 = 0;
    java.lang.String viewModelReplyCountInt0BoxedLeaveTextJavaLangStringReplyCountText = null;
    java.lang.String replyCountText = null;
    SpannableString viewModelSpannableContentGetValue = null;
    boolean viewModelReplyCountInt0BoxedZero = false;
    MomentDetailsViewModel viewModel = mViewModel;
    java.lang.String viewModelTitleGetValue = null;
    java.lang.String viewModelTimeGetValue = null;

    // 0x7f covers bits 0x1 to 0x40; 0x80 and 0x100 are never in mDirtyFlags and are set only on
    // the local copy below.
    if ((dirtyFlags & 0x7fL) != 0) {


        // Mask 0x61 is content's bit plus the view model and initial bits, so the value is reread
        // when content changed, when the model was replaced, or on the first pass.
        if ((dirtyFlags & 0x61L) != 0) {
            // read viewModel.content
            LiveData<String> viewModelContent = viewModel != null ? viewModel.content : null;
            // Moves the slot-0 observer to the current LiveData, or drops it when the model or
            // field is null, so later content changes reach onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelContent);
            // A null LiveData leaves the value null, and the setText call below then clears the
            // view's text.
            if (viewModelContent != null) {
                viewModelContentGetValue = viewModelContent.getValue();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // read viewModel.spannableContent
            LiveData<SpannableString> viewModelSpannableContent = viewModel != null ? viewModel.spannableContent : null;
            updateLiveDataRegistration(1, viewModelSpannableContent);
            if (viewModelSpannableContent != null) {
                viewModelSpannableContentGetValue = viewModelSpannableContent.getValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.title
            LiveData<String> viewModelTitle = viewModel != null ? viewModel.title : null;
            updateLiveDataRegistration(2, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // read viewModel.time
            LiveData<String> viewModelTime = viewModel != null ? viewModel.time : null;
            updateLiveDataRegistration(3, viewModelTime);
            if (viewModelTime != null) {
                viewModelTimeGetValue = viewModelTime.getValue();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // read viewModel.replyCount
            LiveData<Integer> viewModelReplyCount = viewModel != null ? viewModel.replyCount : null;
            updateLiveDataRegistration(4, viewModelReplyCount);
            // safeUnbox turns a null Integer into 0, so a missing model, a missing field and a
            // missing value all count as zero replies.
            viewModelReplyCountInt0 = ViewDataBinding.safeUnbox(viewModelReplyCount != null ? viewModelReplyCount.getValue() : null);
            viewModelReplyCountInt0BoxedZero = viewModelReplyCountInt0 == 0;
            // Sets one branch bit on the local flags only, 0x100 for zero and 0x80 otherwise; the
            // bit steers just the lines below.
            if (viewModelReplyCountInt0BoxedZero) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // Only the non-zero branch formats the count; for example, 12 becomes "12".
        replyCountText = String.valueOf(viewModelReplyCountInt0);
    }
    // Example: a count of 0 yields the foundation_leave_message string from the view's resources,
    // and a count of 3 yields "3".
    if ((dirtyFlags & 0x70L) != 0) {
        // no replies yet: show the leave-message label instead of the count
        viewModelReplyCountInt0BoxedLeaveTextJavaLangStringReplyCountText = viewModelReplyCountInt0BoxedZero ? this.neighborDetailsLeave.getResources().getString(R.string.foundation_leave_message) : replyCountText;
    }
    if ((dirtyFlags & 0x70L) != 0) {

        // The adapter skips the write when the text is unchanged, which avoids a needless
        // relayout.
        TextViewBindingAdapter.setText(this.neighborDetailsLeave, viewModelReplyCountInt0BoxedLeaveTextJavaLangStringReplyCountText);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        TextViewBindingAdapter.setText(this.neighborDetailsLikeCount, viewModelContentGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        TextViewBindingAdapter.setText(this.neighborDetailsText, viewModelSpannableContentGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        TextViewBindingAdapter.setText(this.neighborDetailsTitle, viewModelTitleGetValue);
    }
    // Each write shares its read mask with the block above, so a view is written only in passes
    // where its value was reread.
    if ((dirtyFlags & 0x68L) != 0) {

        TextViewBindingAdapter.setText(this.neighborDetailsTime, viewModelTimeGetValue);
    }
  }
}
