/*
 * A bottom-sheet dialog that lists text choices above a cancel row. setItems builds the rows into
 * one vertical container and sets it as content. Tapping a choice reports its index to listener
 * and closes the dialog; tapping cancel only closes it. The public style fields are read while
 * setItems runs, so they must be changed before calling it.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

public class BottomChooseView extends BottomSheetDialog {

    /**
     * Text of the final row, which closes the dialog without calling the listener.
     */
    public String cancelText = "取消";
    public OnItemClickListener listener;

    /**
     * Converted to pixels when the dialog object is created; createItemView reads itemHeight on
     * each call.
     */
    public int itemHeight = AppUtils.dpToPx(55);
    public int dividerHeight = AppUtils.dpToPx(1);
    public int gapHeight = AppUtils.dpToPx(5);
    public float textSize = 16;
    public int textColor = Color.parseColor("#080808");
    public int dividerColor = Color.parseColor("#D8D8D8");
    public int gapColor = Color.parseColor("#F4F4F4");

    public LinearLayout container;

    public BottomChooseView(@NonNull Context context) {
        super(context);
        // The container is not shown until setItems passes it to setContentView.
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * For example, ["A", "B"] produces A, a divider, B, a gap strip and then the cancel row. Each
     * call appends to the same container.
     */
    public void setItems(List<String> items) {

        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            container.addView(createItemView(textSize, textColor, items.get(i), index));
            // The last choice is followed by a gap strip instead of a divider, setting the cancel
            // row apart. An empty list skips the loop and leaves only the cancel row.
            if (i == items.size() - 1) {
                container.addView(createGap(gapHeight, gapColor));
            } else {
                container.addView(createDivider(dividerHeight, dividerColor));
            }
        }
        // An index of -1 marks the cancel row.
        container.addView(createItemView(textSize, textColor, cancelText, -1));
        setContentView(container);
    }


    private View createDivider(int height, int color) {
        View view = new View(getContext());
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    /**
     * Has the same body as createDivider; only the height and color the caller passes differ.
     */
    private View createGap(int height, int color) {
        View view = new View(getContext());
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    public final TextView createItemView(float size, int color, String content, final int index) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        textView.setText(content);
        textView.setTextSize(size);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(color);
        textView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The cancel row (-1) and a null listener both skip the callback.
                if (-1 != index) {
                    if (null != listener) {
                        listener.onItemClick(index);
                    }
                }
                // Every tap closes the dialog, after the listener if one ran.
                BottomChooseView.this.dismiss();
            }
        });
        return textView;
    }


    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
