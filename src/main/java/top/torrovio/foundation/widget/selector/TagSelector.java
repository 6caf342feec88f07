/*
 * Horizontal white bar of two or three tappable text tags built from a list of SelectableItem,
 * acting as a single-choice switch. setItems must run first: it creates the tags, wires their
 * clicks to selectTag and selects the first item. selectTag returns the previous tag to its plain
 * look, gives the new one the selected background and white text, records its id and notifies the
 * listener. Selection is tracked by item id, not by position.
 */
package top.torrovio.foundation.widget.selector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.model.SelectableItem;

import top.torrovio.foundation.R;

/**
 * TagSelector目前只允许有两个或者三个实体项
 */
public class TagSelector extends LinearLayout {
    public AppCompatTextView leftTag;
    public AppCompatTextView middleTag;
    public AppCompatTextView rightTag;
    public List<SelectableItem> items;
    public int selectedId = 0;
    public Context context;
    public OnTagSelectListener listener;
    /**
     * False until setItems finishes, so the initial selectTag call runs even though its id already
     * equals selectedId.
     */
    public boolean ready = false;
    /**
     * One params object is shared by every tag, so a weight set on it applies to all of them.
     */
    public LayoutParams tagLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public TagSelector(Context context) {
        this(context, null);
    }

    public TagSelector(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TagSelector(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    private void setTextAttrs(AppCompatTextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setPadding(AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.mainColor));
    }

    public void setItems(List<SelectableItem> items, boolean weight, boolean hideMiddle) {
        // Fewer than two items shows a toast and builds nothing; beyond three, only the first
        // three are used.
        if (null == items || items.size() < 2) {
            ToastUtils.showToast("请检查传入的实体个数是2 或者 3个");
            return;
        }
        this.items = items;
        if (weight) {
            // Weight 1 on each tag splits the bar's width evenly among them.
            tagLayoutParams.weight = 1;
        }
        leftTag = new AppCompatTextView(context);
        setTextAttrs(leftTag);
        leftTag.setText(items.get(0).getName());
        leftTag.setBackgroundResource(R.drawable.foundation_left_corner);
        // Indices 0, 1 and 2 place the tags at the start of the bar, ahead of any children already
        // present.
        addView(leftTag, 0, tagLayoutParams);

        middleTag = new AppCompatTextView(context);
        setTextAttrs(middleTag);
        middleTag.setText(items.get(1).getName());
        middleTag.setBackgroundResource(R.drawable.foundation_middle_corner);
        addView(middleTag, 1, tagLayoutParams);

        if (items.size() > 2) {
            rightTag = new AppCompatTextView(context);
            setTextAttrs(rightTag);
            rightTag.setText(items.get(2).getName());
            rightTag.setBackgroundResource(R.drawable.foundation_right_corner);
            addView(rightTag, 2, tagLayoutParams);
        }

        // Clicks pass the item's id, not its position, to selectTag.
        leftTag.setOnClickListener(v -> selectTag(this.items.get(0).getId()));

        middleTag.setOnClickListener(v -> selectTag(this.items.get(1).getId()));

        if (items.size() > 2) {
            rightTag.setOnClickListener(v -> selectTag(this.items.get(2).getId()));
        }

        // With item ids 5, 7 and 9, selectedId becomes 5 and selectTag(5) styles the left tag as
        // selected, also notifying a listener already set.
        selectedId = this.items.get(0).getId();
        selectTag(selectedId);
        if (hideMiddle) {
            // The middle tag is only hidden; it stays in the bar and stays mapped to the second
            // item.
            middleTag.setVisibility(GONE);
        }
        ready = true;
    }

    public final void selectTag(int id) {
        // Once setup is done, re-selecting the current tag is ignored, so the listener fires only
        // on changes.
        if (id == selectedId && ready) {
            return;
        }
        // Any selectedId matching neither the first nor the second item is treated as the right
        // tag; the same rule picks the tag for the new id below.
        if (selectedId == items.get(0).getId()) {
            leftTag.setBackgroundResource(R.drawable.foundation_left_corner);
            leftTag.setTextColor(getResources().getColor(R.color.mainColor));
        } else if (selectedId == items.get(1).getId()) {
            middleTag.setBackgroundResource(R.drawable.foundation_middle_corner);
            middleTag.setTextColor(getResources().getColor(R.color.mainColor));
        } else {
            rightTag.setBackgroundResource(R.drawable.foundation_right_corner);
            rightTag.setTextColor(getResources().getColor(R.color.mainColor));
        }

        if (id == items.get(0).getId()) {
            leftTag.setBackgroundResource(R.drawable.foundation_left_corner_selected);
            leftTag.setTextColor(getResources().getColor(R.color.foundation_color_ffffff));
        } else if (id == items.get(1).getId()) {
            middleTag.setBackgroundResource(R.drawable.foundation_middle_corner_selected);
            middleTag.setTextColor(getResources().getColor(R.color.foundation_color_ffffff));
        } else {
            rightTag.setBackgroundResource(R.drawable.foundation_right_corner_selected);
            rightTag.setTextColor(getResources().getColor(R.color.foundation_color_ffffff));
        }

        selectedId = id;
        if (null != listener) {
            listener.onSelect(selectedId);
        }
    }

    /**
     * 获取被选择的tag Id
     */
    public int getLastSelectedId() {
        return selectedId;
    }

    public OnTagSelectListener getListener() {
        return listener;
    }

    public SelectableItem getSelectedItem() {
        // Linear scan by id; with duplicate ids the first match wins, and null is returned if none
        // matches.
        for (SelectableItem si : items) {
            if (si.getId() == selectedId) {
                return si;
            }
        }
        return null;
    }

    public void setListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTagSelectListener {
        public void onSelect(int id);
    }
}
