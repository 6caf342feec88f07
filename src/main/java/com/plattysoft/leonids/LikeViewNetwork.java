/*
 * A like control on LinearLayout whose icon is a plain View with a state background, and whose
 * count label is hidden while the count is not positive. The control is its own touch listener: a
 * down starts a thread running NetworkLikePressRunnable on this view, and a release interrupts it.
 * toggleLike flips liked and the count or, while a burst plays, replays the burst and the icon
 * pulse. Bursts draw from likeState and take an increasing animationId, so only the latest burst's
 * delayed message clears animating.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import like.effect.support.NetworkLikePressRunnable;
import like.effect.support.ParticleEmitter;

/**
 * 点赞自定义控件
 */
public class LikeViewNetwork extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    public View likeIcon;
    public TextView numberText;

    // 点赞图片集合
    public int[] likeState = {R.drawable.af0, R.drawable.af1, R.drawable.af2, R.drawable.af3, R.drawable.af4,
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
            // With bursts at 0 ms and 300 ms, message 1 at 800 ms is ignored and message 2 at 1100
            // ms clears animating and resets the id to 0.
            if (msg.what == animationId) {
                animating = false;
                animationId = 0;
            }
        }
    };

    public Thread pressThread;

    public NetworkClickCall clickCall;

    public LikeViewNetwork(Context context) {
        super(context);
        initView(context, null);
    }

    public LikeViewNetwork(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LikeViewNetwork(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(final Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeView);
        // Reads android:orientation from the LikeView styleable; 1 is vertical, and 0 or any other
        // value is horizontal.
        int orientation = typedArray.getInt(R.styleable.LikeView_android_orientation, 0);
        typedArray.recycle();
        View view = null;
        switch (orientation) {
            case 0:
                // With attachToRoot true, inflate returns this layout, so view is this control and
                // it becomes its own touch listener.
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_horizontal, this, true);
                break;
            case 1:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_vertical, this, true);
                break;
            default:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_horizontal, this, true);
        }

        likeIcon = view.findViewById(R.id.iv_like);
        numberText = view.findViewById(R.id.tx_number);
        // likeCount is still 0 here, so the label starts INVISIBLE, keeping its space.
        if (likeCount <= 0) {
            numberText.setVisibility(INVISIBLE);
        } else {
            numberText.setVisibility(VISIBLE);
        }
        view.setOnTouchListener(this);
    }

    public void updateLikeState(boolean liked, int likeCount) {
        this.liked = liked;
        this.likeCount = likeCount;
        // The text is always the number; a count of 0 or less is hidden below instead.
        numberText.setText(String.valueOf(likeCount));
        // 更新状态图标和对用文字颜色
        if (liked) {
            // Icon and colour follow liked only, so a liked state with count 0 shows the pressed
            // icon and a hidden label.
            likeIcon.setBackgroundResource(R.drawable.icon_like_pressed);
            numberText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_like_pressed));
        } else {
            likeIcon.setBackgroundResource(R.drawable.icon_like_normal);
            numberText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_like_normal));
        }

        if (likeCount <= 0) {
            numberText.setVisibility(INVISIBLE);
        } else {
            numberText.setVisibility(VISIBLE);
        }
    }

    public final void startParticleAnimation() {
        animating = true;
        // 点赞动画
        ParticleEmitter particleSystem = new ParticleEmitter((Activity) getContext(), 100,
                likeState, animationDuration);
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

        // The pre-increment gives this burst the newest id, so any earlier burst's message no
        // longer clears animating.
        animationHandler.sendEmptyMessageDelayed(++animationId, animationDuration);
    }

    public final void playScaleAnimation() {
        // Built once, so a later change to scaleDuration does not affect the pulse.
        if (null == scaleAnimator) {
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(likeIcon, "scaleX", 1f, 1.2f, 1f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(likeIcon, "scaleY", 1f, 1.2f, 1f);
            scaleAnimator = new AnimatorSet();
            scaleAnimator.playTogether(scaleXAnimator, scaleYAnimator);
            scaleAnimator.setDuration(scaleDuration);
            scaleAnimator.setInterpolator(new LinearInterpolator());
        }

        // A running pulse is left to finish rather than restarted.
        if (!scaleAnimator.isRunning()) scaleAnimator.start();
    }

    // 点赞动画
    public void toggleLike() {
        // 已点赞
        if (liked) {
            // While the last burst still plays, a tap keeps the like and the count and only
            // replays the effects; after animating clears, a tap removes the like.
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
            // Count 4 unliked becomes 5 liked, then the burst starts.
            ++likeCount;
            updateLikeState(true, likeCount);
            // 点赞动画
            startParticleAnimation();
        }
    }

    public NetworkClickCall getClickCall() {
        return clickCall;
    }

    //监听接口
    public interface NetworkClickCall {
        //实例化需要实现的方法
        void onLikeChanged(boolean isLike);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animationId > 0) {
            // Removes ids from the current one down to 1. After the latest message has run, the id
            // is 0 and nothing is removed.
            for (int index = animationId; index > 0; index --) {
                animationHandler.removeMessages(index);
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 设置clickCall
     *
     * @param clickCall
     */
    public void setClickCall(NetworkClickCall clickCall) {
        this.clickCall = clickCall;
        // Keeps the touch path and clears the click listener; since onTouch consumes every event,
        // onClick is not reached this way.
        setOnTouchListener(this);
        setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        // Reports liked without changing it.
        clickCall.onLikeChanged(liked);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Keeps a scrolling parent from taking over the press.
        getParent().requestDisallowInterceptTouchEvent(true);
        // A down starts a fresh press thread. Up and every other action except move, such as
        // cancel, mark the touch released and interrupt it.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchReleased = false;
                pressThread = new Thread(new NetworkLikePressRunnable(this));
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
        // Consuming every event keeps the view's own click handling out of the gesture.
        return true;
    }

}
