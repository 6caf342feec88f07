package top.torrovio.base.widget.timeline;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.util.List;

import app.common.util.AppUtils;
import top.torrovio.base.R;

/**
 * The process log of a detail page, one step under another: the step's name, who handled it and
 * when, its comment and photos, and the replies and remarks added to it. The log beans of the
 * modules differ in type but share their getter names (getTaskName, getAuditUserName,
 * getAuditDateStr, getComment, getImageList, getReplyList, getRemarkList), which are read here.
 */
public class TimeLineView extends LinearLayout {

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the steps of the list, replacing those shown before; a null list shows none.
     */
    public void setList(@Nullable List<?> list) {
        // Cleared first, so a repeated call replaces the rows instead of adding to them.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (Object step : list) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(VERTICAL);
            // padding / 2 is integer division, so an odd pixel count rounds down.
            int padding = AppUtils.dpToPx(12);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            // The title row is always added; a bean without getTaskName shows it empty.
            row.addView(text(read(step, "getTaskName"), 15, Color.parseColor("#FF282828")));
            String who = join(read(step, "getAuditUserName"), read(step, "getAuditDateStr"));
            // The handler and comment rows are added only when they have text.
            if (!who.isEmpty()) {
                row.addView(text(who, 13, Color.parseColor("#FF999999")));
            }
            String comment = read(step, "getComment");
            if (!comment.isEmpty()) {
                row.addView(text(comment, 14, Color.parseColor("#FF666666")));
            }
            addImages(row, invoke(step, "getImageList"));
            addNotes(row, step, "getReplyList", getContext().getString(R.string.repairservice_say));
            addNotes(row, step, "getRemarkList", getContext().getString(R.string.repairservice_remark_text));
            addView(row);
        }
    }

    private void addImages(LinearLayout row, Object images) {
        // Anything but a non-empty List adds no strip, including a missing getter or a null value.
        if (!(images instanceof List) || ((List<?>) images).isEmpty()) {
            return;
        }
        LinearLayout strip = new LinearLayout(getContext());
        int size = AppUtils.dpToPx(64);
        // Entries load by String.valueOf, so a null entry is loaded as "null".
        for (Object url : (List<?>) images) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            // The margin follows every thumbnail, the last included.
            params.setMarginEnd(AppUtils.dpToPx(6));
            strip.addView(image, params);
            Glide.with(getContext()).load(String.valueOf(url)).into(image);
        }
        row.addView(strip);
    }

    private void addNotes(LinearLayout row, Object step, String getter, String label) {
        Object notes = invoke(step, getter);
        // A missing getter or a value that isn't a List adds no notes.
        if (!(notes instanceof List)) {
            return;
        }
        for (Object note : (List<?>) notes) {
            String content = read(note, "getContent");
            // getContent is used first; getMsg only when content is empty or missing, so either
            // kind of note fills the line.
            if (content.isEmpty()) {
                content = read(note, "getMsg");
            }
            String line = label + "：" + content;
            String by = join(read(note, "getName"), read(note, "getDate"));
            // Example: label L, content c, by "n  d" gives L：c（n  d）. The colon and brackets are
            // full width.
            row.addView(text(by.isEmpty() ? line : line + "（" + by + "）", 13, Color.parseColor("#FF008B58")));
        }
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        return view;
    }

    private static String join(String first, String second) {
        // Joined with two spaces; an empty part drops out with its separator, so ("", "x") gives
        // "x".
        if (first.isEmpty()) {
            return second;
        }
        return second.isEmpty() ? first : first + "  " + second;
    }

    private static String read(Object bean, String getter) {
        Object value = invoke(bean, getter);
        // Null becomes "", so callers test isEmpty with no null check.
        return value == null ? "" : String.valueOf(value);
    }

    private static Object invoke(Object bean, String getter) {
        if (bean == null) {
            return null;
        }
        try {
            // getMethod finds public methods only, inherited ones included; a getter that isn't
            // public reads as missing.
            Method method = bean.getClass().getMethod(getter);
            return method.invoke(bean);
        } catch (ReflectiveOperationException e) {
            // A missing getter or one that throws gives null, so the field shows empty instead of
            // crashing the view.
            return null;
        }
    }
}
