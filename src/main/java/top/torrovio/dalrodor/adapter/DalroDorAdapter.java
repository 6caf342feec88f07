/*
 * Renders inspection records as cards, one per row of the dalrodor_item layout. convert wires the
 * phone view to a CallPhoneClickListener built from this adapter and the row's item, fills the
 * text fields, and rebuilds the card, status and type backgrounds. The pixel-size fields are
 * computed once per adapter instance and reused for every row.
 */
package top.torrovio.dalrodor.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.dalrodor.listener.CallPhoneClickListener;
import app.common.util.AppUtils;

import top.torrovio.base.adapter.InspectionAdapter;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.dalrodor.R;

/**
 * Binds one inspection record per row of dalrodor_item; items must be
 * InspectionAdapter.InspectionItem or convert throws ClassCastException.
 */
public class DalroDorAdapter extends BaseQuickAdapter {

    /**
     * Pixel sizes are converted from dp once, when the adapter is created. cornerRadii copies
     * cornerRadius at that moment, so changing cornerRadius later leaves the array unchanged.
     */
    public int cornerRadius = AppUtils.dpToPx(2);
    public int typeCornerRadius = AppUtils.dpToPx(10);
    public int containerCornerRadius = AppUtils.dpToPx(5);
    public int strokeWidth = AppUtils.dpToPx(1);
    /**
     * Holds eight equal entries, one x and y radius pair for each of the four corners, in the
     * eight-value layout that GradientDrawable corner radii use.
     */
    public float[] cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};

    public DalroDorAdapter(@Nullable List data) {
        super(R.layout.dalrodor_item, data);


    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Rows are recycled, so every view touched below is set on every call, including the GONE
        // branch for images. Skipping a branch would leave the previous row's state showing.
        final InspectionAdapter.InspectionItem inspectionItem = (InspectionAdapter.InspectionItem) item;

        final View view = helper.getView(R.id.phone);
        // A new listener is attached on each bind, so a recycled phone view always refers to the
        // current row's item.
        view.setOnClickListener(new CallPhoneClickListener(this,inspectionItem));

        ConstraintLayout container = helper.getView(R.id.container);
        container.setBackground(AppUtils.createRoundDrawable(Color.WHITE, 0, containerCornerRadius));

        helper.setText(R.id.name, inspectionItem.getName())
                .setText(R.id.house, inspectionItem.getHouse())
                .setText(R.id.content, inspectionItem.getContent())
                .setText(R.id.date, inspectionItem.getDate());

        final TextView statusTextView = helper.getView(R.id.status);
        statusTextView.setText(inspectionItem.getStatusName());
        final int statusColor=  inspectionItem.getStatusColor();
        // The status badge uses the item's status color for both its outline and its text on a
        // white fill. A new drawable is built per bind because that color differs between items.
        GradientDrawable stroke = AppUtils.createStrokeDrawable(Color.WHITE, statusColor, strokeWidth, 0, cornerRadii);
        statusTextView.setTextColor(statusColor);
        statusTextView.setBackground(stroke);

        final NineGridView nineGridView = helper.getView(R.id.ninegridview);

        // An empty image list hides the grid with GONE rather than INVISIBLE, so the grid takes no
        // space in the card.
        if (!AppUtils.isListEmpty(inspectionItem.getUIImageList())) {
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.loadImages(inspectionItem.getUIImageList(), true);
        } else {
            nineGridView.setVisibility(View.GONE);
        }

        final TextView typeTextView = helper.getView(R.id.type);
        typeTextView.setText(inspectionItem.getTypeName());
        // The type label background is a fixed-color rounded shape with no stroke, so only the
        // label text varies per item.
        final Drawable drawable = AppUtils.createRoundDrawable(0xfff8f8f8, 0, typeCornerRadius);

        typeTextView.setBackground(drawable);

    }
}
