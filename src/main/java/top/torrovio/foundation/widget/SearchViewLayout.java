package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Timer;

import app.common.util.AppUtils;
import app.dialog.KeyboardShowTask;
import app.dialog.SearchTextWatcher;
import top.torrovio.foundation.R;

/**
 * A search box that reports every edit as a trimmed keyword to its listener; showKeyboard()
 * focuses it and brings the keyboard up a moment later.
 */
public class SearchViewLayout extends LinearLayout {

    public final EditText searchEdit;
    public String keyword = "";
    /**
     * Stays null until setListener is called.
     */
    public OnSearchListener listener;

    public SearchViewLayout(Context context) {
        this(context, null);
    }

    public SearchViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = AppUtils.dpToPx(10);
        setPadding(padding, 0, padding, 0);
        searchEdit = new EditText(context);
        searchEdit.setBackground(null);
        // Single line, so Enter does not add a line break to the keyword.
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setTextSize(14);
        searchEdit.setHint("搜索");
        searchEdit.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_282828));
        // Width 0 with weight 1 gives the field all the width left after the padding.
        addView(searchEdit, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    public void setListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public void showKeyboard() {
        searchEdit.requestFocus();
        // Each call starts a new Timer and its thread; the task runs 200 ms later, after the focus
        // request above.
        new Timer().schedule(new KeyboardShowTask(this, getContext()), 200);
    }

    public interface OnSearchListener {
        void onSearch(String keyword);
    }
}
