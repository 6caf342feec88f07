/*
 * Renders inspection records from any type that implements the nested InspectionItem interface
 * into base_inspection_item rows. convert fills the name, house, content and date texts and sets a
 * white rounded container. It draws the status label in the item's status colour on a white shape
 * stroked in that colour and gives the type label a light grey pill. The nine-grid image view is
 * shown only when the item has images. The phone view's click listener receives both this adapter
 * and the item.
 */
package top.torrovio.base.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import o.a.a.phone.PhoneCallClickListener;
import core.app.utils.ViewUtils;

import top.torrovio.base.R;
import top.torrovio.base.widget.NineGridView;

public class InspectionAdapter extends BaseQuickAdapter
{
    /**
     * Pixel sizes are computed once from dp values when the adapter is constructed.
     */
    public int cornerRadius = ViewUtils.dpToPx(2);
    public int typeRadius = ViewUtils.dpToPx(10);
    public int containerRadius = ViewUtils.dpToPx(5);

    /**
     * cornerRadii reads cornerRadius during field initialisation, so cornerRadius must stay
     * declared above it. Reassigning cornerRadius later does not update this array.
     */
    public float[] cornerRadii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
    public int statusStrokeWidth = ViewUtils.dpToPx(1);

    public InspectionAdapter(@Nullable List data)
    {
        super(R.layout.base_inspection_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        // Every data element must implement InspectionItem, otherwise this cast throws
        // ClassCastException.
        InspectionItem inspectionItem = (InspectionItem) item;
        helper.getView(R.id.phone).setOnClickListener(new PhoneCallClickListener(this, inspectionItem));
        helper.getView(R.id.container).setBackground(ViewUtils.createShape(Color.WHITE, 0, containerRadius));
        helper.setText(R.id.name, inspectionItem.getName())
                .setText(R.id.house, inspectionItem.getHouse())
                .setText(R.id.content, inspectionItem.getContent())
                .setText(R.id.date, inspectionItem.getDate());
        TextView statusView = helper.getView(R.id.status);
        statusView.setText(inspectionItem.getStatusName());
        int statusColor = inspectionItem.getStatusColor();
        GradientDrawable drawable = ViewUtils.createStrokeShape(Color.WHITE, statusColor, statusStrokeWidth, 0, cornerRadii);
        statusView.setTextColor(statusColor);
        statusView.setBackground(drawable);

        NineGridView nineGridView = helper.getView(R.id.ninegridview);
        // The visibility is set in both branches because recycled rows keep the previous item's
        // state. Without the GONE branch, an item with no images would show stale pictures.
        if (!ViewUtils.isEmpty(inspectionItem.getUIImageList()))
        {
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.loadImages(inspectionItem.getUIImageList(), true);
        } else
        {
            nineGridView.setVisibility(View.GONE);
        }
        TextView type = helper.getView(R.id.type);
        type.setText(inspectionItem.getTypeName());
        type.setBackground(ViewUtils.createShape(0xfff8f8f8, 0, typeRadius));
    }

    /**
     * The contract that row items implement. getStatusColor drives both the status text colour and
     * its border, and getUIImageList supplies the images for the nine-grid view.
     */
    public interface InspectionItem
    {
        String getUIPhone();

        String getName();

        String getHouse();

        String getContent();

        String getDate();

        String getTypeName();

        String getStatusName();

        int getStatusColor();

        List<? extends NineGridView.ImageInfo> getUIImageList();
    }
}
