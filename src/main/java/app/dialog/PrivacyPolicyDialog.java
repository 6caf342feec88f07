/*
 * Shows a 310 by 520 dp consent dialog with a web view, an agree toggle, a confirm button and a
 * not-agree button. Confirm does nothing until the toggle is on; it then dismisses and calls
 * onAgree. Not-agree dismisses and finishes the activity held by the listener. Keys and outside
 * touches cannot close it.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;
import top.torrovio.smarthome.manager.SplashActivity;

public class PrivacyPolicyDialog extends Dialog {

    public TextView notAgreeButton;

    public ImageView agreeIcon;

    public WebView webView;

    public Button confirmButton;

    public boolean agreed = false;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
        int height = AppUtils.dpToPx(520);
        WindowManager.LayoutParams params;
        View view = LayoutInflater.from(context).inflate(R.layout.foundation_privacy_dialog, null);
        webView = view.findViewById(R.id.webview);
        // JavaScript is turned on for the web view; no page is loaded here.
        webView.getSettings().setJavaScriptEnabled(true);
        agreeIcon = view.findViewById(R.id.agree);
        // Toggles the agreed flag and swaps icon and button look; the confirm click checks
        // the flag.
        agreeIcon.setOnClickListener(v -> {
            if (!agreed) {
                agreeIcon.setImageResource(R.drawable.foundation_time_line_done);
                confirmButton.setBackgroundResource(R.drawable.foundation_corner);
            } else {
                agreeIcon.setImageResource(R.drawable.foundation_circle_done_d2d2d2);
                confirmButton.setBackgroundResource(R.drawable.foundation_corner_cacaca_solid);
            }
            agreed = !agreed;
        });
        // Assigned after the toggle's listener is set; that lambda reads this field only when
        // clicked, after construction has finished.
        confirmButton = view.findViewById(R.id.privacy_confirm);
        confirmButton.setOnClickListener(v -> {
            if (!agreed) {
                return;
            }
            // Dismisses before calling back, so onAgree runs with the dialog already closed.
            PrivacyPolicyDialog.this.dismiss();
            if (null != PrivacyPolicyDialog.this.listener) {
                ((SplashActivity.SplashCallback) listener).onAgree();
            }
        });
        notAgreeButton = view.findViewById(R.id.not_agree);
        notAgreeButton.setOnClickListener(this::onNotAgreeClick);
        setCanceledOnTouchOutside(false);
        AppUtils.setRoundCorners(view.findViewById(R.id.root), 10);
        setContentView(view);
        // Window attributes are changed after setContentView; the transparent background lets the
        // rounded root show its corners.
        params = getWindow().getAttributes();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        params.width = AppUtils.dpToPx(310);
        params.height = height;
        getWindow().setAttributes(params);
    }

    /**
     * When set, it must be a SplashActivity.SplashCallback, since both button handlers cast it to
     * that type.
     */
    public Callback listener;

    public void onNotAgreeClick(View view) {
        PrivacyPolicyDialog.this.dismiss();
        if (null != PrivacyPolicyDialog.this.listener) {
            ((SplashActivity.SplashCallback) listener).activity.finish();
        }
    }

    /**
     * Consumes every key without calling Dialog's handler, so Back cannot close the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return true;
    }

    public interface Callback {
    }
}
