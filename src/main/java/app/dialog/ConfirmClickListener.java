/*
 * Click handler for a MessageDialog's right button: reports a confirm to the dialog's listener
 * when one is set, then always dismisses.
 */
package app.dialog;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public ConfirmClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog.listener) {
            dialog.listener.onConfirm();
        }
        dialog.dismiss();
    }
}
