/*
 * Binds troubleshoot records to cards. Each card gets a white rounded background, the property
 * message, start date and description, and an end date only when the record has one.
 */
package top.torrovio.feature.community.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.TroubleshootEntity;

public class TroubleShootAdapter extends BaseQuickAdapter {
    /**
     * A corner radius of 5dp is converted to pixels once, when the adapter is created, and reused
     * for every card.
     */
    public int cornerRadius = AppUtils.dpToPx(5);

    public TroubleShootAdapter(@Nullable List data) {
        super(R.layout.feature_troubleshoot_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        TroubleshootEntity entity = (TroubleshootEntity) item;
        ConstraintLayout constraintLayout = helper.getView(R.id.container);
        // A new background drawable is created on every bind.
        constraintLayout.setBackground(AppUtils.createRoundDrawable(Color.WHITE, 0, cornerRadius));

        helper.setText(R.id.title, entity.getPropertyMsg())
                .setText(R.id.start_date, entity.getCtDateStr())
                .setText(R.id.content, entity.getDescription());

        NineGridView nineGridView = helper.getView(R.id.feature_ninegridview);
        // The image grid is hidden on every bind.
        nineGridView.setVisibility(View.GONE);
        Group endGroup = helper.getView(R.id.end_group);
        // Both branches set the group's visibility because rows are recycled: a null or empty
        // finish date must hide an end date left over from a previous record.
        if (!TextUtils.isEmpty(entity.getFinishDateStr())) {
            endGroup.setVisibility(View.VISIBLE);
            helper.setText(R.id.end_date, entity.getFinishDateStr());
        } else {
            endGroup.setVisibility(View.GONE);
        }

    }
}
