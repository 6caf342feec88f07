/*
 * Binds OfflineUploadEntity rows to the equipment_offline_item2 layout: a title from the device
 * code and location, the submit time, the type name and two action labels. The repair label shows
 * only when the entity needs handling, on a filled, rounded, main-color background. The details
 * label always shows, on a white background with a main-color outline. Both labels are registered
 * as child click ids so that their taps reach the adapter's item child click listener.
 */
package top.torrovio.equipment.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.OfflineUploadEntity;

public class OfflineUploadAdapter2 extends BaseQuickAdapter
{
    public OfflineUploadAdapter2(@Nullable List data)
    {
        super(R.layout.equipment_offline_item2, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        OfflineUploadEntity entity = (OfflineUploadEntity) item;
        String title = entity.getDeviceNameCode() + " / " + entity.getLocation();
        helper.setText(R.id.device_name, title)
                .setText(R.id.date, entity.getSubmitTime())
                .setText(R.id.check_type, entity.getTypeName());
        TextView repairView = helper.getView(R.id.repair);
        // When no handling is needed, the repair label is set to GONE so it takes no space. Both
        // branches set visibility explicitly because a row view can be recycled from an entry that
        // did need handling.
        if (entity.isIsNeedDeal())
        {
            repairView.setVisibility(View.VISIBLE);
            repairView.setBackground(AppUtils.createRoundDrawable(AppUtils.getColorCompat(R.color.mainColor), 0, AppUtils.dpToPx(4)));
        }
        else
        {
            repairView.setVisibility(View.GONE);
        }
        TextView detailsView = helper.getView(R.id.details);
        detailsView.setVisibility(View.VISIBLE);
        // white rectangle with a main-color border and rounded corners
        int strokeColor = AppUtils.getColorCompat(R.color.mainColor);
        int strokeWidth = AppUtils.dpToPx(1);
        float cornerRadius = AppUtils.dpToPx(4);
        GradientDrawable detailsBackground = new GradientDrawable();
        detailsBackground.setColor(Color.WHITE);
        detailsBackground.setStroke(strokeWidth, strokeColor);
        detailsBackground.setCornerRadius(cornerRadius);
        detailsBackground.setShape(GradientDrawable.RECTANGLE);
        detailsView.setBackground(detailsBackground);
        helper.addOnClickListener(R.id.repair);
        helper.addOnClickListener(R.id.details);
    }
}
