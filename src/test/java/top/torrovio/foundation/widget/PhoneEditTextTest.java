package top.torrovio.foundation.widget;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * A phone field that shows the number grouped but hands back digits only.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneEditTextTest {

    @Test
    public void aNumberIsShownInGroupsAndReadBackAsDigits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneEditText phone = new PhoneEditText(activity);

        // An 11-digit number is shown in groups of 3, 4 and 4; getPhone strips the spaces out
        // again.
        phone.setText("13800001234");

        assertEquals("138 0000 1234", phone.getPhoneText());
        assertEquals("13800001234", phone.getPhone());
    }
}
