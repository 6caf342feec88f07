/*
 * Pairs a PriseFlowLayout with a count label. removeItem drops the first item with a matching id,
 * rebuilds the images and refreshes the label, and the flow layout is hidden once the list is
 * empty. flowLayout and countText must both be assigned before either method is called.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Iterator;

public class PriseFlowLayoutWrapper<T extends PriseFlowLayout.PriseItem> extends LinearLayout {

    public PriseFlowLayout<T> flowLayout = null;
    public TextView countText;

    public PriseFlowLayoutWrapper(Context context) {
        super(context);
    }

    public PriseFlowLayoutWrapper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeItem(T iItem) {
        for (Iterator<T> iterator = flowLayout.items.iterator(); iterator.hasNext(); ) {
            T item = iterator.next();
            // Items are matched by getId rather than by identity; the break right after removal
            // keeps the iterator from advancing over the changed list.
            if (iItem.getId() == item.getId()) {
                flowLayout.items.remove(item);
                break;
            }
        }
        flowLayout.showImages();
        updateCountText();
    }

    public final void updateCountText() {
        if (flowLayout.getCount() > 0) {
            countText.setText(flowLayout.getCount() + "人赞过 ");
            flowLayout.setVisibility(VISIBLE);
        } else {
            countText.setText("暂无人赞过");
            flowLayout.setVisibility(GONE);
        }
    }

}
