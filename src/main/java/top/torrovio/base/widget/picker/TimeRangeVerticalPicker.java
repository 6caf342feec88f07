/*
 * Stacks two read-only rows, start above end, with a 1px divider, and each row opens its own date
 * picker when tapped. setTimeRange, called directly or through setDateRange, stores the initial
 * times and builds the pickers with separate bounds for start and end, using the current
 * formatType and formatStr. A pick is checked against the other end only once that end's row shows
 * text. Accepted picks fill the row, close the dialog and report the range to SelectCallback, with
 * 0 for a start pick and 1 for an end pick.
 */
package top.torrovio.base.widget.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Calendar;
import java.util.Date;

import org.jaaksi.pickerview.picker.TimePicker;

import app.common.util.AppUtils;
import app.picker.DatePickerUtils;
import app.picker.PickerDialog;
import app.util.ToastUtils;

import top.torrovio.base.R;

public class TimeRangeVerticalPicker extends LinearLayout {
    public TimePicker startPicker;
    public TimePicker endPicker;
    public long startTime;
    public long endTime;
    /**
     * Pattern and type handed to the pickers. They are read only inside setTimeRange, so changing
     * them afterwards affects only pickers built later.
     */
    public String formatStr = "yyyy-MM-dd";
    public int formatType = 7;
    public SelectCallback selectCallback;
    public Context context;
    /**
     * Full width and 50dp high, shared by both rows.
     */
    public LayoutParams itemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(50));
    public AppCompatEditText startEditText;
    public AppCompatEditText endEditText;

    public TimeRangeVerticalPicker(Context context) {
        // Both shorter constructors chain to the three-argument one, passing null attributes and
        // style 0.
        this(context, null);
    }

    public TimeRangeVerticalPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRangeVerticalPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        startEditText = new AppCompatEditText(this.context);
        initEditText(startEditText, AppUtils.getStringById(R.string.foundation_start_time));

        addView(startEditText, itemLayoutParams);

        View view = new View(this.context);
        view.setBackgroundResource(R.color.foundation_color_F1F1F1);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        endEditText = new AppCompatEditText(this.context);
        initEditText(endEditText, AppUtils.getStringById(R.string.foundation_end_time));
        addView(endEditText, itemLayoutParams);

        // The rows act as buttons: they are not focusable, so a tap reaches this listener instead
        // of opening a keyboard. Before setTimeRange the pickers are null and taps do nothing.
        startEditText.setOnClickListener(v -> {
            if (null != startPicker) {
                startPicker.show();
            }
        });

        endEditText.setOnClickListener(v -> {
            if (null != endPicker) {
                endPicker.show();
            }
        });
    }

    /**
     * The start is compared with endTime only when the end row has text and endTime is nonzero.
     * setTimeRange stores times without filling the rows, so a start after the initial endTime is
     * accepted until the user has picked an end. A refused pick shows a toast and returns before
     * dismissing, leaving the dialog open.
     */
    public void onStartDateSelected(TimePicker pickerView, Date selected, String formattedTime) {
        if (!TextUtils.isEmpty(endEditText.getText().toString()) && endTime != 0 && selected.getTime() > endTime) {
            ToastUtils.showToast(AppUtils.getStringById(R.string.base_start_tips));
            return;
        }
        startEditText.setText(formattedTime);
        startTime = selected.getTime();
        ((PickerDialog) pickerView.iPickerDialog).dismiss();
        if (selectCallback != null) {
            selectCallback.onRangeChanged(startTime, endTime, 0);
        }
    }

    /**
     * Same rule reversed: an end before startTime is refused only once the start row shows text.
     */
    public void onEndDateSelected(TimePicker pickerView, Date selected, String formattedTime) {
        if (!TextUtils.isEmpty(startEditText.getText().toString()) && startTime != 0 && selected.getTime() < startTime) {
            ToastUtils.showToast(AppUtils.getStringById(R.string.base_end_tips));
            return;
        }
        endEditText.setText(formattedTime);
        endTime = selected.getTime();
        ((PickerDialog) pickerView.iPickerDialog).dismiss();
        if (selectCallback != null) {
            selectCallback.onRangeChanged(startTime, endTime, 1);
        }
    }

    /**
     * statMin and statMax bound the start picker, and endMin and endMax bound the end picker.
     * startTime and endTime become both the stored values and each picker's initial value. Pickers
     * from earlier calls are replaced.
     */
    public void setTimeRange(long statMin, long statMax, long endMin, long endMax, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.startPicker = DatePickerUtils.createDatePicker(getContext(), formatType, formatStr, statMin, statMax, this.startTime, "请选择", this::onStartDateSelected);
        this.endPicker = DatePickerUtils.createDatePicker(getContext(), formatType, formatStr, endMin, endMax, this.endTime, "请选择", this::onEndDateSelected);
    }

    /**
     * Makes an edit text into a tappable row: a hidden cursor and no focus, a hint shown until a
     * date is chosen, and a trailing icon.
     */
    public final void initEditText(AppCompatEditText editText, String hint) {
        editText.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_ffffff));
        editText.setCursorVisible(false);
        Drawable drawable = AppUtils.getDrawableCompat(R.drawable.foundation_jump);
        editText.setCompoundDrawables(null, null, drawable, null);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setHint(hint);
        editText.setPadding(AppUtils.dpToPx(15), 0, AppUtils.dpToPx(15), 0);
        editText.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_282828));
        editText.setHintTextColor(AppUtils.getColorCompat(R.color.foundation_color_8F8F8F));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    /**
     * Current time with seconds and milliseconds zeroed.
     */
    public final long getCurrentTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFormatStr() {
        return formatStr;
    }

    public int getFormatType() {
        return formatType;
    }

    public SelectCallback getSelectCallback() {
        return selectCallback;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Both pickers get the same bounds, value years either side of today. For value 1 in year Y,
     * the range is Y-1 to Y+1 on today's month and day at the current time of day. Both initial
     * values are the current minute, while the rows keep showing their hints.
     */
    public void setDateRange(int value) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year - value, month, day);
        long minTime = calendar.getTime().getTime();
        calendar.set(year + value, month, day);
        long maxTime = calendar.getTime().getTime();
        this.setTimeRange(minTime, maxTime, minTime, maxTime, this.getCurrentTimeMillis(), this.getCurrentTimeMillis());
    }

    /**
     * Updates only the field; the row text and the picker's initial value are unchanged.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFormatStr(String formatStr) {
        this.formatStr = formatStr;
    }

    public void setFormatType(int formatType) {
        this.formatType = formatType;
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    /**
     * type is 0 after an accepted start pick and 1 after an accepted end pick.
     */
    public interface SelectCallback {
        void onRangeChanged(long start, long end, int type);
    }
}
