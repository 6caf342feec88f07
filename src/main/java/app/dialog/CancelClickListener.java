/*
 * Click handler for a MessageDialog's left button: reports a cancel to the dialog's listener, if
 * one is set, then always dismisses the dialog.
 */
package app.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public CancelClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog.listener) {
            dialog.listener.onCancel();
        }
        dialog.dismiss();
    }
};
