/*
 * Binds the problem-detail layout to a ProblemDetailViewModel. setVariable stores the view model
 * and marks it dirty. The LiveData in viewModel.detail is observed through local field slot 0, so
 * each update of it marks its own flag. executeBindings reads the current ProblemDetailEntity,
 * fills the text views and switches the visibility of the handle, cancel and score views. The
 * dirty flags are shared state guarded by synchronizing on the binding: each pass copies and
 * clears them under the lock, then works only on the copy.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.dravelor.BR;
import top.torrovio.dravelor.R;

public class DravelorFragmentProblemDetailBindingImpl extends DravelorFragmentProblemDetailBinding  {

    /**
     * The mapped ids take slots 15 to 37, for example R.id.divider at 37. Slots 0 to 14 are filled
     * by mapBindings without this map and hold the views that executeBindings updates.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 15);
        sViewsWithIds.put(R.id.head_icon, 16);
        sViewsWithIds.put(R.id.guide_line, 17);
        sViewsWithIds.put(R.id.phone, 18);
        sViewsWithIds.put(R.id.top_part_divider, 19);
        sViewsWithIds.put(R.id.house_icon, 20);
        sViewsWithIds.put(R.id.media_group, 21);
        sViewsWithIds.put(R.id.video_show, 22);
        sViewsWithIds.put(R.id.video_img_space, 23);
        sViewsWithIds.put(R.id.grid_image_view, 24);
        sViewsWithIds.put(R.id.deduction_score_des, 25);
        sViewsWithIds.put(R.id.divider_deduction_score, 26);
        sViewsWithIds.put(R.id.penalized_people, 27);
        sViewsWithIds.put(R.id.divider2, 28);
        sViewsWithIds.put(R.id.penalized_money, 29);
        sViewsWithIds.put(R.id.penalized_money_value, 30);
        sViewsWithIds.put(R.id.divider3, 31);
        sViewsWithIds.put(R.id.out_sourcing, 32);
        sViewsWithIds.put(R.id.out_sourcing_value, 33);
        sViewsWithIds.put(R.id.divider4, 34);
        sViewsWithIds.put(R.id.job, 35);
        sViewsWithIds.put(R.id.time_line_recycle, 36);
        sViewsWithIds.put(R.id.divider, 37);
    }

    public DravelorFragmentProblemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots cover indices 0 to 37, the highest being R.id.divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    private DravelorFragmentProblemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, index 0, which executeBindings
        // registers for viewModel.detail.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[26]
            , (top.torrovio.base.widget.NineGridView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (top.torrovio.foundation.widget.TagTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (top.torrovio.base.widget.timeline.TimeLineView) bindings[36]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (top.torrovio.base.widget.video.VideoShowView) bindings[22]
            );
        // These tags are cleared only after super has assigned the fields. The cleared views are
        // those executeBindings writes to.
        this.handleLayout.setTag(null);
        this.handleLayoutCancel.setTag(null);
        this.contentText.setTag(null);
        this.handleButton.setTag(null);
        this.scoreGroup.setTag(null);
        this.scoreText.setTag(null);
        this.communityText.setTag(null);
        this.positionText.setTag(null);
        this.lineNameText.setTag(null);
        this.linkmanText.setTag(null);
        this.procType.setTag(null);
        this.rootLayout.setTag(null);
        this.procTypeTag.setTag(null);
        this.title.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so all views get values even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate flag. It lies inside the 0x7 mask, so the next
                // executeBindings recomputes and rewrites every bound value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setVariable or detail change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 67 is accepted; any other id returns false so the caller knows this
        // layout doesn't declare it.
        if (67 == variableId) {
            this.mViewModel = (top.torrovio.dravelor.viewmodel.ProblemDetailViewModel) variable;
            synchronized(this) {
                // ORs in 0x2 so that a detail change flagged at the same moment is kept.
                mDirtyFlags |= 0x2L;
            }
            // The binding is itself observable, so listeners on id 67 hear of the new view model
            // before the rebind runs.
            notifyPropertyChanged(67);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, viewModel.detail. Any other slot reports no
            // change and schedules no rebind.
            case 0 :
                androidx.lifecycle.MutableLiveData<top.torrovio.dravelor.entity.ProblemDetailEntity> viewModelDetail = (androidx.lifecycle.MutableLiveData<top.torrovio.dravelor.entity.ProblemDetailEntity>) object;
                return onChangeViewModelDetail(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDetail(int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData update arrives, marks flag
        // 0x1. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during the bind
            // sets fresh bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below hold whenever the view model, its LiveData or its value is null.
        // Strings stay null, booleans false and the score 0.0, so the texts are cleared (the score
        // text aside) and every toggled view becomes GONE.
        java.lang.String viewModelDetailGetScoreJavaLangObjectNullJavaLangStringGetScoreJavaLangString = null;
        androidx.lifecycle.LiveData<top.torrovio.dravelor.entity.ProblemDetailEntity> viewModelDetail = null;
        int viewModelDetailIsShowHandleBtnViewGONEViewVISIBLE = 0;
        boolean viewModelDetailIsCanCancel = false;
        java.lang.String viewModelDetailLinkmanJavaLangObjectNullJavaLangStringLinkman = null;
        float viewModelDetailGetScore = 0.0F;
        boolean viewModelDetailIsShowHandleBtn = false;
        java.lang.String viewModelDetailLineName = null;
        java.lang.String viewModelDetailGetProcTaskNameJavaLangObjectNullJavaLangStringProcTaskName = null;
        // mViewModel is read once, outside the lock. A setVariable arriving later sets 0x2 again
        // and triggers another pass.
        top.torrovio.dravelor.viewmodel.ProblemDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelDetailGetContentJavaLangObjectNullJavaLangStringContent = null;
        // Holds the result of isShowScore() despite its name.
        boolean viewModelDetailIsScore = false;
        java.lang.String viewModelDetailPosition = null;
        java.lang.String viewModelDetailGetCommunityNameJavaLangObjectNullJavaLangStringCommunityName = null;
        java.lang.String viewModelDetailGetStandardNameJavaLangObjectNullJavaLangStringStandardName = null;
        java.lang.String viewModelDetailCtDateJavaLangObjectNullJavaLangStringCtDate = null;
        int viewModelDetailIsShowHandleBtnViewGONEViewVISIBLEIsCanCancelViewVISIBLEViewGONE = 0;
        int viewModelDetailIsShowScoreViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDetailGetPunisherJavaLangObjectNullJavaLangStringPunisher = null;
        int viewModelDetailIsCanCancelViewVISIBLEViewGONE = 0;

        // A change to viewModel.detail (0x1), to viewModel (0x2) or a full invalidation (0x4)
        // recomputes all values together.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.detail;
                }
                // Runs even when viewModelDetail is null. Replacing or clearing the view model
                // therefore drops the observer on the old LiveData and watches the new one in slot
                // 0.
                updateLiveDataRegistration(0, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.getValue()
                    top.torrovio.dravelor.entity.ProblemDetailEntity viewModelDetailGetValue = viewModelDetail.getValue();


                    if (viewModelDetailGetValue != null) {
                        // read viewModel.detail.getValue().getScore()
                        viewModelDetailGetScore = viewModelDetailGetValue.getScore();
                        // read viewModel.detail.getValue().getCommunityName()
                        viewModelDetailGetCommunityNameJavaLangObjectNullJavaLangStringCommunityName = viewModelDetailGetValue.getCommunityName();
                        // read viewModel.detail.getValue().isShowHandleBtn()
                        viewModelDetailIsShowHandleBtn = viewModelDetailGetValue.isShowHandleBtn();
                        // read viewModel.detail.getValue().getLinkman()
                        viewModelDetailLinkmanJavaLangObjectNullJavaLangStringLinkman = viewModelDetailGetValue.getLinkman();
                        // read viewModel.detail.getValue().getLineName()
                        viewModelDetailLineName = viewModelDetailGetValue.getLineName();
                        // read viewModel.detail.getValue().getProcTaskName()
                        viewModelDetailGetProcTaskNameJavaLangObjectNullJavaLangStringProcTaskName = viewModelDetailGetValue.getProcTaskName();
                        // read viewModel.detail.getValue().getContent()
                        viewModelDetailGetContentJavaLangObjectNullJavaLangStringContent = viewModelDetailGetValue.getContent();
                        // read viewModel.detail.getValue().getPunisher()
                        viewModelDetailGetPunisherJavaLangObjectNullJavaLangStringPunisher = viewModelDetailGetValue.getPunisher();
                        // read viewModel.detail.getValue().isShowScore()
                        viewModelDetailIsScore = viewModelDetailGetValue.isShowScore();
                        // read viewModel.detail.getValue().getPosition()
                        viewModelDetailPosition = viewModelDetailGetValue.getPosition();
                        // read viewModel.detail.getValue().isCanCancel()
                        viewModelDetailIsCanCancel = viewModelDetailGetValue.isCanCancel();
                        // read viewModel.detail.getValue().getStandardName()
                        viewModelDetailGetStandardNameJavaLangObjectNullJavaLangStringStandardName = viewModelDetailGetValue.getStandardName();
                        // read viewModel.detail.getValue().getCtDate()
                        viewModelDetailCtDateJavaLangObjectNullJavaLangStringCtDate = viewModelDetailGetValue.getCtDate();
                    }
                }
            // The branch bits set below go only into the local copy, after mDirtyFlags was
            // cleared, so they never make the binding look pending.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDetailIsShowHandleBtn) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDetailIsScore) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDetailIsCanCancel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read String.valueOf(viewModel.detail.getValue().getScore())
                java.lang.String viewModelDetailGetScoreString = java.lang.String.valueOf(viewModelDetailGetScore);


                // read String.valueOf(viewModel.detail.getValue().getScore()) + "分"
                viewModelDetailGetScoreJavaLangObjectNullJavaLangStringGetScoreJavaLangString = viewModelDetailGetScoreString + "分";


                // read viewModel.detail.getValue().isShowHandleBtn() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelDetailIsShowHandleBtnViewGONEViewVISIBLE = ((viewModelDetailIsShowHandleBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.detail.getValue().isCanCancel() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelDetailIsCanCancelViewVISIBLEViewGONE = ((viewModelDetailIsCanCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.detail.getValue().isShowHandleBtn()) | (viewModel.detail.getValue().isCanCancel())
                boolean viewModelDetailIsShowHandleBtnIsCanCancel = ((viewModelDetailIsShowHandleBtn) | (viewModelDetailIsCanCancel));
            // handleLayout stays visible if either action applies. For example, showHandleBtn
            // false with canCancel true makes handleLayout and handleLayoutCancel VISIBLE and
            // handleButton GONE.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDetailIsShowHandleBtnIsCanCancel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (isShowHandleBtn() | isCanCancel()) ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelDetailIsShowHandleBtnViewGONEViewVISIBLEIsCanCancelViewVISIBLEViewGONE = ((viewModelDetailIsShowHandleBtnIsCanCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.detail.getValue().isShowScore() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelDetailIsShowScoreViewVISIBLEViewGONE = ((viewModelDetailIsScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when one of the three trigger flags was set, using the values
        // computed above.
        if ((dirtyFlags & 0x7L) != 0) {

            this.handleLayout.setVisibility(viewModelDetailIsShowHandleBtnViewGONEViewVISIBLEIsCanCancelViewVISIBLEViewGONE);
            this.handleLayoutCancel.setVisibility(viewModelDetailIsCanCancelViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelDetailGetContentJavaLangObjectNullJavaLangStringContent);
            this.handleButton.setVisibility(viewModelDetailIsShowHandleBtnViewGONEViewVISIBLE);
            this.scoreGroup.setVisibility(viewModelDetailIsShowScoreViewVISIBLEViewGONE);
            // String.valueOf on the float score plus the suffix: a score of 3.5f gives "3.5", 3f
            // gives "3.0", and with no entity the text is "0.0", each followed by the suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, viewModelDetailGetScoreJavaLangObjectNullJavaLangStringGetScoreJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityText, viewModelDetailGetCommunityNameJavaLangObjectNullJavaLangStringCommunityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, viewModelDetailPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineNameText, viewModelDetailLineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkmanText, viewModelDetailLinkmanJavaLangObjectNullJavaLangStringLinkman);
            // The pairing goes by the code, not the names: procType shows the punisher,
            // procTypeTag the standard name and title the task name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.procType, viewModelDetailGetPunisherJavaLangObjectNullJavaLangStringPunisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.procTypeTag, viewModelDetailGetStandardNameJavaLangObjectNullJavaLangStringStandardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDetailGetProcTaskNameJavaLangObjectNullJavaLangStringProcTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDetailCtDateJavaLangObjectNullJavaLangStringCtDate);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.detail.getValue().isShowHandleBtn() | viewModel.detail.getValue().isCanCancel() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.detail.getValue().isShowHandleBtn() | viewModel.detail.getValue().isCanCancel() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.detail.getValue().isCanCancel() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.detail.getValue().isCanCancel() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.detail.getValue().isShowScore() ?View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.detail.getValue().isShowScore() ?View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.detail.getValue().isShowHandleBtn() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.detail.getValue().isShowHandleBtn() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
