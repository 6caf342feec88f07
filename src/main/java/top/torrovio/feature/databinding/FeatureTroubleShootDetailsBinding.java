package top.torrovio.feature.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.feature.community.viewmodel.TroubleShootDetailsViewModel;

/**
 * Holds the troubleshoot details layout: the details card with its texts, state label and photos,
 * and the record card with its list.
 */
public abstract class FeatureTroubleShootDetailsBinding extends ViewDataBinding {

    /**
     * Not final, so it is null until the view model is set.
     */
    @Bindable
    public TroubleShootDetailsViewModel mViewModel;
    @NonNull
    public final ConstraintLayout detailsCard;
    @NonNull
    public final ConstraintLayout recordCard;
    @NonNull
    public final TextView contactNameView;
    @NonNull
    public final TextView contactPhoneView;
    @NonNull
    public final TextView rightView;
    @NonNull
    public final LinearLayout headerView;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final TextView vintageViewIssueDescriptionView;
    @NonNull
    public final TextView finishState;
    @NonNull
    public final TextView titleView;

    /**
     * The views arrive in the order the implementation passes them. Several TextViews sit side by
     * side, so a swap still compiles and binds the wrong view. Only some of them are kept as
     * fields.
     */
    public FeatureTroubleShootDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout detailsCard
        , ConstraintLayout recordCard
        , TextView contactNameView
        , View divider2
        , TextView contactPhoneView
        , TextView rightView
        , NineGridView photoGrid
        , TextView textView3
        , TextView textView4
        , TextView textView6
        , View view6
        , LinearLayout headerView
        , RecyclerView recordList
        , TextView vintageViewIssueDescriptionView
        , TextView finishState
        , TextView titleView
        , TextView title2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsCard = detailsCard;
        this.recordCard = recordCard;
        this.contactNameView = contactNameView;
        this.contactPhoneView = contactPhoneView;
        this.rightView = rightView;
        this.headerView = headerView;
        this.recordList = recordList;
        this.vintageViewIssueDescriptionView = vintageViewIssueDescriptionView;
        this.finishState = finishState;
        this.titleView = titleView;
    }
}
