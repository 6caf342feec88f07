// Stand-in for jaaksi pickerview's TimePicker, under its own name (the library is not served):
// one wheel per part the type names (1 year, 2 month, 4 day, 8 hour, 16 minute; each wheel tagged
// with its part), between a first and a last time. Turning a wheel narrows the others to what
// stays in range; updateSelectedDate(time) and reset() set the wheels to a time; confirm tells the
// callback the chosen Date. Built through TimePicker.Builder.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePicker extends BasePicker implements BasePickerView.OnSelectedListener, BasePickerView.Formatter {

    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;
    private static final int[] PARTS = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    /** Told the chosen time when it is confirmed. */
    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final List<Integer> columnParts = new ArrayList<>();

    TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    /** Sets the time the wheels are to show (kept within the range); reset() shows it. */
    public void updateSelectedDate(long time) {
        selected.setTimeInMillis(time);
        clamp();
    }

    /** Sets the wheels to the time set last. */
    public void reset() {
        refresh();
    }

    private Date getSelectedDate() {
        return truncated(selected).getTime();
    }

    @Override
    public void onConfirm() {
        if (listener != null) {
            listener.onTimeSelect(this, getSelectedDate());
        }
    }

    @Override
    public void onSelected(BasePickerView<?> pickerView, int position) {
        // Reads every wheel, day last so a shorter month cuts it down, then narrows the rest.
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int k = 0; k < pickerViews.size(); k++) {
            Object value = pickerViews.get(k).getSelectedItem();
            if (value == null) {
                continue;
            }
            int part = columnParts.get(k);
            int v = (Integer) value;
            if (part == TYPE_DAY) {
                day = v;
            } else {
                selected.set(fieldOf(part), part == TYPE_MONTH ? v - 1 : v);
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
        refresh();
    }

    @Override
    public CharSequence format(BasePickerView<?> pickerView, int position, CharSequence text) {
        if (mFormatter != null) {
            return mFormatter.format(pickerView, position, text);
        }
        int part = (Integer) pickerView.getTag();
        int value = Integer.parseInt(text.toString());
        switch (part) {
            case TYPE_YEAR:
                return value + "年";
            case TYPE_MONTH:
                return String.format(Locale.CHINA, "%02d月", value);
            case TYPE_DAY:
                return String.format(Locale.CHINA, "%02d日", value);
            case TYPE_HOUR:
                return String.format(Locale.CHINA, "%02d时", value);
            default:
                return String.format(Locale.CHINA, "%02d分", value);
        }
    }

    private void build() {
        initPickerView();
        for (int part : PARTS) {
            if ((type & part) != 0) {
                columnParts.add(part);
                BasePickerView view = createPickerView(part, 1.0F);
                view.setOnSelectedListener(this);
                view.setFormatter(this);
            }
        }
        mHierarchy = columnParts.size();
        clamp();
        refresh();
    }

    /** Keeps the selected time between the first and the last. */
    private void clamp() {
        Calendar time = truncated(selected);
        if (time.before(truncated(min))) {
            selected.setTimeInMillis(min.getTimeInMillis());
        } else if (time.after(truncated(max))) {
            selected.setTimeInMillis(max.getTimeInMillis());
        }
    }

    /** Gives each wheel the values still in range for the parts before it, and selects the time. */
    private void refresh() {
        for (int k = 0; k < pickerViews.size(); k++) {
            int part = columnParts.get(k);
            int field = fieldOf(part);
            boolean atMin = sameUpTo(selected, min, part);
            boolean atMax = sameUpTo(selected, max, part);
            int low = atMin ? min.get(field) : selected.getActualMinimum(field);
            int high = atMax ? max.get(field) : selected.getActualMaximum(field);
            if (part == TYPE_YEAR) {
                low = min.get(Calendar.YEAR);
                high = max.get(Calendar.YEAR);
            }
            int shift = part == TYPE_MONTH ? 1 : 0;
            List<Integer> values = new ArrayList<>();
            for (int v = low; v <= high; v++) {
                values.add(v + shift);
            }
            PickerView<Object> view = pickerViews.get(k);
            view.setItems(values);
            view.setSelectedPosition(Math.max(0, selected.get(field) - low));
        }
    }

    /** Whether a and b agree in every part before this one. */
    private static boolean sameUpTo(Calendar a, Calendar b, int part) {
        for (int k = 0; k < PARTS.length && PARTS[k] != part; k++) {
            if (a.get(FIELDS[k]) != b.get(FIELDS[k])) {
                return false;
            }
        }
        return true;
    }

    /** The selected time with the parts this picker does not show set to their first value. */
    private Calendar truncated(Calendar time) {
        Calendar copy = (Calendar) time.clone();
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        if (time != selected) {
            return copy;
        }
        if ((type & TYPE_MINUTE) == 0) {
            copy.set(Calendar.MINUTE, 0);
        }
        if ((type & TYPE_HOUR) == 0) {
            copy.set(Calendar.HOUR_OF_DAY, 0);
        }
        if ((type & TYPE_DAY) == 0) {
            copy.set(Calendar.DAY_OF_MONTH, 1);
        }
        if ((type & TYPE_MONTH) == 0) {
            copy.set(Calendar.MONTH, Calendar.JANUARY);
        }
        return copy;
    }

    private static int fieldOf(int part) {
        for (int k = 0; k < PARTS.length; k++) {
            if (PARTS[k] == part) {
                return FIELDS[k];
            }
        }
        throw new IllegalArgumentException("part " + part);
    }

    /**
     * Builds a time picker: mStartDate and mEndDate are the first and last time (ms; 0 keeps the
     * default, from 1970 to a hundred years ahead), mInterceptor styles each wheel, needDialog (the
     * default) asks for a dialog: iPickerDialog, or the default one when iPickerDialog is not set.
     */
    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        public long mStartDate;
        public long mEndDate;
        public Interceptor mInterceptor;
        public boolean needDialog = true;
        public IPickerDialog iPickerDialog;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        /** Sets the first and the last time. */
        public Builder setRangDate(long first, long last) {
            mStartDate = first;
            mEndDate = last;
            return this;
        }

        public TimePicker create() {
            TimePicker picker = new TimePicker(context, type, listener);
            picker.min.setTimeInMillis(mStartDate);
            if (mEndDate > 0) {
                picker.max.setTimeInMillis(mEndDate);
            } else {
                picker.max.add(Calendar.YEAR, 100);
            }
            if (picker.max.before(picker.min)) {
                picker.max.setTimeInMillis(picker.min.getTimeInMillis());
            }
            picker.needDialog = needDialog;
            picker.iPickerDialog = iPickerDialog;
            picker.mInterceptor = mInterceptor;
            picker.build();
            return picker;
        }
    }
}
