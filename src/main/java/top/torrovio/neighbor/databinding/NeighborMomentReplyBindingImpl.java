/*
 * Binds a moment-reply layout to a MomentReplyViewModel. It finds the layout's views, observes
 * five LiveData fields of the view model, and pushes their values into text views, a text colour
 * and two visibilities. Changes arrive through setVariable or onFieldChange, which set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose bits are set. Each observed field has a fixed
 * local-field index (author 0, isLiked 1, likeCount 2, input 3, replyTime 4), and that index must
 * match both updateLiveDataRegistration and the switch in onFieldChange.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.neighbor.R;

public class NeighborMomentReplyBindingImpl extends NeighborMomentReplyBinding {

    /**
     * Maps layout view ids to binding-array slots 7 to 15, for views found by id. Slots 0 to 6 are
     * left to views found through binding tags, with slot 0 being the root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.linearlayout, 8);
        sViewsWithIds.put(R.id.summary, 9);
        sViewsWithIds.put(R.id.origin, 10);
        sViewsWithIds.put(R.id.neighbor_details_replyImage, 11);
        sViewsWithIds.put(R.id.neighbor_usertagview, 12);
        sViewsWithIds.put(R.id.base_line, 13);
        sViewsWithIds.put(R.id.recycle_view, 14);
        sViewsWithIds.put(R.id.bottomView, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shows either the leave-message string or the like count, and is held by this class next to
     * the root layout.
     */
    @NonNull
    public final android.widget.TextView leaveMessageText;

    public NeighborMomentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 16-entry array, one entry per slot index used by the
        // private constructor (0 to 15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private NeighborMomentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the count of observed local fields, which must cover the indices 0 to 4 used
        // by updateLiveDataRegistration and onFieldChange. The other arguments hand the base class
        // its views by array slot.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (top.torrovio.foundation.widget.UserTagView) bindings[12]
            , (android.view.View) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags on the tagged views once they have been captured, so the markers
        // do not remain on the views.
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leaveMessageText = (android.widget.TextView) bindings[6];
        this.leaveMessageText.setTag(null);
        this.replyLayout.setTag(null);
        this.baseLine.setTag(null);
        // Links the root view back to this binding. invalidateAll then marks everything dirty, so
        // the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the flags with bit 6 alone. Bit 6 is part of every
                // mask tested in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so every view is
                // rewritten on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, between a change and the next
            // executeBindings that clears the bits.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is accepted; any other id returns false and leaves the binding
        // untouched. Storing a view model sets bit 5, which every mask in executeBindings
        // includes, so all five fields are re-read and re-registered against the new object. A
        // null view model gives null texts, a zero count and the not-liked branch.
        if (53 == variableId) {
            this.mViewModel = (top.torrovio.neighbor.viewmodel.MomentReplyViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            // Announces the changed view-model property to listeners of this binding before the
            // rebind is scheduled.
            notifyPropertyChanged(53);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration. An unknown index returns
        // false, which tells the caller that no rebind is needed.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData<?> viewModelAuthor = (MutableLiveData<?>) object;
                return onChangeViewModelAuthor(fieldId);
            }
            case 1 : {
                MutableLiveData<?> viewModelIsLiked = (MutableLiveData<?>) object;
                return onChangeViewModelIsLiked(fieldId);
            }
            case 2 : {
                MutableLiveData<?> viewModelLikeCount = (MutableLiveData<?>) object;
                return onChangeViewModelLikeCount(fieldId);
            }
            case 3 : {
                MutableLiveData<?> viewModelInput = (MutableLiveData<?>) object;
                return onChangeViewModelInput(fieldId);
            }
            case 4 : {
                MutableLiveData<?> viewModelReplyTime = (MutableLiveData<?>) object;
                return onChangeViewModelReplyTime(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelAuthor(int fieldId) {
        // A LiveData change arrives with fieldId 0; only then is bit 0 set and true returned so
        // that a rebind is requested. The four sibling methods below apply the same rule for bits
        // 1 to 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsLiked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLikeCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInput(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelReplyTime(int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change that lands while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthor = null;
        int viewModelLikeCountIsLike = 0;
        int viewModelIsLikedViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsLiked = null;
        boolean viewModelIsLikedBoolean = false;
        LiveData<java.lang.Boolean> viewModelIsLiked1 = null;
        java.lang.String viewModelInput = null;
        java.lang.String viewModelReplyTime = null;
        java.lang.String viewModelLikeCountJavaLangStringLeaveMessageTextAndroidStringFoundation_leave_message = null;
        boolean viewModelIsLikedViewModelLikeCountIsLike = false;
        top.torrovio.neighbor.viewmodel.MomentReplyViewModel viewModel = mViewModel;
        java.lang.Integer viewModelLikeCount = null;
        LiveData<java.lang.Integer> viewModelLikeCount1 = null;
        int viewModelIsLikedViewModelLikeCountIsLike1 = 0;
        LiveData<java.lang.String> viewModelReplyTime1 = null;
        LiveData<java.lang.String> viewModelInput1 = null;
        LiveData<java.lang.String> viewModelAuthor1 = null;

        // Any of bits 0 to 6 means at least one value must be re-read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel != null ? viewModel.author : null
                    viewModelAuthor1 = (viewModel != null) ? viewModel.author : null;

                    // Moves the slot-0 observer onto the current author LiveData, leaving any
                    // previous view model's LiveData; a null argument just drops the observer.
                    // LiveData changes only reach onFieldChange once the binding has a lifecycle
                    // owner.
                    updateLiveDataRegistration(0, viewModelAuthor1);
                if (viewModelAuthor1 != null) {
                    // read viewModel.author.getValue()
                    viewModelAuthor = (java.lang.String) viewModelAuthor1.getValue();
                }
            }
            // safeUnbox turns a null isLiked into false. Example: true gives GONE for the reply
            // layout and base line and the foundation_color_8F8F8F colour for the time text, while
            // false or null gives VISIBLE and foundation_color_080808.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel != null ? viewModel.isLiked : null
                    viewModelIsLiked1 = (viewModel != null) ? viewModel.isLiked : null;

                    updateLiveDataRegistration(1, viewModelIsLiked1);


                if (viewModelIsLiked1 != null) {
                    // read viewModel.isLiked.getValue()
                    viewModelIsLiked = (java.lang.Boolean) viewModelIsLiked1.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLiked.getValue())
                    viewModelIsLikedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLiked);
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelIsLikedBoolean) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLiked.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsLikedViewGONEViewVISIBLE = ((viewModelIsLikedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLiked.getValue()) ? androidx.databinding.ViewDataBinding.getColorFromResource(timeText, R.color.foundation_color_8F8F8F) : androidx.databinding.ViewDataBinding.getColorFromResource(timeText, R.color.foundation_color_080808)
                viewModelIsLikedViewModelLikeCountIsLike1 = ((viewModelIsLikedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(timeText, R.color.foundation_color_8F8F8F)) : (androidx.databinding.ViewDataBinding.getColorFromResource(timeText, R.color.foundation_color_080808)));
            }
            // safeUnbox turns a null count into 0. Example: a count of 0 shows the
            // foundation_leave_message string in leaveMessageText, while a count of 12 shows "12".
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel != null ? viewModel.likeCount : null
                    viewModelLikeCount1 = (viewModel != null) ? viewModel.likeCount : null;

                    updateLiveDataRegistration(2, viewModelLikeCount1);


                if (viewModelLikeCount1 != null) {
                    // read viewModel.likeCount.getValue()
                    viewModelLikeCount = (java.lang.Integer) viewModelLikeCount1.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeCount.getValue())
                    viewModelLikeCountIsLike = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeCount);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeCount.getValue()) == 0
                    viewModelIsLikedViewModelLikeCountIsLike = (viewModelLikeCountIsLike) == (0);
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelIsLikedViewModelLikeCountIsLike) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeCount.getValue()) == 0 ? leaveMessageText.getResources().getString(R.string.foundation_leave_message) : String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeCount.getValue()))
                viewModelLikeCountJavaLangStringLeaveMessageTextAndroidStringFoundation_leave_message = ((viewModelIsLikedViewModelLikeCountIsLike) ? (leaveMessageText.getResources().getString(R.string.foundation_leave_message)) : (java.lang.String.valueOf(viewModelLikeCountIsLike)));
            }
            // The input value later becomes the content text; a null LiveData or null view model
            // leaves it null.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel != null ? viewModel.input : null
                    viewModelInput1 = (viewModel != null) ? viewModel.input : null;

                    updateLiveDataRegistration(3, viewModelInput1);


                if (viewModelInput1 != null) {
                    // read viewModel.input.getValue()
                    viewModelInput = (java.lang.String) viewModelInput1.getValue();
                }
            }
            // The replyTime value later becomes the time text, re-registered on slot 4 like the
            // other fields.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel != null ? viewModel.replyTime : null
                    viewModelReplyTime1 = (viewModel != null) ? viewModel.replyTime : null;

                    updateLiveDataRegistration(4, viewModelReplyTime1);


                if (viewModelReplyTime1 != null) {
                    // read viewModel.replyTime.getValue()
                    viewModelReplyTime = (java.lang.String) viewModelReplyTime1.getValue();
                }
            }
        }
        // View writes are grouped after all reads, and each uses the same mask that computed its
        // value. A view is therefore touched only when its own field, the view model or a full
        // rebind is dirty.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.leaveMessageText, viewModelLikeCountJavaLangStringLeaveMessageTextAndroidStringFoundation_leave_message);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, viewModelInput);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, viewModelReplyTime);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The time text colour and both visibilities depend only on isLiked, so they share the
            // 0x62 mask.
            this.timeText.setTextColor(viewModelIsLikedViewModelLikeCountIsLike1);
            this.replyLayout.setVisibility(viewModelIsLikedViewGONEViewVISIBLE);
            this.baseLine.setVisibility(viewModelIsLikedViewGONEViewVISIBLE);
        }
        // The author goes to nameText; a null author or a null view model sets null text.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelAuthor);
        }
    }
    // dirty flags: bits 0-4 the view model's LiveData fields, bit 5 the view model, bit 6 a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
