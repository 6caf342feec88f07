/*
 * Binds one complaint detail item layout to a ComplaintDetailViewModel, filling the linkman, date,
 * address, description and type views from the complaint inside the view model's detailEntity
 * LiveData. It also shows or hides the attention group, description and type views. setViewModel,
 * invalidateAll and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-registers the
 * LiveData observer in field slot 0, and writes every view in one pass. The constructor maps 25
 * view slots from the root and calls invalidateAll, so the first pass fills all views.
 */
package top.torrovio.complaintservice.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.bundle.BundleUtils;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.viewmodel.ComplaintDetailViewModel;

public class ComplaintserviceItemBindingImpl extends ComplaintserviceItemBinding {

    /**
     * Maps layout view ids to slots 7 to 24 of the array that mapBindings fills; slots 0 to 6 do
     * not appear in this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_icon, 7);
        sViewsWithIds.put(R.id.guide_line, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.status, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.house_icon, 12);
        sViewsWithIds.put(R.id.grid_image_view, 13);
        sViewsWithIds.put(R.id.repair_part, 14);
        sViewsWithIds.put(R.id.space, 15);
        sViewsWithIds.put(R.id.space2, 16);
        sViewsWithIds.put(R.id.attention_icon, 17);
        sViewsWithIds.put(R.id.attention_text, 18);
        sViewsWithIds.put(R.id.voice_card_layout, 19);
        sViewsWithIds.put(R.id.voice_image, 20);
        sViewsWithIds.put(R.id.voice_time, 21);
        sViewsWithIds.put(R.id.voice_space, 22);
        sViewsWithIds.put(R.id.evaluation_layout, 23);
        sViewsWithIds.put(R.id.evaluation_recycle, 24);
    }

    public ComplaintserviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 is the highest slot index, 24, plus one; adding a view to the layout means
        // raising it and adding a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ComplaintserviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0 holds the detailEntity LiveData. The
        // casts must follow the superclass constructor's parameter order, or a view lands in the
        // wrong field or the cast throws.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (top.torrovio.base.widget.NineGridView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[16]
            , (top.torrovio.foundation.widget.TagTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.Space) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // Resets the tags of these views to null; setRootTag then links the root view to this
        // binding.
        this.group.setTag(null);
        this.content1.setTag(null);
        this.houseAddress.setTag(null);
        this.evaluationLayout.setTag(null);
        this.name.setTag(null);
        this.infoText.setTag(null);
        this.repairType.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings writes every view even though no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2 in the mapping below. Any bit in 0x7 makes executeBindings
                // recompute everything, so assigning this single bit is enough to force a full
                // pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the all-ones start value and the bits set
            // by setViewModel or a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 118 is the variable id of viewModel, and other ids return false without changing
        // anything. The cast throws ClassCastException if a different type arrives.
        if (118 == variableId) {
            setViewModel((top.torrovio.complaintservice.viewmodel.ComplaintDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable top.torrovio.complaintservice.viewmodel.ComplaintDetailViewModel ViewModel) {
        // A null view model is accepted; the next pass then finds no LiveData, clears every text,
        // hides the attention group and description, and makes the type view INVISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData that executeBindings registers through
        // updateLiveDataRegistration(0, ...), so only that source can mark this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailEntity(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDetailEntity(int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 falls inside the 0x7 mask, so the next executeBindings re-reads the
                    // LiveData value. Any other fieldId returns false and leaves the flags alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A change that
        // arrives while views are being written therefore sets fresh bits and causes another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComplaintDetailViewModel viewModel = mViewModel;
        String communityName = null;
        String complaintDesc = null;
        String complaintType = null;
        String ctDateStr = null;
        String complaintLinkman = null;
        String houseAddress = null;
        int attentionVisibility = 0;
        int contentVisibility = 0;
        int typeVisibility = 0;
        // 0x7 covers detailEntity, viewModel and invalidateAll, and any one of them recomputes all
        // values; there is no per-view check.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<ProcessDetailEntity> viewModelDetailEntity = null;
            if (viewModel != null) {
                viewModelDetailEntity = viewModel.detailEntity;
            }
            // Moves observation of slot 0 to the current view model's LiveData. With no view
            // model, null is passed and nothing is observed.
            updateLiveDataRegistration(0, viewModelDetailEntity);

            // Each step is null-checked: a missing value or a missing complaint leaves every
            // string null and important false.
            ProcessDetailEntity viewModelDetailEntityGetValue = null;
            if (viewModelDetailEntity != null) {
                viewModelDetailEntityGetValue = viewModelDetailEntity.getValue();
            }

            ProcessDetailEntity.ComplaintBean viewModelDetailEntityGetValueComplaint = null;
            if (viewModelDetailEntityGetValue != null) {
                viewModelDetailEntityGetValueComplaint = viewModelDetailEntityGetValue.getComplaint();
            }

            boolean important = false;
            String houseName = null;
            if (viewModelDetailEntityGetValueComplaint != null) {
                communityName = viewModelDetailEntityGetValueComplaint.getCommunityName();
                important = viewModelDetailEntityGetValueComplaint.isImportant();
                complaintDesc = viewModelDetailEntityGetValueComplaint.getComplaintDesc();
                houseName = viewModelDetailEntityGetValueComplaint.getHouseName();
                complaintType = viewModelDetailEntityGetValueComplaint.getComplaintType();
                ctDateStr = viewModelDetailEntityGetValueComplaint.getCtDateStr();
                complaintLinkman = viewModelDetailEntityGetValueComplaint.getLinkman();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Branch bits 0x8 to 0x100 go into the local copy only; the view writes below test
                // just the 0x7 bits.
                dirtyFlags |= important ? 0x10L : 0x8L;
            }
            // For example, important true gives VISIBLE on the attention group and false gives
            // GONE, which also removes its space from the layout.
            attentionVisibility = important ? View.VISIBLE : View.GONE;
            // TextUtils.isEmpty is true for both null and "", so an absent complaint hides the
            // description just as an empty one does.
            boolean complaintDescEmpty = TextUtils.isEmpty(complaintDesc);
            // The community and house names are joined by BundleUtils.concat into one address line.
            houseAddress = BundleUtils.concat(communityName, houseName);
            boolean complaintTypeEmpty = TextUtils.isEmpty(complaintType);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= complaintDescEmpty ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= complaintTypeEmpty ? 0x100L : 0x80L;
            }
            contentVisibility = complaintDescEmpty ? View.GONE : View.VISIBLE;
            // An empty type uses INVISIBLE rather than GONE, so the type view keeps its space. For
            // example, complaintType "" still reserves the view's area.
            typeVisibility = complaintTypeEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All six views are rewritten together on every pass where any 0x7 bit was set.
            this.group.setVisibility(attentionVisibility);
            this.content1.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.content1, complaintDesc);
            TextViewBindingAdapter.setText(this.houseAddress, houseAddress);
            TextViewBindingAdapter.setText(this.name, complaintLinkman);
            TextViewBindingAdapter.setText(this.infoText, ctDateStr);
            this.repairType.setVisibility(typeVisibility);
            TextViewBindingAdapter.setText(this.repairType, complaintType);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detailEntity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): complaint not important
        flag 4 (0x10L): complaint important
        flag 5 (0x20L): complaintDesc not empty
        flag 6 (0x40L): complaintDesc empty
        flag 7 (0x80L): complaintType not empty
        flag 8 (0x100L): complaintType empty
    flag mapping end*/
}
