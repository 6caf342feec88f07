/*
 * Declares the binding for the complaintservice_item layout. The list adapter fills this same
 * layout row by row, and the detail page embeds it as complaintItem. It keeps the views that code
 * must reach as public final fields and adds a ComplaintDetailViewModel property. The detail page
 * passes its view model in through setViewModel whenever that model is set or everything is
 * invalidated.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.complaintservice.viewmodel.ComplaintDetailViewModel;
import top.torrovio.foundation.widget.TagTextView;

public abstract class ComplaintserviceItemBinding extends ViewDataBinding {
    @NonNull
    public final Group group;
    @NonNull
    public final TextView houseAddress;
    @NonNull
    public final RelativeLayout itemRoot;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final NineGridView gridImageView;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout evaluationLayout;
    @NonNull
    public final TextView content1;
    @NonNull
    public final ImageView repairIcon;
    @NonNull
    public final TextView repairType;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TagTextView status;
    @NonNull
    public final CardView voiceCardLayout;
    @NonNull
    public final ImageView phoneIcon;
    @NonNull
    public final TextView phone;
  @Bindable
  public ComplaintDetailViewModel mViewModel;
    /**
     * Arguments must arrive in exactly this order, matching the slots the implementing class reads
     * from its bindings array.
     */
    public ComplaintserviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group group, ImageView attentionIcon, TextView content, TextView houseAddress, View divider, RelativeLayout itemRoot, RecyclerView recycleView, NineGridView gridImageView, Guideline guideline, ImageView imgIcon, TextView name, ImageView operateButton, LinearLayout evaluationLayout, TextView content1, ImageView repairIcon, TextView repairTime, TextView repairType, TextView infoText, Space space, Space space1, TagTextView status, CardView voiceCardLayout, ImageView phoneIcon, Space space2, TextView phone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.houseAddress = houseAddress;
        this.itemRoot = itemRoot;
        this.recycleView = recycleView;
        this.gridImageView = gridImageView;
        this.name = name;
        this.evaluationLayout = evaluationLayout;
        this.content1 = content1;
        this.repairIcon = repairIcon;
        this.repairType = repairType;
        this.infoText = infoText;
        this.status = status;
        this.voiceCardLayout = voiceCardLayout;
        this.phoneIcon = phoneIcon;
        this.phone = phone;
    }
    /**
     * The detail page calls this from executeBindings whenever its dirty bits 0x4 or 0x8 are set,
     * and may pass null when it has no view model.
     */
    public abstract void setViewModel(@Nullable ComplaintDetailViewModel viewModel);
}
