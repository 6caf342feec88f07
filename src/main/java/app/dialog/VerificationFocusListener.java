/*
 * Recolours the underline of each code slot when the input gains or loses focus. With focus, only
 * the next slot to fill uses colorFocus; without focus, all slots use colorDefault.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import top.torrovio.foundation.widget.VerificationCodeView;

public class VerificationFocusListener implements View.OnFocusChangeListener {

    public final VerificationCodeView codeView;

    public VerificationFocusListener(VerificationCodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        for (int index = 0; index < codeView.codeLength; index++) {
            // The next slot is the count entered so far, held at the last slot once full: with
            // codeLength 6, two entered marks slot 2 and six entered marks slot 5.
            int current = codeView.codeList.size();
            if (current >= codeView.codeLength) {
                current -= 1;
            }
            LinearLayout item = (LinearLayout) codeView.codeContainer.getChildAt(index);
            View line = item.getChildAt(1);
            if (hasFocus) {
                if (index == current) {
                    line.setBackgroundColor(codeView.colorFocus);
                } else {
                    line.setBackgroundColor(codeView.colorDefault);
                }
            } else {
                line.setBackgroundColor(codeView.colorDefault);
            }
        }
    }
}
