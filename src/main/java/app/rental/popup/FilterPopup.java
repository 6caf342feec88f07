/*
 * Shows a drop-down of filter groups, each drawn as a row of tappable labels with one selected,
 * and tracks the chosen index of each group. A tap writes the index straight into the group item
 * and into pendingPositions. showAsDropDown copies pending into savedPositions, so closing without
 * confirm or reload rolls every group back to the indexes it had when opened. Both position lists
 * are indexed like the adapter data, and the caller must fill them to its size before a show, tap,
 * reload or dismiss, or their set calls throw. getSelectedIdMap reads the final indexes out as
 * code-to-id pairs.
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

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import app.common.util.AppUtils;
import rental.dialogs.LabelClickListener;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.ConditionAll;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.widget.LabelLayout;

public class FilterPopup extends PopupWindow
{
    public RecyclerView recycleView;
    public FilterAdapter adapter;
    public Button confirmButton;
    public Button reloadButton;

    /**
     * Set true by confirm or reload and never cleared in this class, so a caller can check it
     * after the popup closes.
     */
    public boolean confirmed = false;
    /**
     * When true, dismiss rolls the selections back; confirm and reload clear it just before
     * dismissing, and dismiss sets it back to true so a later outside-touch dismissal restores
     * again.
     */
    public boolean restoreOnDismiss =  true;

    /**
     * Only getSelectedIdMap writes this, and only true, so it stays true once any group has been
     * read with an index above 0.
     */
    public boolean hasSelection = false;

    /**
     * Per-group index snapshot taken when the popup is shown; this is the state a cancelled
     * dismiss restores.
     */
    public LinkedList<Integer> savedPositions = new LinkedList<>();
    /**
     * Per-group index as picked in the open popup, updated by label taps.
     */
    public LinkedList<Integer> pendingPositions = new LinkedList<>();

    public FilterPopup(Context context)
    {
        View contentView = LayoutInflater.from(context).inflate(R.layout.rentalandsalescenter_filter_pop, null);
        recycleView = contentView.findViewById(R.id.recycle_view);
        reloadButton = contentView.findViewById(R.id.reload);
        confirmButton = contentView.findViewById(R.id.confirm);
        // Confirm keeps the picks as they stand: clearing restoreOnDismiss makes dismiss skip the
        // rollback.
        confirmButton.setOnClickListener(view ->
        {
            confirmed = true;
            restoreOnDismiss = false;
            dismiss();
        });
        // Reload resets every group to option 0 in the items and in both position lists, so the
        // reset survives this dismiss and the next show.
        reloadButton.setOnClickListener(view ->
        {
            confirmed = true;
            restoreOnDismiss = false;
            List<ConditionAll.CustomizeList> list = adapter.getData();
            for (int i = 0 ; i < list.size() ; ++ i)
            {
                list.get(i).setSelectPosition(0);
                savedPositions.set(i, 0);
                pendingPositions.set(i, 0);
            }
            adapter.notifyDataSetChanged();
            dismiss();
        });
        adapter = new FilterAdapter(new LinkedList<>());
        recycleView.setAdapter(adapter);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Outside touches close the popup through the overridden dismiss below, so they count as a
        // cancel.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(false);
    }

    /**
     * Builds a map in data order from each group's code to the id of its selected option, and
     * groups left at index 0 are included. Example: groups a and b at indexes 0 and 2 give {a: id
     * of option 0, b: id of option 2} and set hasSelection.
     */
    public HashMap<String, Integer> getSelectedIdMap()
    {
        HashMap<String, Integer> map = new LinkedHashMap<>();
        for (ConditionAll.CustomizeList list : adapter.getData())
        {
            int position = list.getSelectPosition();
            if (position > 0)
            {
                hasSelection = true;
            }
            // The stored index must lie inside paramList, or get throws.
            ConditionItem conditionItem = list.getParamList().get(position);
            map.put(list.getCode(), conditionItem.getId());
        }
        return map;
    }

    @Override
    public void dismiss()
    {
        // Not confirmed: write each saved index back into its group and into pendingPositions, so
        // the next show starts from the same state.
        if (restoreOnDismiss)
        {
            List<ConditionAll.CustomizeList> list = adapter.getData();
            for (int i = 0 ; i < list.size() ; ++ i)
            {
                int savedPosition = savedPositions.get(i);
                list.get(i).setSelectPosition(savedPosition);
                pendingPositions.set(i, savedPosition);
            }
            adapter.notifyDataSetChanged();
            for (int i = 0 ; i < pendingPositions.size() ; ++ i)
            {
                savedPositions.set(i, pendingPositions.get(i));
            }
        }
        // Re-arm restoring for the next opening, whatever path closed this one.
        restoreOnDismiss = true;
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor)
    {
        // Snapshot the current picks; these are what a cancelled dismiss returns to.
        for (int i = 0 ; i < pendingPositions.size() ; ++ i)
        {
            savedPositions.set(i, pendingPositions.get(i));
        }
        super.showAsDropDown(anchor);
    }

    public class FilterAdapter extends BaseQuickAdapter<ConditionAll.CustomizeList, BaseViewHolder>
    {
        public FilterAdapter(@Nullable List<ConditionAll.CustomizeList> data)
        {
            super(R.layout.rentalandsalescenter_filter_pop_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ConditionAll.CustomizeList item)
        {
            ((TextView)(holder.getView(R.id.title))).setText(item.getName());
            final LabelLayout labelLayout = holder.getView(R.id.lable);
            final LinkedList<ConditionItem> paramsList = item.getParamList();
            final LinkedList<String> labels = new LinkedList<>();
            for (ConditionItem conditionItem : paramsList)
            {
                labels.add(conditionItem.getName());
            }

            // The group's stored index decides which label gets the selected colour and
            // background.
            labelLayout.defaultSelect = item.getSelectPosition();
            // Holders are recycled, so the label row is cleared before the labels of this group
            // are added.
            labelLayout.removeAllViews();

            // init label.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every label shares one layout params with 2dp margins on all sides, plus 12dp
            // vertical and 22dp horizontal padding.
            int margin = AppUtils.dpToPx(2);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            lp.topMargin = margin;
            lp.bottomMargin = margin;

            int paddingV = AppUtils.dpToPx(12);
            int paddingH = AppUtils.dpToPx(22);
            for (int i = 0; i < labels.size(); i++)
            {
                String label = labels.get(i);
                TextView tv = new TextView(labelLayout.getContext());
                tv.setPadding(paddingH, paddingV, paddingH, paddingV);
                tv.setText(label);

                if (i != labelLayout.defaultSelect)
                {
                    tv.setTextColor(labelLayout.normalColor);
                    tv.setBackground(labelLayout.getResources().getDrawable(labelLayout.normalBackground));
                }
                else
                {
                    tv.setTextColor(labelLayout.selectedColor);
                    tv.setBackground(labelLayout.getResources().getDrawable(labelLayout.pressedBackground));
                }

                labelLayout.addView(tv, lp);

                // Each label carries its own index i, so the layout can report which one was
                // tapped.
                tv.setOnClickListener(new LabelClickListener(labelLayout, i));
            }

            labelLayout.setClickCall((posStr, labelStr) ->
            {
                // The second callback argument is parsed as the option index; a non-numeric value
                // makes parseInt throw NumberFormatException.
                int position = Integer.parseInt(labelStr);
                item.setSelectPosition((position));
                // Only the pending list changes here; savedPositions keeps the opening state until
                // the popup is shown again.
                pendingPositions.set(holder.getAdapterPosition(), position);
            });
        }
    }

}
