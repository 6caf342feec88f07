package top.torrovio.dalrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.base.widget.timeline.TimeLineView;

/**
 * Binding for the inspection detail page; phone2 and voiceSpace are taken by the constructor but
 * not kept as fields.
 */
public abstract class DalrodorInspectionBinding extends ViewDataBinding {
    @NonNull
    public final View stateContainer;

    @NonNull
    public final LinearLayout replyButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView linkmanText;

    @NonNull
    public final NineGridView imageGrid;

    @NonNull
    public final ImageView phoneButton;

    @NonNull
    public final TextView auditButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TimeLineView processLogView;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView regionText;

    @NonNull
    public final CardView audioLayout;

    @NonNull
    public final ImageView voiceImage;

    @NonNull
    public final TextView durationText;

    /**
     * The arguments come in layout order and some are stored under other names: house becomes
     * addressText, type becomes regionText, process becomes auditButton. phone2 and voiceSpace
     * must still be passed in their positions, because dropping them would shift every later
     * argument.
     */
    public DalrodorInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View baseView, LinearLayout bottom, LinearLayout container, TextView content, TextView date, TextView house, TextView name, NineGridView ninegridview, ImageView phone, ImageView phone2, TextView process, TextView status, TimeLineView timeLineRecycle, ConstraintLayout topContainer, TextView type, CardView voiceCardLayout, ImageView voiceImage, Space voiceSpace, TextView voiceTime) {
        super(_bindingComponent, _root, _localFieldCount);
        // baseView is kept as stateContainer, typed only as View.
        this.stateContainer = baseView;
        this.replyButton = bottom;
        this.container = container;
        this.contentText = content;
        this.dateText = date;
        this.addressText = house;
        this.linkmanText = name;
        this.imageGrid = ninegridview;
        this.phoneButton = phone;
        this.auditButton = process;
        this.statusText = status;
        this.processLogView = timeLineRecycle;
        this.cardLayout = topContainer;
        this.regionText = type;
        this.audioLayout = voiceCardLayout;
        this.voiceImage = voiceImage;
        this.durationText = voiceTime;
    }
}
