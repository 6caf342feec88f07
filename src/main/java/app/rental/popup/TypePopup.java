/*
 * Shows a multi-choice list of type options with a separate no-limit entry that stands for
 * choosing none. Item taps toggle each option's flag and track flagged positions in
 * selectedPositions. The no-limit entry clears all flags and is highlighted whenever nothing is
 * picked. showAsDropDown copies selectedPositions into savedSelection, and a dismiss without
 * confirm rebuilds the flags from that snapshot. getSelectedIds turns the flags into ids and a
 * comma-joined name string, falling back to defaultId.
 */
package app.rental.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import app.common.util.AppUtils;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

public class TypePopup extends PopupWindow
{
    public RecyclerView recycleView;
    public TypeAdapter adapter;
    public Button confirmButton;
    public TextView noLimitView;

    public int selectedColor = AppUtils.getColorCompat(R.color.mainColor);
    public int normalColor = 0xff080808;
    /**
     * Id returned by getSelectedIds when no option is flagged.
     */
    public int defaultId = 0;
    public boolean confirmed = false;
    public boolean restoreOnDismiss =  true;
    /**
     * Positions flagged when the popup was last shown; a cancelled dismiss restores these. TreeSet
     * keeps them in ascending order.
     */
    public TreeSet<Integer> savedSelection = new TreeSet<>();
    public TreeSet<Integer> selectedPositions = new TreeSet<>();
    /**
     * Filled by getSelectedIds, with each name followed by a comma.
     */
    public StringBuilder selectedNames = new StringBuilder();

    public TypePopup(Context context)
    {
        View contentView = LayoutInflater.from(context).inflate(R.layout.rentalandsalescenter_type_pop, null);
        recycleView = contentView.findViewById(R.id.recycle_view);
        confirmButton = contentView.findViewById(R.id.confirm);
        noLimitView = contentView.findViewById(R.id.no_limit);
        confirmButton.setOnClickListener(view ->
        {
            confirmed = true;
            restoreOnDismiss = false;
            dismiss();
        });
        // No-limit also empties savedSelection, so closing without confirm afterwards keeps the
        // empty choice rather than restoring the earlier picks.
        noLimitView.setOnClickListener(view ->
        {
            setNoLimitSelected(true);
            for (ConditionItem item : adapter.getData())
            {
                item.setSelect(false);
            }
            savedSelection.clear();
            selectedPositions.clear();
            adapter.notifyDataSetChanged();
        });
        adapter = new TypeAdapter(new LinkedList<>());
        recycleView.setAdapter(adapter);
        // Any item tap first unhighlights no-limit; toggleItem lights it again if the tap left
        // nothing flagged.
        adapter.setOnItemClickListener((adapter1, view, position) ->
        {
            setNoLimitSelected(false);
            toggleItem(position);
        });
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(false);
    }

    public final void setNoLimitSelected(boolean selected)
    {
        if (!selected)
        {
            noLimitView.setTextColor(normalColor);
        }
        else
        {
            noLimitView.setTextColor(selectedColor);
        }
    }

    /**
     * Rebuilds selectedNames on each call. Example: options A (id 3) and B (id 5) flagged give [3,
     * 5] and names "A,B,"; with none flagged the result is [defaultId] and the names are " ,".
     */
    public LinkedList<Integer> getSelectedIds()
    {
        selectedNames.delete(0, selectedNames.length());

        LinkedList<Integer> list = new LinkedList<>();
        for (ConditionItem item : adapter.getData())
        {
            if (item.isSelect())
            {
                list.add(item.getId());
                selectedNames.append(item.getName());
                selectedNames.append(",");
            }
        }
        if (list.size() <= 0)
        {
            list.add(defaultId);
            selectedNames.append(" ");
            selectedNames.append(",");
        }
        return list;
    }

    /**
     * Flips one option and keeps selectedPositions in step; only that row is redrawn.
     */
    public final void toggleItem(int position)
    {
        List<ConditionItem> data = adapter.getData();
        ConditionItem item = data.get(position);
        item.setSelect(!data.get(position).isSelect());
        if (item.isSelect())
        {
            selectedPositions.add(position);
        }
        else
        {
            // TreeSet has no remove by index, so position is boxed and removed as a value.
            selectedPositions.remove(position);
        }
        adapter.notifyItemChanged(position);
        // Any remaining flag ends the method; only an empty selection switches no-limit on.
        for (ConditionItem item1 : data)
        {
            if (item1.isSelect())
            {
                return;
            }
        }
        setNoLimitSelected(true);
    }

    @Override
    public void dismiss()
    {
        // Cancelled: each option is flagged exactly when its position is in the snapshot,
        // selectedPositions is rebuilt to match, and no-limit is lit only if nothing was restored.
        // Example: opened with {1}, tapped 2, closed outside, gives {1} again.
        if (restoreOnDismiss)
        {
            List<ConditionItem> data = adapter.getData();
            boolean restored = true;
            for (int i = 0 ; i < data.size() ; ++ i)
            {
                ConditionItem item = data.get(i);
                item.setSelect(savedSelection.contains(i));
                if (item.isSelect())
                {
                    selectedPositions.add(i);
                    restored = false;
                }
                else
                {
                    selectedPositions.remove(i);
                }
            }
            adapter.notifyDataSetChanged();
            setNoLimitSelected(restored);
            savedSelection.clear();
            savedSelection.addAll(selectedPositions);
        }
        // Re-arm restoring for the next opening.
        restoreOnDismiss = true;
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor)
    {
        // Snapshot the current picks for a cancelled dismiss to return to.
        savedSelection.clear();
        savedSelection.addAll(selectedPositions);
        super.showAsDropDown(anchor);
    }

    public class TypeAdapter extends BaseQuickAdapter<ConditionItem, BaseViewHolder>
    {
        public TypeAdapter(@Nullable List<ConditionItem> data)
        {
            super(R.layout.rentalandsalescenter_type_pop_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ConditionItem item)
        {
            TextView textView = holder.getView(R.id.name);
            textView.setText(item.getName());
            ImageView imageView = holder.getView(R.id.rentalandsalescenter_imageview3);
            // Flagged rows get the selected colour and the choice image, other rows the normal
            // pair.
            if (item.isSelect())
            {
                textView.setTextColor(selectedColor);
                imageView.setBackgroundResource(R.drawable.rentalandsalescenter_choice);
            }
            else
            {
                textView.setTextColor(normalColor);
                imageView.setBackgroundResource(R.drawable.rentalandsalescenter_no_choice);
            }
        }
    }
}
