package app.picker;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.jaaksi.pickerview.widget.BasePickerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import org.jaaksi.pickerview.picker.TimePicker;
import top.torrovio.foundation.utils.BaseContentProvider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatePickerWheelTest {

    private static long time(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /** Drags the wheel up by one row, as a finger would. */
    private static void turnOneRowUp(View wheel) {
        float row = wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 2 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 2 * row, 0));
    }

    private static Activity activity() {
        Robolectric.setupContentProvider(BaseContentProvider.class);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void turningTheDayWheelChangesTheConfirmedDate() {
        String[] chosen = new String[1];
        TimePicker picker = DatePickerUtils.createDatePicker(activity(), 7, "yyyy-MM-dd",
                time(2024, 1, 1), time(2024, 12, 31), time(2024, 3, 15), "选择日期",
                (dialog, date, value) -> chosen[0] = value);
        picker.show();
        shadowOf(getMainLooper()).idle();

        BasePickerView dayWheel = (BasePickerView) picker.mPickerContainer.getChildAt(2);
        assertTrue(dayWheel.getHeight() > 0);
        turnOneRowUp(dayWheel);
        ((PickerDialog) picker.iPickerDialog).confirmButton.performClick();

        assertEquals("2024-03-16", chosen[0]);
    }

    @Test
    public void reversedBoundsLeaveOnlyTheLaterOne() {
        String[] chosen = new String[1];
        TimePicker picker = DatePickerUtils.createDatePicker(activity(), 7, "yyyy-MM-dd",
                time(2025, 6, 1), time(2024, 6, 1), time(2025, 1, 1), "选择日期",
                (dialog, date, value) -> chosen[0] = value);
        picker.show();
        shadowOf(getMainLooper()).idle();

        ((PickerDialog) picker.iPickerDialog).confirmButton.performClick();

        assertEquals("2024-06-01", chosen[0]);
    }
}
