/*
 * A like button built on LinearLayout: an icon and a count label, with a liked flag and a count
 * that updateLikeState turns into icon, colour and text. A press starts a thread running
 * CustomLikePressRunnable on this view, and a release interrupts it. toggleLike either flips the
 * state or, while a burst is still playing, replays the particle burst and the icon pulse. Each
 * burst takes a new animationId and posts a delayed message with it, so only the newest burst
 * clears animating. bindClickCall chooses between this touch path and a plain click that reports
 * liked to ClickCall.
 */
package com.plattysoft.leonids;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import like.effect.support.CustomLikePressRunnable;
import like.effect.support.ParticleEmitter;

/**
 * 点赞自定义控件
 */
public class CustomLikeView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    public ImageView likeIcon;
    public TextView numberText;

    // 点赞图片集合
    public int[] particleDrawables = {R.drawable.af0, R.drawable.af1, R.drawable.af2, R.drawable.af3, R.drawable.af4,
            R.drawable.af5, R.drawable.af6, R.drawable.af7, R.drawable.af8, R.drawable.af9};

    // 点赞：默认false
    public boolean liked = false;
    // 点赞数
    public int likeCount = 0;
    // 动画ID
    public int animationId = 0;
    // 动画持续时间
    public Long animationDuration = 800L;
    // 是否在动画中
    public boolean animating = false;
    // touchRelease
    public boolean touchReleased = true;
    // 点赞时显示数值
    public boolean showNum = true;
    // 正常状态文字颜色
    public int normalTextColor = ContextCompat.getColor(getContext(), R.color.color_like_normal);
    // 点击状态文字颜色：默认
    public int pressTextColor = ContextCompat.getColor(getContext(), R.color.color_like_pressed);
    // 正常状态图标
    @DrawableRes
    public int normalIconRes = R.drawable.icon_like_normal;
    // 点击状态图标：默认
    @DrawableRes
    public int pressIconRes = R.drawable.icon_like_pressed;
    // 缩放动画时间间隔
    public Long scaleDuration = 200L;
    // 缩放动画
    public AnimatorSet scaleAnimator;

    //handler
    @SuppressLint("HandlerLeak")
    public Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the message from the latest burst counts. With bursts at 0 ms and 300 ms the
            // ids are 1 and 2; message 1 arrives at 800 ms and is ignored, and message 2 at 1100
            // ms clears animating and resets the counter to 0.
            if (msg.what == animationId) {
                animating = false;
                animationId = 0;
            }
        }
    };

    /**
     * Assigned only on ACTION_DOWN and interrupted on release or cancel.
     */
    public Thread pressThread;

    public ClickCall clickCall;

    public CustomLikeView(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomLikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void setTextColor(int res) {
        numberText.setTextColor(res);
    }

    // 设置文字
    public final void updateCountText(int likeCount) {
        // A count of 0 or less shows the 点赞 label. A positive count shows 取消 when showNum is false
        // (count 3 → 取消) and the number otherwise (count 3 → "3").
        if (likeCount <= 0) {
            numberText.setText("点赞");
        } else if (!showNum && likeCount > 0) {
            numberText.setText("取消");
        } else {
            numberText.setText(String.valueOf(likeCount));
        }
    }

    public final void initView(final Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeView);
        // Reads android:orientation through the LikeView styleable: 1 selects the vertical layout,
        // and 0 or any other value selects view_like_custom.
        int orientation = typedArray.getInt(R.styleable.LikeView_android_orientation, 0);
        typedArray.recycle();
        View view = null;
        switch (orientation) {
            case 0:
                // With attachToRoot true, inflate returns this layout itself, so view is this
                // control and the lookups and touch listener below apply to it.
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_custom, this, true);
                break;
            case 1:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_vertical, this, true);
                break;
            default:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_custom, this, true);
        }

        likeIcon = view.findViewById(R.id.iv_like);
        numberText = view.findViewById(R.id.tx_number);
        // likeCount still holds its default 0 here, so the label starts as the placeholder.
        updateCountText(likeCount);
        view.setOnTouchListener(this);
    }

    // 绑定ClickCall
    public void bindClickCall(ClickCall clickCall, boolean flag) {
        this.clickCall = clickCall;
        // true switches to click mode, where onClick reports liked; false restores the touch path.
        // The two exclude each other because onTouch consumes every event, which keeps a click
        // listener from firing.
        if (flag) {
            setOnTouchListener(null);
            setOnClickListener(this);
        } else {
            setOnTouchListener(this);
            setOnClickListener(null);
        }
    }

    public void updateLikeState(boolean liked, int likeCount) {
        this.liked = liked;
        this.likeCount = likeCount;
        // 更新状态图标和对用文字颜色
        if (this.liked) {
            likeIcon.setImageResource(this.pressIconRes);
            numberText.setTextColor(this.pressTextColor);
        } else {
            likeIcon.setImageResource(this.normalIconRes);
            numberText.setTextColor(this.normalTextColor);
        }
        updateCountText(this.likeCount);
    }

    public final void startParticleAnimation() {
        animating = true;
        // 点赞动画
        ParticleEmitter particleSystem = new ParticleEmitter((Activity) getContext(), 100,
                particleDrawables, animationDuration);
        particleSystem.setScaleRange(0.7f, 1.2f);
        particleSystem.setSpeedAndAngleRange(0.1f, 0.5f, 150, 300);
        // accelerate
        particleSystem.setAcceleration(0.0001f, 90);
        // rotate a lot
        particleSystem.setRotationSpeedRange(90, 180);
        // fade out
        particleSystem.setFadeOut(200, new AccelerateInterpolator());
        // start!
        particleSystem.oneShot(this, 10, new DecelerateInterpolator());

        // The pre-increment makes this burst's id the newest. Its message fires after
        // animationDuration (800 ms by default) and clears animating only if no later burst has
        // taken a newer id.
        animationHandler.sendEmptyMessageDelayed(++animationId, animationDuration);
    }

    public final void playScaleAnimation() {
        // Built once and reused, so changing scaleDuration after the first pulse does not affect
        // later pulses.
        if (null == scaleAnimator) {
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(likeIcon, "scaleX", 1f, 1.2f, 1f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(likeIcon, "scaleY", 1f, 1.2f, 1f);
            scaleAnimator = new AnimatorSet();
            scaleAnimator.playTogether(scaleXAnimator, scaleYAnimator);
            scaleAnimator.setDuration(scaleDuration);
            scaleAnimator.setInterpolator(new LinearInterpolator());
        }

        // A pulse that is already running is left to finish rather than restarted.
        if (!scaleAnimator.isRunning()) scaleAnimator.start();
    }

    // 点赞动画
    public void toggleLike() {
        // 已点赞
        if (liked) {
            // A tap while the last burst still plays keeps the like and the count and only replays
            // the effects; once animating is cleared, the next tap removes the like.
            if (animating) {
                startParticleAnimation();
                // 缩放动画
                playScaleAnimation();
            } else {
                // 取消点赞
                --likeCount;
                updateLikeState(false, likeCount);
            }
        } else {
            // Count 4 unliked becomes 5 liked before the burst starts.
            ++likeCount;
            updateLikeState(true, likeCount);
            // 点赞动画
            startParticleAnimation();
        }
    }

    // 设置普通状态的其他图标
    public void setNormalImageIcon(@DrawableRes int pressIconRes) {
        this.normalIconRes = pressIconRes;
        // Applied at once whatever liked is, so a liked control shows the normal icon until
        // updateLikeState runs again.
        likeIcon.setImageResource(normalIconRes);
    }

    // 设置按下状态的图标
    public void setPressImageIcon(@DrawableRes int pressIconRes) {
        this.pressIconRes = pressIconRes;
        // Shown immediately even on an unliked control; updateLikeState later picks the icon by
        // state.
        likeIcon.setImageResource(this.pressIconRes);
    }

    // 设置数字距离左侧的外边距距离
    public void setTextMarginLeft(int marginLeft) {
        // The label's layout params must be LinearLayout.LayoutParams, or the cast throws; setting
        // them again makes the new margin take effect.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) numberText.getLayoutParams();
        layoutParams.leftMargin = marginLeft;
        numberText.setLayoutParams(layoutParams);
    }

    // 点赞时设置的数字颜色
    public void setPressTextColor(int pressTextColor) {
        this.pressTextColor = pressTextColor;
        // Recolours the label now regardless of liked; the stored value is what updateLikeState
        // uses next time.
        setTextColor(this.pressTextColor);
    }

    // 一般状态数字颜色
    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        setTextColor(this.normalTextColor);
    }

    public ClickCall getClickCall() {
        return clickCall;
    }

    //监听接口
    public interface ClickCall {
        //实例化需要实现的方法
        void onLikeChanged(boolean isLike);
    }

    /**
     * 设置点赞时是否显示数值：默认显示
     *
     * @param showNum
     */
    public void setShowNum(boolean showNum) {
        // Takes effect the next time updateCountText runs, for example through updateLikeState.
        this.showNum = showNum;
    }

    /**
     * 动态设置clickCall：默认Touch
     *
     * @param clickCall
     */
    public void setClickCall(ClickCall clickCall) {
        // Keeps the touch path; bindClickCall with true selects click mode.
        bindClickCall(clickCall, false);
    }

    @Override
    public void onClick(View view) {
        // Reached only in click mode, and reports liked without changing it.
        clickCall.onLikeChanged(liked);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animationId > 0) {
            // Removes ids from the current one down to 1. Once the latest burst's message has run,
            // animationId is 0 and this loop is skipped.
            for (int index = animationId; index > 0; index --) {
                animationHandler.removeMessages(index);
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Keeps a scrolling parent from taking over the gesture mid-press.
        getParent().requestDisallowInterceptTouchEvent(true);
        // A down event starts a fresh press thread and marks the touch as held. Up and every other
        // action except move, such as cancel, mark it released and interrupt that thread.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchReleased = false;
                pressThread = new Thread(new CustomLikePressRunnable(this));
                pressThread.start();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                touchReleased = true;
                pressThread.interrupt();
                break;
            default:
                touchReleased = true;
                pressThread.interrupt();
        }
        // Returning true consumes the whole gesture, so the view's own click handling never
        // receives it.
        return true;
    }
}
