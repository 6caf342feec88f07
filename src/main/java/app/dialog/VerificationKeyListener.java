/*
 * Removes the last entered code character when Delete is pressed, then redraws the code view.
 */
package app.dialog;

import android.view.KeyEvent;
import android.view.View;

import top.torrovio.foundation.widget.VerificationCodeView;

public class VerificationKeyListener implements View.OnKeyListener {

    public final VerificationCodeView codeView;

    public VerificationKeyListener(VerificationCodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down acts, so one press removes one character; for an empty list or any other
        // key it returns false and normal handling runs.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (codeView.codeList.size() > 0) {
                codeView.codeList.remove(codeView.codeList.size() - 1);
                VerificationCodeView.refreshCodeViews(codeView);
                return true;
            }
        }
        return false;
    }
}
