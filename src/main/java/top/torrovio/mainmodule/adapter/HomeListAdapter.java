package top.torrovio.mainmodule.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeListVOEntity;

/**
 * Home summary cards: the card's title, then one column per figure of its detailList (the number
 * over its name, in the figure's colour when it has one).
 */
public class HomeListAdapter extends BaseQuickAdapter<HomeListVOEntity, BaseViewHolder> {

    /**
     * The layout that holds the header views (the offline banner, then the module grid).
     */
    public LinearLayout headerLayout;

    public HomeListAdapter(@Nullable List<HomeListVOEntity> data) {
        super(R.layout.mainmodule_item_home_count, data);
    }

    /**
     * Each header is added to the same parent, so the layout is taken from the header's parent. It
     * stays null until the first header is added, and the cast needs that parent to be a
     * LinearLayout.
     */
    @Override
    public int addHeaderView(View header) {
        int index = super.addHeaderView(header);
        headerLayout = (LinearLayout) header.getParent();
        return index;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeListVOEntity item) {
        helper.setText(R.id.title, item.getTitle());
        LinearLayout details = helper.getView(R.id.content_container);
        // Holders are recycled, so figures from the last card bound to this holder are removed
        // first.
        details.removeAllViews();
        // A card with no details shows only its title.
        if (AppUtils.isListEmpty(item.getDetailList())) {
            return;
        }
        for (HomeListVOEntity.DetailListBean detail : item.getDetailList()) {
            TextView figure = new TextView(details.getContext());
            figure.setGravity(Gravity.CENTER);
            figure.setText(detail.getNum() + "\n" + detail.getName());
            if (!TextUtils.isEmpty(detail.getColor())) {
                // The colour must be a string Color.parseColor accepts, such as #RRGGBB; otherwise
                // it throws. An empty colour keeps the default text colour.
                figure.setTextColor(Color.parseColor(detail.getColor()));
            }
            // Width 0 with weight 1 gives equal columns: three figures each take a third of the
            // row.
            details.addView(figure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
