/*
 * Creates date and time pickers from the pickerview library, each shown in a PickerDialog whose
 * title and confirm colour are set after the picker is built. A selection is formatted with
 * SimpleDateFormat and passed to an OnDateSelectedListener together with the raw Date. The future
 * picker shares static state: it preselects the last date it returned and stores itself as the
 * current picker. The ranged pickers take an explicit current time instead.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import app.common.util.AppUtils;

import org.jaaksi.pickerview.widget.PickerView;

import top.torrovio.base.R;

public class DatePickerUtils {
    /**
     * Shared by every future picker. It starts at class-load time and is replaced by each date
     * chosen there, so the next future picker opens on that date.
     */
    public static long lastSelectedTime = System.currentTimeMillis();
    public static TimePicker currentPicker;

    public interface OnDateSelectedListener {
        void onDateSelected(TimePicker dialog, Date chooseDate, String value);
    }

    @SuppressLint("SimpleDateFormat")
    public static TimePicker createFutureDatePicker(Context appContext, final int viewTypeId, final String format, final String title, int futureYears, final OnDateSelectedListener listener) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, futureYears);
        long currentTime = calendar.getTime().getTime();

        TimePicker.Builder builder = new TimePicker.Builder(appContext, viewTypeId, (dialog, chooseDate) -> {
            // The pattern is built on each selection; an empty or null format falls back to a
            // year-month-day hour:minute pattern with Chinese unit characters.
            SimpleDateFormat sdf = new SimpleDateFormat(TextUtils.isEmpty(format) ? "yyyy年MM月dd日 HH:mm" : format);
            if (chooseDate != null) {
                listener.onDateSelected(dialog, chooseDate, sdf.format(chooseDate));
                //更新全局lastSelectedTime
                lastSelectedTime = chooseDate.getTime();
            }
        });
        builder.setRangDate(System.currentTimeMillis(), currentTime);
        builder.mInterceptor = (pickerView, mLParams) -> applyWheelStyle(appContext, pickerView, mLParams);
        PickerDialog dialog = new PickerDialog(appContext);
        builder.needDialog = true;
        builder.iPickerDialog = dialog;
        currentPicker = builder.create();
        PickerDialog pickerDialog = (PickerDialog) currentPicker.iPickerDialog;
        pickerDialog.titleView.setText(TextUtils.isEmpty(title) ? "请选择服务时间" : title);
        pickerDialog.confirmButton.setTextColor(appContext.getResources().getColor(R.color.mainColor));
        // Preselects the last date chosen in any future picker, or class-load time if none has
        // been chosen yet.
        currentPicker.updateSelectedDate(lastSelectedTime);
        currentPicker.reset();
        return currentPicker;
    }

    @SuppressLint("SimpleDateFormat")
    public static TimePicker createDatePicker(final Context appContext, final int viewTypeId, final String format, long minTime, long maxTime, long currentTime, final String title, final OnDateSelectedListener listener) {
        TimePicker.Builder builder = new TimePicker.Builder(appContext, viewTypeId, (dialog, chooseDate) -> {
            // Unlike the future picker, this has no default, so format must be a valid non-null
            // pattern.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            if (chooseDate != null) {
                listener.onDateSelected(dialog, chooseDate, sdf.format(chooseDate));
            }
        });
        builder.mEndDate = maxTime;
        // A max below the min collapses the range onto maxTime: a min of 2000 and a max of 1000
        // give a start and end of 1000.
        if (maxTime < minTime) {
            builder.mStartDate = maxTime;
        } else {
            builder.mStartDate = minTime;
        }
        builder.mInterceptor = (pickerView, mLParams) -> applyWheelStyleWithCirculation(appContext, pickerView, mLParams);
        PickerDialog dialog = new PickerDialog(appContext);
        builder.needDialog = true;
        builder.iPickerDialog = dialog;
        TimePicker news = builder.create();
        PickerDialog pickerDialog = (PickerDialog) news.iPickerDialog;
        pickerDialog.titleView.setText(title);
        pickerDialog.confirmButton.setTextColor(appContext.getResources().getColor(R.color.mainColor));
        // The caller's currentTime is preselected; this picker neither reads nor updates the
        // shared lastSelectedTime.
        news.updateSelectedDate(currentTime);
        news.reset();
        return news;
    }

    public static TimePicker createYearRangePicker(
            Context appContext, int yearRange, final int viewTypeId,
            final String title, final OnDateSelectedListener listener
    ) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Both bounds keep today's month, day and time of day, shifted yearRange years back and
        // forward, so a yearRange of 5 gives a ten-year span centred on now. On a leap day, the
        // lenient Calendar rolls a non-leap target year over to the first of March.
        calendar.set(currentYear - yearRange, currentMonth, currentDay);
        long minDate = calendar.getTime().getTime();
        calendar.set(currentYear + yearRange, currentMonth, currentDay);
        long maxDate = calendar.getTime().getTime();
        return createDatePicker(
                appContext,
                viewTypeId,
                "yyyy-MM-dd",
                minDate,
                maxDate,
                System.currentTimeMillis(),
                title,
                listener
        );
    }

    public static void applyWheelStyle(Context context, PickerView pickerView, LinearLayout.LayoutParams params) {
        // The wheel's tag is unboxed to int, so it must be a non-null Integer; wheel types 1, 2
        // and 4 scroll in a loop.
        int viewtypeId = (int) pickerView.getTag();
        if (viewtypeId == 1 || viewtypeId == 2 || viewtypeId == 4) pickerView.setIsCirculation(true);
        int color = AppUtils.getColorCompat(R.color.mainColor);
        pickerView.setColor(color, 0xFF080808);

        pickerView.setTextSize(16, 17);
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(context);
        decoration.mPaint.setColor(0xFFD8D8D8);
        pickerView.setCenterDecoration(decoration);
    }

    /**
     * Applies the same styling as applyWheelStyle and loops the same three wheel types.
     * createDatePicker uses this method, and the future picker uses the other one.
     */
    public static void applyWheelStyleWithCirculation(Context context, PickerView pickerView, LinearLayout.LayoutParams params) {
        int viewtypeId = (int) pickerView.getTag();
        if (viewtypeId == 1 || viewtypeId == 2 || viewtypeId == 4) pickerView.setIsCirculation(true);
        int color = AppUtils.getColorCompat(R.color.mainColor);
        pickerView.setColor(color, 0xFF080808);

        pickerView.setTextSize(16, 17);
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(context);
        decoration.mPaint.setColor(0xFFD8D8D8);
        pickerView.setCenterDecoration(decoration);
    }

}
