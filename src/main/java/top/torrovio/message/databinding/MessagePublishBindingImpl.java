/*
 * Keeps the publish form and a PublishModel in step. Changes on the model's seven LiveData fields
 * arrive through onFieldChange, which sets one dirty bit each; setVariable sets bit 7 and
 * invalidateAll sets bit 8. executeBindings takes and clears those bits, re-registers each
 * LiveData it reads and updates only the views whose masks match. Three InverseBindingListener
 * fields write title, content and remark edits back into the model. LiveData changes are delivered
 * only while a lifecycle owner is set on the binding.
 */
package top.torrovio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.message.R;
import top.torrovio.message.adapter.BindingAdapters;
import top.torrovio.message.entity.NoticeEdit;
import top.torrovio.message.viewmodel.PublishModel;

public class MessagePublishBindingImpl extends MessagePublishBinding  {

    /**
     * Slots 10 to 22 come from these ids, slots 1 to 9 are the views found by their binding tags,
     * and slot 0 is the root, so the array has 23 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_view5, 10);
        sViewsWithIds.put(R.id.message_textview15, 11);
        sViewsWithIds.put(R.id.message_view6, 12);
        sViewsWithIds.put(R.id.message_textview16, 13);
        sViewsWithIds.put(R.id.message_view7, 14);
        sViewsWithIds.put(R.id.message_textview17, 15);
        sViewsWithIds.put(R.id.message_recyclerview, 16);
        sViewsWithIds.put(R.id.message_view8, 17);
        sViewsWithIds.put(R.id.message_community, 18);
        sViewsWithIds.put(R.id.message_community2, 19);
        sViewsWithIds.put(R.id.invalidtime_space, 20);
        sViewsWithIds.put(R.id.message_community3, 21);
        sViewsWithIds.put(R.id.message_community4, 22);
    }
    @NonNull
    public final NestedScrollView mboundView0;
    /**
     * Runs on each text change in titleEdit once executeBindings has attached the watcher. It
     * writes the text into publishModel.title and does nothing if the model or that LiveData is
     * null.
     */
    public InverseBindingListener titleEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of publishModel.title.getValue()
            //         is publishModel.title.setValue(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleEdit);
            // Reads the model at call time, so a model swapped in later through setVariable
            // receives the edits.
            PublishModel publishModel = mPublishModel;
            if (publishModel != null) {
                MutableLiveData<String> publishModelTitle = publishModel.title;
                if (publishModelTitle != null) {
                    // Setting the value sets bit 0x40 through onTitleChanged and schedules a
                    // rebind that calls setText with the same text. TextViewBindingAdapter.setText
                    // returns early on unchanged text, so the cursor stays put and no loop starts.
                    publishModelTitle.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the title listener, for contentEdit into publishModel.content, which
     * onContentChanged then marks with bit 0x2.
     */
    public InverseBindingListener contentEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of publishModel.content.getValue()
            //         is publishModel.content.setValue(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEdit);
            PublishModel publishModel = mPublishModel;
            if (publishModel != null) {
                MutableLiveData<String> publishModelContent = publishModel.content;
                if (publishModelContent != null) {
                    publishModelContent.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for remarkEdit into publishModel.remark, marked with bit 0x20. communityEdit
     * and detailEdit get no such listener, so their edits stay in the views.
     */
    public InverseBindingListener remarkEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of publishModel.remark.getValue()
            //         is publishModel.remark.setValue(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEdit);
            PublishModel publishModel = mPublishModel;
            if (publishModel != null) {
                MutableLiveData<String> publishModelRemark = publishModel.remark;
                if (publishModelRemark != null) {
                    publishModelRemark.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root once and fills the 23-slot array that the private constructor
     * unpacks.
     */
    public MessagePublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private MessagePublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields, ids 0 to 6, matching the ids given to
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (SuperTextView) bindings[9]
            , (SuperTextView) bindings[8]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[7]
            , (EditText) bindings[6]
            , (View) bindings[20]
            , (SuperTextView) bindings[18]
            , (SuperTextView) bindings[19]
            , (SuperTextView) bindings[21]
            , (SuperTextView) bindings[22]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[10]
            , (View) bindings[12]
            , (View) bindings[14]
            , (View) bindings[17]
            );
        // Clears the binding tags that mapBindings used to find the tagged views in slots 1 to 9
        // and the root.
        this.anonymousSwitch.setTag(null);
        this.communityEdit.setTag(null);
        this.detailLayout.setTag(null);
        this.detailEdit.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.publicSwitch.setTag(null);
        this.titleEdit.setTag(null);
        this.contentEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // This call replaces the all-ones starting value of mDirtyFlags with bit 8 alone, so the
        // first executeBindings reads every LiveData and also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 falls inside every mask in executeBindings, so it forces a full pass. It
                // is also the only bit that attaches the text watchers.
                mDirtyFlags = 0x100L;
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
        // Storing the model sets bit 7, which also falls inside every per-field mask, so each
        // LiveData is re-read and re-registered from the new model. A null model unregisters them
        // and resets the views to null text, unchecked switches and hidden detail and hint.
        if (71 == variableId) {
            this.mPublishModel = (PublishModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            // Tells observers of this binding that variable id 71 changed, then schedules
            // executeBindings.
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            // Any other id returns false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order in executeBindings: 0 communityList, 1
        // content, 2 publisher, 3 sendSms, 4 pushEnabled, 5 remark, 6 title. A true result makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                {
                    MutableLiveData<?> publishModelCommunityList = (MutableLiveData<?>) object;
                    return onCommunityListChanged(fieldId);
                }
            case 1 :
                {
                    MutableLiveData<?> publishModelContent = (MutableLiveData<?>) object;
                    return onContentChanged(fieldId);
                }
            case 2 :
                {
                    MutableLiveData<?> publishModelPublisher = (MutableLiveData<?>) object;
                    return onDetailChanged(fieldId);
                }
            case 3 :
                {
                    MutableLiveData<?> publishModelSendSms = (MutableLiveData<?>) object;
                    return onAnonymousChanged(fieldId);
                }
            case 4 :
                {
                    MutableLiveData<?> publishModelPushEnabled = (MutableLiveData<?>) object;
                    return onPublicChanged(fieldId);
                }
            case 5 :
                {
                    MutableLiveData<?> publishModelRemark = (MutableLiveData<?>) object;
                    return onRemarkChanged(fieldId);
                }
            case 6 :
                {
                    MutableLiveData<?> publishModelTitle = (MutableLiveData<?>) object;
                    return onTitleChanged(fieldId);
                }
        }
        return false;
    }
    public final boolean onCommunityListChanged(int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, counts. The same pattern, with
        // bits 0x2 to 0x40, is repeated for the other six fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onContentChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles publisher, whose bit 0x4 drives both the detailEdit text and the detailLayout
     * visibility.
     */
    public final boolean onDetailChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles sendSms, which feeds anonymousSwitch.
     */
    public final boolean onAnonymousChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles pushEnabled, which feeds publicSwitch.
     */
    public final boolean onPublicChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, then works on the local copy. A change
        // arriving mid-pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once per pass; a setVariable call made during the pass sets bit 7 for
        // the next one.
        PublishModel publishModel = mPublishModel;
        String publishModelCommunityNames;
        String publishModelContentGetValue;
        int detailLayoutVisibility;
        boolean publishModelSendSmsGetValue;
        String publishModelRemarkGetValue;
        String publishModelTitleGetValue;
        String publishModelPublisherGetValue;
        boolean publishModelPushEnabledGetValue;
        int hintTextVisibility;

        // 0x1ff covers bits 0 to 8. When none of them is set, the else branch fills defaults, and
        // every later mask, all within 0x1ff, skips its view.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask combines the field's own bit with bit 7 (model replaced) and bit 8 (full
            // pass); for example, 0x181 = 0x100 | 0x80 | 0x1.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<List<NoticeEdit.CommunityList>> publishModelCommunityList = null;
                if (publishModel != null) {
                    publishModelCommunityList = publishModel.communityList;
                }
                // Re-registers the observer for local field 0 on the current LiveData and drops
                // the previous one. A null LiveData leaves nothing registered.
                updateLiveDataRegistration(0, publishModelCommunityList);
                List<NoticeEdit.CommunityList> publishModelCommunityListGetValue = null;
                if (publishModelCommunityList != null) {
                    publishModelCommunityListGetValue = publishModelCommunityList.getValue();
                }
                if (publishModel != null) {
                    // When AppUtils.isListEmpty reports the list empty, the field is cleared. With
                    // no model at all, the text becomes null.
                    if (AppUtils.isListEmpty(publishModelCommunityListGetValue)) {
                        publishModelCommunityNames = "";
                    } else {
                        // community names joined by commas, without the trailing one
                        StringBuilder builder = new StringBuilder();
                        for (NoticeEdit.CommunityList community : publishModelCommunityListGetValue) {
                            builder.append(community.getName());
                            builder.append(",");
                        }
                        String joinedNames = builder.toString();
                        // Worked example: the names North and East build North,East, and dropping
                        // the last character leaves North,East.
                        publishModelCommunityNames = joinedNames.substring(0, joinedNames.length() - 1);
                    }
                } else {
                    publishModelCommunityNames = null;
                }
            } else {
                publishModelCommunityNames = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> publishModelContent = null;
                if (publishModel != null) {
                    publishModelContent = publishModel.content;
                }
                updateLiveDataRegistration(1, publishModelContent);
                if (publishModelContent != null) {
                    publishModelContentGetValue = publishModelContent.getValue();
                } else {
                    publishModelContentGetValue = null;
                }
            } else {
                publishModelContentGetValue = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> publishModelPublisher = null;
                if (publishModel != null) {
                    publishModelPublisher = publishModel.publisher;
                }
                updateLiveDataRegistration(2, publishModelPublisher);
                if (publishModelPublisher != null) {
                    publishModelPublisherGetValue = publishModelPublisher.getValue();
                } else {
                    publishModelPublisherGetValue = null;
                }
                // A null publisher counts as length 0, so null and empty both give GONE. For
                // example, the value Li has length 2, which gives VISIBLE.
                boolean publisherNotEmpty = (publishModelPublisherGetValue != null ? publishModelPublisherGetValue.length() : 0) > 0;
                if ((dirtyFlags & 0x184L) != 0) {
                    // Bits 9 and 10 record which way the length test went, as listed in the flag
                    // map below.
                    dirtyFlags |= publisherNotEmpty ? 0x400L : 0x200L;
                }
                detailLayoutVisibility = publisherNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                publishModelPublisherGetValue = null;
                // 0 is View.VISIBLE, but this default is never applied, because the 0x184 block
                // further down is skipped in the same case.
                detailLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> publishModelSendSms = null;
                if (publishModel != null) {
                    publishModelSendSms = publishModel.sendSms;
                }
                updateLiveDataRegistration(3, publishModelSendSms);
                // safeUnbox turns a missing or null Boolean into false, so the switch stays
                // unchecked until sendSms holds true.
                publishModelSendSmsGetValue = ViewDataBinding.safeUnbox(publishModelSendSms != null ? publishModelSendSms.getValue() : null);
            } else {
                publishModelSendSmsGetValue = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> publishModelPushEnabled = null;
                if (publishModel != null) {
                    publishModelPushEnabled = publishModel.pushEnabled;
                }
                updateLiveDataRegistration(4, publishModelPushEnabled);
                publishModelPushEnabledGetValue = ViewDataBinding.safeUnbox(publishModelPushEnabled != null ? publishModelPushEnabled.getValue() : null);
            } else {
                publishModelPushEnabledGetValue = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> publishModelRemark = null;
                if (publishModel != null) {
                    publishModelRemark = publishModel.remark;
                }
                updateLiveDataRegistration(5, publishModelRemark);
                if (publishModelRemark != null) {
                    publishModelRemarkGetValue = publishModelRemark.getValue();
                } else {
                    publishModelRemarkGetValue = null;
                }
            } else {
                publishModelRemarkGetValue = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> publishModelTitle = null;
                if (publishModel != null) {
                    publishModelTitle = publishModel.title;
                }
                updateLiveDataRegistration(6, publishModelTitle);
                if (publishModelTitle != null) {
                    publishModelTitleGetValue = publishModelTitle.getValue();
                } else {
                    publishModelTitleGetValue = null;
                }
                // The hint is shown only when the title holds exactly one character: A gives
                // VISIBLE, while empty, null or AB gives GONE.
                boolean titleLengthIsOne = (publishModelTitleGetValue != null ? publishModelTitleGetValue.length() : 0) == 1;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    // Bits 11 and 12 record the outcome of the title length test, just as bits 9
                    // and 10 do for publisher.
                    dirtyFlags |= titleLengthIsOne ? 0x1000L : 0x800L;
                }
                hintTextVisibility = titleLengthIsOne ? View.VISIBLE : View.GONE;
            } else {
                publishModelTitleGetValue = null;
                hintTextVisibility = 0;
            }
        } else {
            publishModelTitleGetValue = null;
            publishModelCommunityNames = null;
            publishModelPublisherGetValue = null;
            publishModelRemarkGetValue = null;
            hintTextVisibility = 0;
            publishModelPushEnabledGetValue = false;
            publishModelContentGetValue = null;
            publishModelSendSmsGetValue = false;
            detailLayoutVisibility = 0;
        }
        // Views are updated only when their mask matches. For example, a pushEnabled change sets
        // 0x10 and updates publicSwitch alone.
        if ((dirtyFlags & 0x190L) != 0) {
            BindingAdapters.setSwitchIsChecked(this.publicSwitch, publishModelPushEnabledGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.setSwitchIsChecked(this.anonymousSwitch, publishModelSendSmsGetValue);
        }
        // communityEdit shows the joined names one way only; nothing writes its text back to
        // communityList.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.communityEdit, publishModelCommunityNames);
        }
        // Visibility and text change together, both driven by bit 0x4 or by a model swap.
        if ((dirtyFlags & 0x184L) != 0) {
            this.detailLayout.setVisibility(detailLayoutVisibility);
            TextViewBindingAdapter.setText(this.detailEdit, publishModelPublisherGetValue);
        }
        // On the first pass, the title text is set before its watcher is attached under bit 8, so
        // that initial fill does not call the title listener.
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.titleEdit, publishModelTitleGetValue);
            this.hintText.setVisibility(hintTextVisibility);
        }
        // Only bit 8 attaches the three watchers, so they are installed on the first pass or after
        // invalidateAll, not on every model change.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkEditandroidTextAttrChanged);
        }
        // Content and remark text are set after their watchers are in place; setText skips a value
        // equal to the current text, as it does for the title.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.contentEdit, publishModelContentGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.remarkEdit, publishModelRemarkGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publishModel.communityList
        flag 1 (0x2L): publishModel.content
        flag 2 (0x4L): publishModel.publisher
        flag 3 (0x8L): publishModel.sendSms
        flag 4 (0x10L): publishModel.pushEnabled
        flag 5 (0x20L): publishModel.remark
        flag 6 (0x40L): publishModel.title
        flag 7 (0x80L): publishModel
        flag 8 (0x100L): null
        flag 9 (0x200L): publishModel.publisher.getValue().length() > 0 is false
        flag 10 (0x400L): publishModel.publisher.getValue().length() > 0 is true
        flag 11 (0x800L): publishModel.title.getValue().length() == 1 is false
        flag 12 (0x1000L): publishModel.title.getValue().length() == 1 is true
    flag mapping end*/
}
