package top.torrovio.groupinspection.databinding;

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
public abstract class GroupinspectionInspectionBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView houseName;

    @NonNull
    public final TextView linkman;

    @NonNull
    public final NineGridView nineGridView;

    @NonNull
    public final ImageView phone;

    @NonNull
    public final TextView auditBtn;

    @NonNull
    public final TextView status;

    @NonNull
    public final TimeLineView processView;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView regionName;

    @NonNull
    public final CardView voiceLayout;

    @NonNull
    public final ImageView voiceImage;

    @NonNull
    public final TextView voiceDuration;

    /**
     * Several parameters and fields have different names: house is kept as houseName, name as
     * linkman, type as regionName, voiceCardLayout as voiceLayout and voiceTime as voiceDuration.
     */
    public GroupinspectionInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View baseView, LinearLayout bottom, LinearLayout container, TextView content, TextView date, TextView house, TextView name, NineGridView ninegridview, ImageView phone, ImageView phone2, TextView process, TextView status, TimeLineView timeLineRecycle, ConstraintLayout topContainer, TextView type, CardView voiceCardLayout, ImageView voiceImage, Space voiceSpace, TextView voiceTime) {
        super(_bindingComponent, _root, _localFieldCount);
        // The order of the views passed in must match this parameter list, since most are views of
        // the same type and a swap still compiles.
        this.contentView = baseView;
        this.bottomLayout = bottom;
        this.container = container;
        this.content = content;
        this.date = date;
        this.houseName = house;
        this.linkman = name;
        this.nineGridView = ninegridview;
        this.phone = phone;
        // The names cross: process is kept as auditBtn and timeLineRecycle as processView.
        this.auditBtn = process;
        this.status = status;
        this.processView = timeLineRecycle;
        this.cardLayout = topContainer;
        this.regionName = type;
        this.voiceLayout = voiceCardLayout;
        this.voiceImage = voiceImage;
        this.voiceDuration = voiceTime;
    }
}
