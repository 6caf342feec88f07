package top.torrovio.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.message.R;

/** A menu that slides up from the bottom: a list of actions (icon and text) and a cancel button. */
public class BottomMenuDialog extends Dialog {

    /** One action: its icon (which also tells the actions apart) and its text. */
    public static class MenuItem {
        /**
         * iconRes is the only field that tells actions apart.
         */
        public final int iconRes;
        public final String text;

        public MenuItem(int iconRes, String text) {
            this.iconRes = iconRes;
            this.text = text;
        }
    }

    public static class ItemAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
        public ItemAdapter(List<MenuItem> data) {
            super(R.layout.message_bottom_menu_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MenuItem item) {
            ImageView icon = helper.getView(R.id.icon);
            icon.setImageResource(item.iconRes);
            helper.setText(R.id.title, item.text);
        }
    }

    public RecyclerView typeList;

    public BottomMenuDialog(Context context) {
        super(context);
        // Must come before setContentView; Android refuses window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_bottom_menu_dialog);
        // Gets a layout manager here but no adapter; the caller sets an ItemAdapter.
        typeList = findViewById(R.id.type_list);
        typeList.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no action is reported.
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrapped height makes the menu sit across the
            // bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
