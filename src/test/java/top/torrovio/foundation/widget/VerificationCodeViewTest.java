package top.torrovio.foundation.widget;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {

    @Test
    public void anEightCharacterCodeFillsEightBoxesAndIsHandedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerificationCodeView codeView = new VerificationCodeView(activity);
        String[] completed = new String[1];
        codeView.setVerificationListener(code -> completed[0] = code);

        codeView.setCodeLen(8);
        codeView.mInputEdit.setText("12345678");

        assertEquals(8, codeView.codeContainer.getChildCount());
        assertEquals("8", ((TextView) ((LinearLayout) codeView.codeContainer.getChildAt(7)).getChildAt(0)).getText().toString());
        assertEquals("12345678", completed[0]);
    }
}
