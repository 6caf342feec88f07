/*
 * A bottom sheet for picking one item per level, down to maxLevel levels. Each level has a tab in
 * a tab strip, and a single list shows the items of one level. Picking an item names the current
 * tab after it and removes the tabs after it. Below the last level, it adds a new empty tab and
 * tells the listener the item id and depth, so the caller can fill the next level's list. At the
 * last level, it shows the confirm button instead. Confirming joins the tab texts. The levels
 * lists are filled from outside the dialog.
 */
package rental.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import location.listeners.SelectListener;
import app.common.util.AppUtils;

import org.jaaksi.pickerview.dialog.IPickerDialog;

import org.jaaksi.pickerview.R;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

/**
 * 级联选择器
 */
public class CascadingPickerDialog extends Dialog implements IPickerDialog {

    public TextView titleView;
    public PagerSlidingTabStrip tabStrip;
    public TextView confirmButton;
    public TextView cancelButton;
    public RecyclerView recyclerView;
    public ConditionAdapter adapter;
    /**
     * One list of items per level, indexed by tab position. Three empty lists are created up
     * front, so levels.get works for tabs 0 to 2 before any data arrives.
     */
    public LinkedList<LinkedList<ConditionItem>> levels = new LinkedList<>();
    public SelectListener listener;
    /**
     * Number of levels. Choosing an item at this depth ends the picking and reveals the confirm
     * button.
     */
    public int maxLevel = 3;
    /**
     * Id of the item chosen at the last level. It stays 0 until a last-level item is tapped.
     */
    public int selectedId = 0;

    public CascadingPickerDialog(@NonNull Context context) {
        super(context, R.style.dialog_pickerview);
        levels.add(new LinkedList<>());
        levels.add(new LinkedList<>());
        levels.add(new LinkedList<>());
    }

    @Override
    public void showDialog() {
        show();
    }

    @Override
    public void onCreate(org.jaaksi.pickerview.picker.BasePicker picker) {
        // The library's default picker layout supplies the title, cancel and confirm views. The
        // tab strip, divider and list are added below them in that order.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_pickerview_default, null);
        cancelButton = rootView.findViewById(org.jaaksi.pickerview.R.id.btn_cancel);
        confirmButton = rootView.findViewById(org.jaaksi.pickerview.R.id.btn_confirm);
        titleView = rootView.findViewById(org.jaaksi.pickerview.R.id.tv_title);
        // The confirm button stays hidden until an item is chosen at the last level.
        confirmButton.setVisibility(View.GONE);
        confirmButton.setTextColor(AppUtils.getColorCompat(top.torrovio.foundation.R.color.mainColor));
        cancelButton.setOnClickListener(v -> dismiss());
        // The listener receives "confirm" and the tab texts joined with no separator. For example,
        // the tabs A, B and C give "ABC".
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // tabStrip is created later in this method, but this lambda only runs on click,
                // after the assignment.
                LinearLayout container = tabStrip.getTabsContainer();
                int count = container.getChildCount();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    TextView child = container.getChildAt(i).findViewById(top.torrovio.foundation.R.id.tv_content);
                    stringBuilder.append(child.getText().toString());
                }
                listener.onSelected("confirm", stringBuilder.toString());
            }
        });
        tabStrip = new PagerSlidingTabStrip(getContext());
        tabStrip.setLayoutWeight(0);
        tabStrip.setDrawLine(false);
        // The strip starts with one placeholder tab for the first level.
        tabStrip.setTabs(new String[]{"请选择"});
        // Tapping a tab shows that level's list and scrolls to its selected item. Index 0 is used
        // when no item in the list is selected.
        tabStrip.setOnTabClickListener(p -> {
            LinkedList<ConditionItem> list = levels.get(p);
            int position = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    position = i;
                    break;
                }
            }
            adapter.setNewData(levels.get(p));
            recyclerView.smoothScrollToPosition(position);
        });
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(49));
        tabLayoutParams.setMargins(AppUtils.dpToPx(16), 0, AppUtils.dpToPx(16), 0);
        tabStrip.setLayoutParams(tabLayoutParams);

        rootView.addView(tabStrip);

        View divider = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(1));
        divider.setBackgroundColor(0xFFD8D8D8);
        divider.setLayoutParams(layoutParams);
        rootView.addView(divider);
        rootView.setBackgroundColor(-1);

        recyclerView = new RecyclerView(getContext());
        LinearLayout.LayoutParams recyclerViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(300));
        recyclerView.setLayoutParams(recyclerViewLayoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConditionAdapter(new LinkedList<>());
        // Item tap handler. It trims the tabs, marks the tapped item as selected, names the
        // current tab after it, and then either opens the next level or ends the picking.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LinearLayout container = tabStrip.getTabsContainer();
            int currentPosition = tabStrip.getCurrentPosition();
            // currentPosition becomes the 1-based depth of the level just picked. For example, a
            // tap on tab 0 gives 1.
            ++currentPosition;
            if (currentPosition < container.getChildCount()) {
                // Picking again at an earlier level removes every later tab. For example, with
                // tabs 0 to 2 and a tap on tab 0, tabs 1 and 2 are removed.
                container.removeViews(currentPosition, container.getChildCount() - currentPosition);
            }
            // After trimming, count equals currentPosition, so count - 1 is the index of the tab
            // being picked on.
            int count = container.getChildCount();

            // Only one item per list stays selected, which the tab click handler relies on to find
            // the scroll position.
            for (Object data : this.adapter.getData()) {
                ((ConditionItem) data).setSelect(false);
            }

            ConditionItem item = (ConditionItem) this.adapter.getData().get(position);
            item.setSelect(true);

            TextView child = container.getChildAt(count - 1).findViewById(top.torrovio.foundation.R.id.tv_content);
            child.setText(item.getName());
            this.adapter.notifyDataSetChanged();
            // With maxLevel 3, a tap on tab 0 or tab 1 adds a new tab, while a tap on tab 2 gives
            // depth 3, which is not below 3, so the picking ends.
            if (currentPosition < maxLevel) {
                tabStrip.addTab(count, "请选择");
                tabStrip.setCurrentTab(count);
                tabStrip.selectTab(count, false);
                if (listener != null) {
                    // The listener gets the item id and the depth of the next level as strings,
                    // for example the id and "1" after a first-level pick.
                    listener.onSelected(String.valueOf(item.getId()), String.valueOf(currentPosition));
                }
                // The confirm button is hidden again when an earlier level is changed after the
                // picking had ended.
                confirmButton.setVisibility(View.GONE);
            } else {
                selectedId = item.getId();
                confirmButton.setVisibility(View.VISIBLE);
            }
        });
        recyclerView.setAdapter(adapter);
        rootView.addView(recyclerView);

        setCanceledOnTouchOutside(true);
        setContentView(rootView);

        Window window = getWindow();
        // Full-width and anchored to the bottom of the screen, with the picker library's
        // animation.
        if (null != window) {
            window.setWindowAnimations(org.jaaksi.pickerview.R.style.picker_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        if (listener != null) {
            // Sends id "0" and level "0" once the views exist, before any item is picked.
            listener.onSelected(String.valueOf(0), String.valueOf(0));
        }
    }

    /**
     * Shows each item's name, coloured with the main colour when the item is selected and
     * near-black otherwise.
     */
    public class ConditionAdapter extends BaseQuickAdapter {

        public ConditionAdapter(@Nullable List<ConditionItem> datas) {
            super(top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_area_item, datas);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            ConditionItem condition = (ConditionItem) item;
            TextView name = helper.getView(top.torrovio.rentalandsalescenter.R.id.name);
            name.setText(condition.getName());
            if (condition.isSelect()) {
                name.setTextColor(AppUtils.getColorCompat(top.torrovio.foundation.R.color.mainColor));
            } else {
                name.setTextColor(0xFF080808);
            }
        }
    }
}
