/*
 * Binds a reply-details view model's four LiveData strings onto four text views of an inflated
 * layout, and tracks what needs refreshing in a bit mask. setVariable stores the model and marks
 * it dirty, and onFieldChange marks one bit when a registered LiveData reports a change.
 * executeBindings takes and clears the mask under the object lock, re-reads and re-registers only
 * the LiveData whose own bit or the model or all bit is set, then writes the values into the
 * views. The mask mDirtyFlags is the state these paths share, and each access to it here locks on
 * this.
 */
package top.torrovio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.message.BR;
import top.torrovio.message.R;

public class MessageReplyDetailsBindingImpl extends MessageReplyDetailsBinding  {

    /**
     * Maps layout view ids to fixed slots 5 through 12 of the bindings array, so mapBindings can
     * place views that have ids but no binding tag; slots 0 to 4 hold the root scroll view and the
     * four bound text views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_linearlayout, 5);
        sViewsWithIds.put(R.id.message_origin, 6);
        sViewsWithIds.put(R.id.message_avatar, 7);
        sViewsWithIds.put(R.id.message_priseFlowLayoutWrapper, 8);
        sViewsWithIds.put(R.id.message_reply_likeView, 9);
        sViewsWithIds.put(R.id.message_del, 10);
        sViewsWithIds.put(R.id.message_view2, 11);
        sViewsWithIds.put(R.id.message_reply_recyclerView, 12);
    }

    public MessageReplyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12, which the cast list in the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private MessageReplyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData registration slots, matching local field ids 0 to 3 in
        // onFieldChange; each view is cast from its slot, so a layout whose view types differ
        // fails here with ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (top.torrovio.foundation.widget.PriseFlowLayoutWrapper) bindings[8]
            , (com.plattysoft.leonids.LikeView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // The bound views' tags are cleared after lookup and the root tag is set, so the tags used
        // to find the views don't stay on them.
        this.countText.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Leaves only the 0x20 bit set, and every mask in executeBindings includes that bit, so
        // the first pass reads all four values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so other pending bits are dropped; that loses nothing
                // because 0x20 alone already makes every block run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 82 is accepted; any other id returns false and leaves the model unchanged.
        // Setting 0x10 makes all four masks match, so every LiveData is re-read and re-registered
        // against the new model, or every value becomes null if the model is null.
        if (82 == variableId) {
            this.mReplyDetailsModel = (top.torrovio.message.viewmodel.ReplyDetailsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(82);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots used in executeBindings: 0 name, 1 time, 2
        // avatar, 3 content; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeReplyDetailsModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeReplyDetailsModelTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeReplyDetailsModelAvatar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeReplyDetailsModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReplyDetailsModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsModelName, int fieldId) {
        // Only a whole-object change (BR._all) marks the name bit; any other field id is ignored
        // and reported as not handled, and the three methods below follow the same rule for their
        // own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReplyDetailsModelTime(androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReplyDetailsModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReplyDetailsModelAvatar(androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset in one locked step, so a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so if the model or one of its LiveData is null, setText receives null
        // for that view.
        androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsModelName = null;
        java.lang.String ReplyDetailsModelNameGet = null;
        java.lang.String ReplyDetailsModelTimeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsModelContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsModelTime = null;
        java.lang.String ReplyDetailsModelContentGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ReplyDetailsModelAvatar = null;
        top.torrovio.message.viewmodel.ReplyDetailsViewModel ReplyDetailsModel = mReplyDetailsModel;
        java.lang.String ReplyDetailsModelAvatarGet = null;

        // 0x3f covers all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is one value bit plus the model bit 0x10 and the all bit 0x20; for
            // example, a name change alone gives 0x01, and 0x01 & 0x31 is non-zero while 0x01 &
            // 0x32 is zero, so only name is re-read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (ReplyDetailsModel != null) {
                        // read ReplyDetailsModel.name
                        ReplyDetailsModelName = ReplyDetailsModel.name;
                    }
                    // Registration runs even when the model is null, which keeps slot 0 tied to
                    // the current LiveData so its later changes come back through onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, ReplyDetailsModelName);


                    if (ReplyDetailsModelName != null) {
                        // read ReplyDetailsModel.name.getValue()
                        ReplyDetailsModelNameGet = ReplyDetailsModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (ReplyDetailsModel != null) {
                        // read ReplyDetailsModel.time
                        ReplyDetailsModelTime = ReplyDetailsModel.time;
                    }
                    updateLiveDataRegistration(1, ReplyDetailsModelTime);


                    if (ReplyDetailsModelTime != null) {
                        // read ReplyDetailsModel.time.getValue()
                        ReplyDetailsModelTimeGet = ReplyDetailsModelTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (ReplyDetailsModel != null) {
                        // read ReplyDetailsModel.avatar
                        ReplyDetailsModelAvatar = ReplyDetailsModel.avatar;
                    }
                    updateLiveDataRegistration(2, ReplyDetailsModelAvatar);


                    if (ReplyDetailsModelAvatar != null) {
                        // read ReplyDetailsModel.avatar.getValue()
                        ReplyDetailsModelAvatarGet = ReplyDetailsModelAvatar.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (ReplyDetailsModel != null) {
                        // read ReplyDetailsModel.content
                        ReplyDetailsModelContent = ReplyDetailsModel.content;
                    }
                    updateLiveDataRegistration(3, ReplyDetailsModelContent);


                    if (ReplyDetailsModelContent != null) {
                        // read ReplyDetailsModel.content.getValue()
                        ReplyDetailsModelContentGet = ReplyDetailsModelContent.getValue();
                    }
            }
        }
        // Views are written under the same masks as the reads, so a view changes only when its
        // value was just re-read: name goes to countText, content to titleText, time to
        // contentText and avatar to statusText.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, ReplyDetailsModelNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ReplyDetailsModelContentGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, ReplyDetailsModelTimeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, ReplyDetailsModelAvatarGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ReplyDetailsModel.name
        flag 1 (0x2L): ReplyDetailsModel.time
        flag 2 (0x4L): ReplyDetailsModel.avatar
        flag 3 (0x8L): ReplyDetailsModel.content
        flag 4 (0x10L): ReplyDetailsModel
        flag 5 (0x20L): null
    flag mapping end*/
}
