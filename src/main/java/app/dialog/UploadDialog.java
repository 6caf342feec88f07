/*
 * Shows an upload progress dialog: a 120 dp square view from foundation_upload_dialog, centred in
 * a full-width window, with its RoundProgressBar exposed for callers to update. Keys and outside
 * touches are ignored, so only code can dismiss it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.RoundProgressBar;

public class UploadDialog extends Dialog {

    public RoundProgressBar progressBar;

    public UploadDialog(@NonNull Context context) {
        // Uses the CustomDialogStyle theme instead of the default dialog theme.
        super(context, R.style.CustomDialogStyle);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature must come before setContentView; calling it after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foundation_upload_dialog, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppUtils.dpToPx(120), AppUtils.dpToPx(120));
        params.gravity = Gravity.CENTER;
        setContentView(view, params);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        windowParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        setCanceledOnTouchOutside(false);
        getContext();
        // Looked up from the inflated view, so it can be updated as soon as the constructor
        // returns.
        progressBar = view.findViewById(R.id.bar);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return true;
    }
}
