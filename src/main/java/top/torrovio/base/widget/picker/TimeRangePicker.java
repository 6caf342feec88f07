/*
 * Builds a horizontal bar of two equal-width date labels split by a thin divider, each opening its
 * own date picker when tapped. setDateRange must run first: it sets both times to the current
 * minute, shows them as text and creates the pickers, whose selection callbacks write back into
 * startTime and endTime. Each pick is checked against the other end of the range. Accepted picks
 * update the label, close the dialog and report the pair through SelectCallback.
 */
package top.torrovio.base.widget.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;

import org.jaaksi.pickerview.picker.TimePicker;

import app.common.util.AppUtils;
import app.picker.DatePickerUtils;
import app.picker.PickerDialog;
import app.util.DateUtils;
import app.util.ToastUtils;

import top.torrovio.base.R;
import top.torrovio.foundation.widget.RightDrawableCenterTextView;

public class TimeRangePicker extends LinearLayout {

    public TimePicker startPicker;
    public TimePicker endPicker;
    /**
     * Epoch milliseconds of each end of the range; the selection checks treat 0 as not set.
     */
    public long startTime;
    public long endTime;
    public RightDrawableCenterTextView startTextView;
    public RightDrawableCenterTextView endTextView;
    public SelectCallback selectCallback;

    public TimeRangePicker(Context context) {
        super(context);
        initView();
    }

    public TimeRangePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Truncates now to the whole minute by zeroing seconds and milliseconds, so a fresh range has
     * equal start and end.
     */
    public final long getCurrentTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    public final void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.foundation_bottom_border);
        Drawable drawable = AppUtils.getDrawableCompat(R.drawable.foundation_select_down);
        int size = AppUtils.dpToPx(10);
        //设置图片大小
        drawable.setBounds(0, 0, size, size);
        // One params object with width 0 and weight 1 is shared by both labels, so they split the
        // width left beside the 1px divider equally.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

        startTextView = new RightDrawableCenterTextView(getContext());
        startTextView.setTextSize(14);
        startTextView.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_282828));
        startTextView.setCompoundDrawablePadding(AppUtils.dpToPx(2));
        startTextView.setCompoundDrawables(null, null, drawable, null);
        startTextView.setLayoutParams(layoutParams);
        addView(startTextView);

        View view = new View(getContext());
        LayoutParams viewParams = new LayoutParams(1, AppUtils.dpToPx(32));
        view.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_DDDDDD));
        view.setLayoutParams(viewParams);
        addView(view);

        endTextView = new RightDrawableCenterTextView(getContext());
        endTextView.setTextSize(14);
        endTextView.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_282828));
        endTextView.setCompoundDrawablePadding(AppUtils.dpToPx(2));
        endTextView.setCompoundDrawables(null, null, drawable, null);
        endTextView.setLayoutParams(layoutParams);
        addView(endTextView);

        // Until setDateRange has run the pickers are null, so taps do nothing.
        startTextView.setOnClickListener(v -> {
            if (null != startPicker) {
                startPicker.show();
            }
        });

        endTextView.setOnClickListener(v -> {
            if (null != endPicker) {
                endPicker.show();
            }
        });
    }

    /**
     * A start later than a set end is refused with a toast, and the method returns before
     * dismissing, so the dialog stays open for another pick. For example, end 1000 with selected
     * 2000 is refused, while end 0 accepts any start. The cast below requires the picker's dialog
     * to be a PickerDialog.
     */
    public void onStartDateSelected(TimePicker pickerView, Date selected, String formattedTime) {
        if (endTime != 0 && selected.getTime() > endTime) {
            ToastUtils.showToast(AppUtils.getStringById(R.string.base_start_tips));
            return;
        }
        startTextView.setText(formattedTime);
        startTime = selected.getTime();
        ((PickerDialog) pickerView.iPickerDialog).dismiss();
        if (selectCallback != null) {
            selectCallback.onRangeChanged(startTime, endTime);
        }
    }

    /**
     * Mirror of the start check: an end earlier than a nonzero start is refused and its dialog
     * stays open.
     */
    public void onEndDateSelected(TimePicker pickerView, Date selected, String formattedTime) {
        if (startTime != 0 && selected.getTime() < startTime) {
            ToastUtils.showToast(AppUtils.getStringById(R.string.base_end_tips));
            return;
        }
        endTextView.setText(formattedTime);
        endTime = selected.getTime();
        ((PickerDialog) pickerView.iPickerDialog).dismiss();
        if (selectCallback != null) {
            selectCallback.onRangeChanged(startTime, endTime);
        }
    }

    public long getEndTime() {
        return endTime;
    }

    public SelectCallback getSelectCallback() {
        return selectCallback;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Both pickers allow value years either side of today. For value 2 in year Y, the bounds are
     * Y-2 and Y+2 on today's month and day. They keep the current time of day, because only year,
     * month and day are set. Both labels and both initial picker values become the current minute.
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
        long start = this.getCurrentTimeMillis();
        long end = this.getCurrentTimeMillis();
        startTextView.setText(DateUtils.formatMillis(start, "yyyy-MM-dd"));
        endTextView.setText(DateUtils.formatMillis(end, "yyyy-MM-dd"));
        this.startTime = start;
        this.endTime = end;

        // Every call creates new pickers that replace any earlier ones.
        this.startPicker = DatePickerUtils.createDatePicker(getContext(), 7, "yyyy-MM-dd", minTime, maxTime, this.startTime, "请选择", this::onStartDateSelected);
        this.endPicker = DatePickerUtils.createDatePicker(getContext(), 7, "yyyy-MM-dd", minTime, maxTime, this.endTime, "请选择", this::onEndDateSelected);
    }

    /**
     * Changes only the stored value; the label text and the picker's initial value stay as they
     * were.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Gets the whole range after every accepted pick. Either value can be 0 if it was set to 0
     * through a setter.
     */
    public interface SelectCallback {
        void onRangeChanged(long start, long end);
    }
}
