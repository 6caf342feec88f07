/*
 * A bottom sheet with a four-column grid of items that can each be toggled on and off. setItems
 * fills the grid. Confirming closes the sheet and passes the ConfirmListener both the full item
 * list and the selected items, in grid order. The views and adapter are only created in onCreate,
 * so setItems needs onCreate to have run first.
 */
package rental.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

public class GridFilterDialog extends org.jaaksi.pickerview.dialog.DefaultPickerDialog {

    public TextView titleView;
    public TextView confirmButton;
    public TextView cancelButton;
    public RecyclerView recyclerView;
    public GridConditionAdapter adapter;
    /**
     * Receives the result of confirm; when it is null, confirming only closes the sheet.
     */
    public ConfirmListener callback;

    public GridFilterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void showDialog() {
        show();
    }

    @Override
    public void onCreate(org.jaaksi.pickerview.picker.BasePicker picker) {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new GridConditionAdapter(new LinkedList<>());
        // The lambda's own adapter parameter hides the field, so this.adapter is used to reach the
        // field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ConditionItem item = (ConditionItem) this.adapter.getData().get(position);
            // Each tap flips the item's selection, so any number of items can be selected, and
            // only that cell is redrawn.
            item.setSelect(!item.isSelect());
            this.adapter.notifyItemChanged(position);
        });
        int space = AppUtils.dpToPx(20);
        int bottomSpace = AppUtils.dpToPx(50);
        // Leaves 20 dp on the left and right and 50 dp above and below the grid.
        recyclerView.setPadding(space, bottomSpace, space, bottomSpace);
        recyclerView.setAdapter(adapter);
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_pickerview_default, null);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        titleView = rootView.findViewById(R.id.tv_title);
        cancelButton.setOnClickListener(v -> dismiss());
        // The sheet is dismissed before the callback runs.
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                // For example, with items A, B and C and only B selected, the callback gets [A, B,
                // C] and [B].
                List<ConditionItem> items = adapter.getData();
                LinkedList<ConditionItem> selects = new LinkedList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect()) {
                        selects.add(items.get(i));
                    }
                }
                callback.onConfirm(items, selects);
            }
        });

        rootView.addView(recyclerView);
        // -1 is the colour int with every channel set, which is opaque white.
        rootView.setBackgroundColor(-1);

        setCanceledOnTouchOutside(true);
        setContentView(rootView);

        Window window = getWindow();
        if (null != window) {
            // Full-width and anchored to the bottom of the screen, with the picker animation.
            window.setWindowAnimations(R.style.picker_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Selected cells get the main colour and the pressed background; other cells get near-black
     * text and the normal background.
     */
    public class GridConditionAdapter extends BaseQuickAdapter {

        public GridConditionAdapter(@Nullable List<ConditionItem> datas) {
            super(R.layout.rentalandsalescenter_base_footer_item, datas);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            ConditionItem condition = (ConditionItem) item;
            TextView name = helper.getView(R.id.name);
            name.setText(condition.getName());
            if (condition.isSelect()) {
                name.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
                name.setBackgroundResource(R.drawable.rentalandsalescenter_pressed);
            } else {
                name.setTextColor(0xFF080808);
                name.setBackgroundResource(R.drawable.rentalandsalescenter_normal);
            }
        }
    }

    /**
     * Replaces the grid's data; adapter is null until onCreate has run.
     */
    public void setItems(List<ConditionItem> items) {
        // An empty list returns early, so the grid keeps the items it already shows.
        if (AppUtils.isListEmpty(items)) {
            return;
        }
        adapter.setNewData(items);
    }

    /**
     * Receives every item and the selected subset when the user confirms.
     */
    public interface ConfirmListener {
        void onConfirm(List<ConditionItem> data, List<ConditionItem> selects);
    }
}
