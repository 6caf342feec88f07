/*
 * Binds repair record rows: code, location, current task name and creation date on a white rounded
 * card. The description and the image grid are shown only when they have content. The corner radii
 * are computed once in the constructor and reused for every row.
 */
package top.torrovio.equipment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.DeviceRepairEntity;

public class DeviceRepairAdapter extends BaseQuickAdapter<DeviceRepairEntity, BaseViewHolder> {

    /**
     * Eight values because each of the four corners takes an x and a y radius, all set to the same
     * 5dp in pixels.
     */
    public float[] cornerRadii;

    public DeviceRepairAdapter(@Nullable List<DeviceRepairEntity> data) {
        super(R.layout.equipment_device_repair_item, data);
        int radius = AppUtils.dpToPx(5);
        cornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeviceRepairEntity item) {
        ConstraintLayout constraintLayout = helper.getView(R.id.plan_root);
        // A new background drawable is created on each bind, using the shared radii array.
        constraintLayout.setBackground(AppUtils.createStrokeDrawable(Color.WHITE, Color.WHITE, 1, 0, cornerRadii));
        helper.setText(R.id.device_name, item.getCode())
                .setText(R.id.device_location, item.getLocation())
                .setText(R.id.status, item.getProcTaskName())
                .setText(R.id.date, item.getCtDateStr());
        TextView textView = helper.getView(R.id.device_des);
        // Both branches set visibility, so a recycled row never keeps an earlier row's
        // description.
        if (!TextUtils.isEmpty(item.getExceptionDescription())) {
            textView.setText(item.getExceptionDescription());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        NineGridView nineGridView = helper.getView(R.id.nine_grid);
        // The grid is loaded and shown only for a non-empty attachment list; otherwise it is
        // hidden.
        if (!AppUtils.isListEmpty(item.getAttachList())) {
            nineGridView.loadImages(item.getAttachList(), true);
            nineGridView.setVisibility(View.VISIBLE);
        } else {
            nineGridView.setVisibility(View.GONE);
        }
    }
}
