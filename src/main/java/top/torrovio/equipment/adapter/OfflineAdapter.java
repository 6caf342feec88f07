/*
 * Binds offline download rows, one per community, with text, color and icon chosen by the row's
 * status. Left swipe is turned off on each row, and taps on the row go to the adapter's
 * child-click listener.
 */
package top.torrovio.equipment.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.BaseTextView;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.equipment.R;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;

public class OfflineAdapter extends BaseQuickAdapter<UpdateTable, BaseViewHolder> {

    public OfflineAdapter(@Nullable List<UpdateTable> data) {
        super(R.layout.equipment_offline_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UpdateTable item) {
        SuperTextView superTextView = helper.getView(R.id.offline_item);
        superTextView.q(item.getCommunityName());
        // Defaults apply to any status other than 1 or 2: download text, the 282828 color and the
        // download icon.
        int color = AppUtils.getColorCompat(R.color.foundation_color_282828);
        String text = AppUtils.getStringById(R.string.equipment_offline_download_text);
        Drawable drawable = AppUtils.getDrawableCompat(R.drawable.equipment_download);
        // Status 1 switches to the downloaded text, the 8F8F8F color and the downloaded icon;
        // status 2 keeps the download icon but uses mainColor and the update text.
        if (item.getStatus() == 1) {
            text = AppUtils.getStringById(R.string.equipment_offline_download_ok_text);
            color = AppUtils.getColorCompat(R.color.foundation_color_8F8F8F);
            drawable = AppUtils.getDrawableCompat(R.drawable.equipment_downloaded);
        } else if (item.getStatus() == 2) {
            color = AppUtils.getColorCompat(R.color.mainColor);
            text = AppUtils.getStringById(R.string.equipment_offline_download_update_text);
        }
        superTextView.r(text);
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        BaseTextView btvCenter = superTextView.d;
        // The recolor is applied only when d is non-null.
        if (btvCenter != null) {
            btvCenter.getCenterTextView().setTextColor(colorStateList);
        }
        // Passes the status-chosen drawable, together with three values read from the widget, for
        // the center text view.
        superTextView.j(superTextView.d.getCenterTextView(), null, drawable, superTextView.I0, superTextView.G0, superTextView.H0);
        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.easy_swipe);
        easySwipeMenuLayout.setCanLeftSwipe(false);
        helper.addOnClickListener(R.id.offline_item);
    }
}
