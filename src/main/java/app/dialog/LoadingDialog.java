/*
 * Builds a full-screen loading overlay: a semi-transparent white layer with a looping Lottie
 * animation centred in it. Everything is set up in the constructor, so callers only show and
 * dismiss it.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        Context currentContext = getContext();
        LinearLayout layout = new LinearLayout(currentContext);
        layout.setBackgroundColor(Color.parseColor("#A5FFFFFF"));
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtils.dpToPx(200), AppUtils.dpToPx(100));
        LottieAnimationView loadView = new LottieAnimationView(currentContext);
        //加载的动画
        loadView.setAnimation(R.raw.foundation_loading);
        loadView.setLayoutParams(lp);
        // INFINITE repeat plus playAnimation here starts the animation at construction and keeps
        // it looping, not only while the dialog is shown.
        loadView.setRepeatCount(ValueAnimator.INFINITE);
        loadView.playAnimation();
        // CENTER gravity puts the 200 by 100 dp animation in the middle of the full-screen layout.
        layout.setGravity(Gravity.CENTER);
        layout.addView(loadView);
        LinearLayout.LayoutParams paramsL = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(layout, paramsL);

        //设置window属性
        Window window = getWindow();
        WindowManager.LayoutParams lpw = window.getAttributes();
        // Window and layout are both MATCH_PARENT, so the white layer covers the whole screen,
        // with no dim or window animation added on top.
        lpw.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lpw.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lpw);
        window.setWindowAnimations(0);
        window.setDimAmount(0);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Touches outside do not cancel it; the Back key is left to Dialog's default cancelable
        // handling.
        setCanceledOnTouchOutside(false);
    }
}
