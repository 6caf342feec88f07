/*
 * Shows a fixed 310 by 520 dp dialog with a title, a JavaScript-enabled web view and a confirm
 * button, which is its only way to close. The title and the page are left to the caller through
 * the public fields.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;

public class WebAgreementDialog  extends Dialog {

    public TextView titleView;

    public WebView webView;

    public Button confirmButton;

    public WebAgreementDialog(@NonNull Context context) {
        super(context);
        int height = AppUtils.dpToPx(520);
        WindowManager.LayoutParams params;
        View view = LayoutInflater.from(context).inflate(R.layout.foundation_web_dialog, null);
        webView = view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        titleView = view.findViewById(R.id.dialog_title);
        confirmButton = view.findViewById(R.id.privacy_confirm);
        // Only dismisses; no callback reports the confirmation.
        confirmButton.setOnClickListener(v -> {
            WebAgreementDialog.this.dismiss();
        });
        setCanceledOnTouchOutside(false);
        AppUtils.setRoundCorners(view.findViewById(R.id.root), 10);
        setContentView(view);
        params = getWindow().getAttributes();
        // The transparent window background lets the rounded root's corners show; the size is set
        // after setContentView.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        params.width = AppUtils.dpToPx(310);
        params.height = height;
        getWindow().setAttributes(params);
    }

    /**
     * Swallows every key, so Back does not close the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return true;
    }
}
