package top.torrovio.complaintservice.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.timeline.TimeLineView;
import top.torrovio.complaintservice.viewmodel.ComplaintDetailViewModel;

/**
 * Base binding of the complaint detail page: the included complaint item, the process log and the
 * bottom bar (first remind, handle, second remind).
 */
public abstract class ComplaintserviceDetailPageBinding extends ViewDataBinding {

    /**
     * The included layout has its own binding, so its views are reached through complaintItem
     * rather than directly.
     */
    @NonNull
    public final ComplaintserviceItemBinding complaintItem;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView firstRemindBtn;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView secondRemindBtn;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final Space spaceRight;

    @NonNull
    public final Space firstRemindDivider;

    @NonNull
    public final Space secondRemindDivider;

    @NonNull
    public final TimeLineView processLogView;

    /**
     * Null until a view model is set on the binding, so code reading this field must allow null.
     */
    @Bindable
    @Nullable
    public ComplaintDetailViewModel mViewModel;

    /**
     * The arguments follow the field order declared above. Swapping two of the same type, such as
     * the TextViews or Spaces, would store the wrong view without any error.
     */
    public ComplaintserviceDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComplaintserviceItemBinding complaintItem, ConstraintLayout bottomBar, LinearLayout itemContainer,
        View bottomDivider, TextView firstRemindBtn, TextView statusView, TextView secondRemindBtn,
        ConstraintLayout rootLayout, Space spaceLeft, Space spaceRight, Space firstRemindDivider,
        Space secondRemindDivider, TimeLineView processLogView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.complaintItem = complaintItem;
        this.bottomBar = bottomBar;
        this.itemContainer = itemContainer;
        this.bottomDivider = bottomDivider;
        this.firstRemindBtn = firstRemindBtn;
        this.statusView = statusView;
        this.secondRemindBtn = secondRemindBtn;
        this.rootLayout = rootLayout;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.firstRemindDivider = firstRemindDivider;
        this.secondRemindDivider = secondRemindDivider;
        this.processLogView = processLogView;
    }
}
