/*
 * Click handler for one child of a SpecificationFlowLayout, keeping a single selection. It styles
 * the clicked child as selected, restyles the previous one as unselected, and records the new
 * index in the layout.
 */
package app.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.SpecificationFlowLayout;

public class SpecificationClickListener extends NoDoubleClickListener {

    public final SpecificationFlowLayout flowLayout;

    public final int index;

    public SpecificationClickListener(SpecificationFlowLayout flowLayout, int index) {
        this.flowLayout = flowLayout;
        this.index = index;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // 记录上一次选择的节点
        int lastIndex = flowLayout.selectedIndex;
        // Clicking the already selected child changes nothing.
        if (lastIndex == index) {
            return;
        }
        // getChildAt returns null for an out-of-range index, such as a negative selectedIndex, so
        // each restyle is null-checked; children are taken to be TextViews.
        TextView last = (TextView) flowLayout.getChildAt(lastIndex);
        TextView view = (TextView) flowLayout.getChildAt(index);
        if (null != view) {
            view.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
            view.setBackground(flowLayout.getResources().getDrawable(R.drawable.foundation_flow_text_select, null));
        }
        if (null != last) {
            last.setTextColor(Color.parseColor("#080808"));
            last.setBackground(flowLayout.getResources().getDrawable(R.drawable.foundation_flow_text_unselect, null));
        }
        flowLayout.selectedIndex = index;
    }
}
