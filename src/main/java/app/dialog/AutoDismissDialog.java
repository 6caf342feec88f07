/*
 * Shows a borderless, full-screen, undimmed dialog that closes itself after a delay. show() starts
 * an RxJava timer that fires on the main thread, runs the optional listener and then dismisses.
 * Detaching from the window disposes the timer so it cannot fire afterwards. No content view is
 * set here.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import top.torrovio.foundation.R;

public class AutoDismissDialog extends Dialog {

    /**
     * Read only when show() runs, so a change applies to the next show; the default 500 means half
     * a second.
     */
    public long delayMillis = 500;

    /**
     * Subscription from the latest show(), kept so onDetachedFromWindow can cancel the pending
     * dismissal.
     */
    public Disposable timer;

    public AutoDismissDialog(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Both MATCH_PARENT so the window covers the screen; with the transparent background and
        // zero dim, what is behind stays fully visible.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(0);
        window.setDimAmount(0);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != timer) {
            timer.dispose();
        }
    }

    @Override
    public void show() {
        super.show();
        timer = Observable.timer(delayMillis, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(delay -> {
                    // listener is optional; when set, it runs before dismiss.
                    if (null != listener) {
                        listener.onDismiss();
                    }
                    AutoDismissDialog.this.dismiss();
                }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Called only from the timer, so a dismissal by any other means does not reach it.
     */
    public Callback listener;

    public interface Callback {
        void onDismiss();
    }
}
