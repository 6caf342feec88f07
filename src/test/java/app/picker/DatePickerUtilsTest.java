package app.picker;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jaaksi.pickerview.picker.TimePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatePickerUtilsTest {

    @Test
    public void confirmHandsOnTheShownDateInTheGivenFormat() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long current = format.parse("2024-05-06").getTime() + 3600_000L;
        Calendar min = Calendar.getInstance();
        min.setTime(format.parse("2020-01-01"));
        Calendar max = Calendar.getInstance();
        max.setTime(format.parse("2030-12-31"));
        String[] picked = new String[1];
        Date[] pickedDate = new Date[1];

        TimePicker picker = DatePickerUtils.createDatePicker(activity, 7, "yyyy-MM-dd", min.getTimeInMillis(),
                max.getTimeInMillis(), current, "请选择日期", (dialog, date, value) -> {
                    picked[0] = value;
                    pickedDate[0] = date;
                });
        picker.show();
        PickerDialog dialog = (PickerDialog) picker.iPickerDialog;
        assertTrue(dialog.isShowing());
        assertEquals("请选择日期", dialog.titleView.getText().toString());

        dialog.confirmButton.performClick();
        assertEquals("2024-05-06", picked[0]);
        assertEquals(format.parse("2024-05-06"), pickedDate[0]);

        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
    }
}
