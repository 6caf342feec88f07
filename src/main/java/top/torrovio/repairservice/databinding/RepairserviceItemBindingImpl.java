/*
 * Fills one repair-record item layout from the ProcessDetailEntity that a ServiceDetailViewModel
 * holds in its detail LiveData, setting texts and visibilities on the item's views. setViewModel
 * and changes to that LiveData do not touch the views themselves. They set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads the
 * entity once, derives every text and visibility, and writes them all out. The constructor must
 * map the views through sViewsWithIds before anything else, because every typed view field comes
 * from that bindings array. Local field 0 tracks the detail LiveData and is re-registered on each
 * pass that reads it.
 */
package top.torrovio.repairservice.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bundle.BundleUtils;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ServiceDetailViewModel;

public class RepairserviceItemBindingImpl extends RepairserviceItemBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 9 to 30 are views
     * found only by id. Slots 0 to 8 (the root and the views whose content is set in
     * executeBindings) are not listed here; mapBindings locates them by the tags the constructor
     * later clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_icon, 9);
        sViewsWithIds.put(R.id.guide_line, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.status, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.house_icon, 14);
        sViewsWithIds.put(R.id.grid_image_view, 15);
        sViewsWithIds.put(R.id.space, 16);
        sViewsWithIds.put(R.id.space2, 17);
        sViewsWithIds.put(R.id.attention_icon, 18);
        sViewsWithIds.put(R.id.attention_text, 19);
        sViewsWithIds.put(R.id.voice_card_layout, 20);
        sViewsWithIds.put(R.id.voice_image, 21);
        sViewsWithIds.put(R.id.voice_time, 22);
        sViewsWithIds.put(R.id.voice_space, 23);
        sViewsWithIds.put(R.id.divider2, 24);
        sViewsWithIds.put(R.id.my_evaluation, 25);
        sViewsWithIds.put(R.id.star_view, 26);
        sViewsWithIds.put(R.id.score_name, 27);
        sViewsWithIds.put(R.id.evaluation_content, 28);
        sViewsWithIds.put(R.id.bottom_space, 29);
        sViewsWithIds.put(R.id.comment_star_group, 30);
    }

    /**
     * Declared here rather than in the parent type. It is taken from slot 5 and shows the keep
     * message, visible only when the entity says to show it.
     */
    @NonNull
    public final TextView remarkText;

    /**
     * Collects 31 slots, indexes 0 to 30, from root. The count must exceed the highest index in
     * sViewsWithIds (30), or that view would fall outside the array.
     */
    public RepairserviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the parent constructor expects, in that constructor's
     * parameter order. A layout change that moves a view's slot must be matched here. The value 1
     * reserves the single observed field used for the detail LiveData.
     */
    private RepairserviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Space) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (top.torrovio.base.widget.NineGridView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[17]
            , (top.torrovio.foundation.widget.ViewStarShowOnly) bindings[26]
            , (top.torrovio.foundation.widget.TagTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.Space) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags mapBindings used to find the bound views, now that each is held in a
        // field.
        this.detailGroup.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.tagLayout.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[5];
        this.remarkText.setTag(null);
        this.statusText.setTag(null);
        this.infoText1.setTag(null);
        this.infoText2.setTag(null);
        this.infoText3.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; no view shows entity data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x4, the full-rebind bit. Since executeBindings acts when any of
     * 0x1, 0x2 or 0x4 is set, this alone makes the next pass rewrite every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings zeroes the flags. It reads under the same lock
     * the writers take, so a bit set on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 118 and routes it to setViewModel. A value of the wrong type under
     * that id fails the cast with ClassCastException. Any other id changes nothing and returns
     * false, so the caller can tell the variable was not bound.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (118 == variableId) {
            setViewModel((top.torrovio.repairservice.viewmodel.ServiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x2, so the pass this schedules reads the new model. A
     * null model is allowed: all texts become null, the detail group, remark, title and first info
     * line become GONE, and the third info line becomes INVISIBLE.
     */
    @Override
    public void setViewModel(@Nullable top.torrovio.repairservice.viewmodel.ServiceDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    /**
     * Called when an observed field reports a change. Local id 0 is the detail LiveData registered
     * in executeBindings, and whether a rebind is needed rests on fieldId alone. Every other local
     * id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                MutableLiveData viewModelDetail = (MutableLiveData) object;
                return onChangeViewModelDetail(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for fieldId 0, which stands for the whole object
     * changing. Any other fieldId returns false and leaves the flags alone.
     */
    public final boolean onChangeViewModelDetail(int fieldId) {
        // 0 means every property of the observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one synchronized step. A change that arrives while the views
     * are being written therefore sets fresh bits and triggers another pass instead of being lost.
     * The rest of the method works only on the local copy.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what reach the views when the model, its LiveData or
        // its value is null.
        LiveData<ProcessDetailEntity> viewModelDetail = null;
        ServiceDetailViewModel viewModel = mViewModel;
        ProcessDetailEntity viewModelDetailGetValue = null;
        java.lang.String infoText2ViewModelDetailGetValueGetCtDateStr = null;
        boolean viewModelDetailGetValueIsShowKeep = false;
        int detailGroupVisibilityViewModelDetailGetValueIsImportant0 = 0;
        java.lang.String viewModelDetailGetValueGetKeepMsg = null;
        boolean viewModelDetailGetValueIsImportant = false;
        java.lang.String viewModelDetailGetValueGetRepairKindName = null;
        java.lang.String viewModelDetailGetValueGetCommunityName = null;
        java.lang.String viewModelDetailGetValueGetRepairTypeName = null;
        java.lang.String viewModelDetailGetValueGetLinkman = null;
        int infoText3Visibility = 0;
        int remarkTextVisibilityViewModelDetailGetValueIsShowKeep = 0;
        java.lang.String timeTextViewBindingAdapterAndroidTextJoinStringStringString = null;
        int titleTextVisibility = 0;
        java.lang.String viewModelDetailGetValueGetRepairDesc = null;
        int infoText1VisibilityViewModelDetailGetValueGetRepairTypeName0 = 0;
        java.lang.String viewModelDetailGetValueGetHouseName = null;

        // Any one of the three low bits triggers the full read. Every view in this layout depends
        // on the same single source, so there are no partial updates.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.detail
                    viewModelDetail = viewModel != null ? viewModel.detail : null;
                    // Points local field 0 at the current detail LiveData, or at null when there
                    // is no model. Later changes to the new LiveData then call onFieldChange.
                    updateLiveDataRegistration(0, viewModelDetail);

                    // read viewModel.detail.getValue()
                    viewModelDetailGetValue = viewModelDetail != null ? viewModelDetail.getValue() : null;

                    // When the entity is null, all strings stay null and both flags stay false.
                    // The remark, detail group, title and first info line then become GONE, and
                    // the third info line becomes INVISIBLE.
                    if(viewModelDetailGetValue != null) {
                        // read viewModel.detail.getValue().getCtDateStr()
                        infoText2ViewModelDetailGetValueGetCtDateStr = viewModelDetailGetValue.getCtDateStr();
                        // read viewModel.detail.getValue().getCommunityName()
                        viewModelDetailGetValueGetCommunityName = viewModelDetailGetValue.getCommunityName();
                        // read viewModel.detail.getValue().getRepairDesc()
                        viewModelDetailGetValueGetRepairDesc = viewModelDetailGetValue.getRepairDesc();
                        // read viewModel.detail.getValue().getRepairKindName()
                        viewModelDetailGetValueGetRepairKindName = viewModelDetailGetValue.getRepairKindName();
                        // read viewModel.detail.getValue().getLinkman()
                        viewModelDetailGetValueGetLinkman = viewModelDetailGetValue.getLinkman();
                        // read viewModel.detail.getValue().isShowKeep()
                        viewModelDetailGetValueIsShowKeep = viewModelDetailGetValue.isShowKeep();
                        // read viewModel.detail.getValue().getRepairTypeName()
                        viewModelDetailGetValueGetRepairTypeName = viewModelDetailGetValue.getRepairTypeName();
                        // read viewModel.detail.getValue().isImportant()
                        viewModelDetailGetValueIsImportant = viewModelDetailGetValue.isImportant();
                        // read viewModel.detail.getValue().getKeepMsg()
                        viewModelDetailGetValueGetKeepMsg = viewModelDetailGetValue.getKeepMsg();
                        // read viewModel.detail.getValue().getHouseName()
                        viewModelDetailGetValueGetHouseName = viewModelDetailGetValue.getHouseName();
                    }

                    // The bits from 0x8 up record which branch each condition took, on the local
                    // copy only. The write-out below tests just the low three bits.
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelDetailGetValueIsShowKeep) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelDetailGetValueIsImportant) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // TextUtils.isEmpty treats null and "" alike. A missing description and an
                    // empty one both hide the title.
                    boolean repairDescEmpty = TextUtils.isEmpty(viewModelDetailGetValueGetRepairDesc);
                    boolean repairKindNameEmpty = TextUtils.isEmpty(viewModelDetailGetValueGetRepairKindName);

                    // read viewModel.detail.getValue().isShowKeep() ? View.VISIBLE : View.GONE
                    remarkTextVisibilityViewModelDetailGetValueIsShowKeep = ((viewModelDetailGetValueIsShowKeep) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // An empty type name hides the first info line entirely. An empty kind name,
                    // computed just above, only makes the third line INVISIBLE.
                    boolean repairTypeNameEmpty = TextUtils.isEmpty(viewModelDetailGetValueGetRepairTypeName);

                    // read viewModel.detail.getValue().isImportant() ? View.VISIBLE : View.GONE
                    detailGroupVisibilityViewModelDetailGetValueIsImportant0 = ((viewModelDetailGetValueIsImportant) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read BundleUtils.concat(viewModelDetailGetValueGetCommunityName, viewModelDetailGetValueGetHouseName)
                    timeTextViewBindingAdapterAndroidTextJoinStringStringString = BundleUtils.concat(viewModelDetailGetValueGetCommunityName, viewModelDetailGetValueGetHouseName);

                // Picks the branch bit for the description check, 0x40 when empty and 0x20
                // otherwise.
                if((dirtyFlags & 0x7L) != 0) {
                    if(repairDescEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Same branch record for the kind name, 0x1000 when empty and 0x800 otherwise.
                if((dirtyFlags & 0x7L) != 0) {
                    if(repairKindNameEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Same branch record for the type name, 0x100 when empty and 0x80 otherwise.
                if((dirtyFlags & 0x7L) != 0) {
                    if(repairTypeNameEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read TextUtils.isEmpty(viewModel.detail.getValue().getRepairDesc()) ? View.GONE : View.VISIBLE
                    titleTextVisibility = ((repairDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read TextUtils.isEmpty(viewModel.detail.getValue().getRepairTypeName()) ? View.GONE : View.VISIBLE
                    infoText1VisibilityViewModelDetailGetValueGetRepairTypeName0 = ((repairTypeNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read TextUtils.isEmpty(viewModel.detail.getValue().getRepairKindName()) ? View.INVISIBLE : View.VISIBLE
                    infoText3Visibility = ((repairKindNameEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Reaching here means a low bit was set, so every bound view is rewritten on each pass,
        // even when only one value changed.
        if ((dirtyFlags & 0x7L) != 0) {

            // The detail group is shown only for records marked important; otherwise it is GONE.
            this.detailGroup.setVisibility(detailGroupVisibilityViewModelDetailGetValueIsImportant0);
            this.titleText.setVisibility(titleTextVisibility);
            // The title view shows the repair description, not a title field of the entity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDetailGetValueGetRepairDesc);
            // timeText shows the community name joined with the house name by BundleUtils.concat.
            // The creation date goes to infoText2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextViewBindingAdapterAndroidTextJoinStringStringString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, viewModelDetailGetValueGetKeepMsg);
            // Visibility follows isShowKeep alone. A record that should show its keep message but
            // has an empty one still shows an empty visible view.
            this.remarkText.setVisibility(remarkTextVisibilityViewModelDetailGetValueIsShowKeep);
            // statusText shows the linkman string, not a status value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelDetailGetValueGetLinkman);
            this.infoText1.setVisibility(infoText1VisibilityViewModelDetailGetValueGetRepairTypeName0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText1, viewModelDetailGetValueGetRepairTypeName);
            // The creation date string is set with no visibility rule, so infoText2 keeps whatever
            // visibility the layout gave it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText2, infoText2ViewModelDetailGetValueGetCtDateStr);
            // INVISIBLE rather than GONE, so an empty kind name still keeps its space in the
            // layout.
            this.infoText3.setVisibility(infoText3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText3, viewModelDetailGetValueGetRepairKindName);
        }
    }
    // dirty flag: 0x1 detail changed, 0x2 view model set, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
