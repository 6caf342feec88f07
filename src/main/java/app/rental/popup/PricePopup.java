/*
 * Shows a single-choice list of price options in a drop-down, with the chosen item flagged and
 * mirrored in selectedIndex and selectedItem. Opening records the current index in savedIndex.
 * Dismissing without confirm reselects that index, so a tap inside the popup only sticks after
 * confirm.
 */
package app.rental.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

public class PricePopup extends PopupWindow
{
    public RecyclerView recycleView;
    public PriceAdapter adapter;
    public Button confirmButton;

    /**
     * The option last chosen through selectItem or setData.
     */
    public ConditionItem selectedItem;

    public boolean confirmed = false;
    public boolean restoreOnDismiss =  true;

    public int savedIndex = 0;
    public int selectedIndex = 0;

    public PricePopup(Context context)
    {
        View contentView = LayoutInflater.from(context).inflate(R.layout.rentalandsalescenter_price_pop, null);
        recycleView = contentView.findViewById(R.id.recycle_view);
        confirmButton = contentView.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(view ->
        {
            confirmed = true;
            restoreOnDismiss = false;
            dismiss();
        });
        adapter = new PriceAdapter(new LinkedList<>());
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) ->
        {
            selectItem(position);
        });
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(false);
    }

    /**
     * Clears every item's flag, then flags the one at position and redraws; position must be
     * inside the data or get throws.
     */
    public final void selectItem(int position)
    {
        selectedIndex = position;
        List<ConditionItem> itemList = adapter.getData();
        for (ConditionItem item : itemList)
        {
            item.setSelect(false);
        }
        itemList.get(position).setSelect(true);
        selectedItem = itemList.get(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * A list AppUtils reports as empty is ignored and leaves the current data; otherwise the first
     * option starts selected and the list becomes the adapter data.
     */
    public void setData(List<ConditionItem> list)
    {
        if (!AppUtils.isListEmpty(list))
        {
            list.get(0).setSelect(true);
            selectedIndex = 0;
            selectedItem = list.get(0);
            adapter.setNewData(list);
        }
    }

    @Override
    public void dismiss()
    {
        // Cancelled: reselect the index saved when the popup opened. Example: opened at 0, tapped
        // 3, touched outside, so item 0 is flagged again and selectedIndex returns to 0.
        if (restoreOnDismiss)
        {
            selectItem(savedIndex);
            savedIndex = selectedIndex;
        }
        // Re-arm restoring for the next opening.
        restoreOnDismiss = true;
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor)
    {
        // Snapshot the current choice for a cancelled dismiss to return to.
        savedIndex = selectedIndex;
        super.showAsDropDown(anchor);
    }

    public class PriceAdapter extends BaseQuickAdapter<ConditionItem, BaseViewHolder>
    {
        /**
         * Selected rows use the app's main colour and other rows a fixed colour.
         */
        public int selectedColor = AppUtils.getColorCompat(R.color.mainColor);
        public int normalColor = 0xff080808;

        public PriceAdapter(@Nullable List<ConditionItem> data)
        {
            super(R.layout.rentalandsalescenter_price_pop_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ConditionItem item)
        {
            // Colour follows the item's own select flag, so selectItem must refresh the adapter
            // after changing flags.
            holder.setText(R.id.name, item.getName());
            TextView textView = holder.getView(R.id.name);
            if (item.isSelect())
            {
                textView.setTextColor(selectedColor);
            }
            else
            {
                textView.setTextColor(normalColor);
            }
        }
    }
}
