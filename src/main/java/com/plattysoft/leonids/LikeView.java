/*
 * A like control on LinearLayout whose icon is a plain View with a state background, and whose
 * count label is hidden while the count is not positive. An anonymous touch listener starts a
 * thread running LikePressRunnable on down and interrupts it on release. The static particle burst
 * uses the same increasing animationId token, so only the latest burst's delayed message clears
 * animating; detaching removes any pending messages. setClickCall only stores the callback, which
 * getClickCall returns.
 */
package com.plattysoft.leonids;

import android.animation.AnimatorSet;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import like.effect.support.LikePressRunnable;
import like.effect.support.ParticleEmitter;

public class LikeView extends LinearLayout {

    public View likeIcon;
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
    // 缩放动画时间间隔
    public Long scaleDuration = 200L;
    // 缩放动画
    public AnimatorSet scaleAnimator;

    //handler
    public Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message from an older burst no longer matches animationId and leaves animating
            // set.
            if (msg.what == animationId) {
                animating = false;
                animationId = 0;
            }
        }
    };

    public Thread pressThread;

    public LikeClickCall clickCall;

    public LikeView(Context context) {
        super(context);
        initView(context, null);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Static, so it acts on whichever LikeView is passed in. That view's context must be an
     * Activity for the cast.
     */
    public static void startParticleAnimation(LikeView view) {
        view.animating = true;
        // 点赞动画
        ParticleEmitter particleSystem = new ParticleEmitter((Activity) view.getContext(), 100,
                view.particleDrawables, view.animationDuration);
        particleSystem.setScaleRange(0.7f, 1.2f);
        particleSystem.setSpeedAndAngleRange(0.1f, 0.5f, 150, 300);
        // accelerate
        particleSystem.setAcceleration(0.0001f, 90);
        // rotate a lot
        particleSystem.setRotationSpeedRange(90, 180);
        // fade out
        particleSystem.setFadeOut(200, new AccelerateInterpolator());
        // start!
        particleSystem.oneShot(view, 10, new DecelerateInterpolator());

        // A burst 300 ms after another takes id 2, so the handler ignores the earlier message with
        // id 1.
        view.animationHandler.sendEmptyMessageDelayed(++view.animationId, view.animationDuration);
    }

    public final void initView(final Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeView);
        int orientation = typedArray.getInt(R.styleable.LikeView_android_orientation, 0);
        typedArray.recycle();
        View view = null;
        switch (orientation) {
            case 0:
                // Orientation 1 picks the vertical layout, and 0 or any other value the horizontal
                // one. With attachToRoot true, inflate returns this layout, so the listener below
                // sits on the control itself.
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_horizontal, this, true);
                break;
            case 1:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_vertical, this, true);
                break;
            default:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_horizontal, this, true);
        }

        likeIcon = view.findViewById(R.id.iv_like);
        numberText = (TextView) view.findViewById(R.id.tx_number);
        // likeCount is still 0 here, so the label starts hidden. INVISIBLE keeps its space, so the
        // icon does not shift when a count appears.
        if (likeCount <= 0) {
            numberText.setVisibility(INVISIBLE);
        } else {
            numberText.setVisibility(VISIBLE);
        }
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Keeps a scrolling parent from intercepting the press.
                LikeView.this.getParent().requestDisallowInterceptTouchEvent(true);
                switch (motionEvent.getAction()) {
                    // A down starts a fresh press thread. Up and any other action except move,
                    // such as cancel, mark the touch released and interrupt it.
                    case MotionEvent.ACTION_DOWN:
                        touchReleased = false;
                        pressThread = new Thread(new LikePressRunnable(LikeView.this));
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
                // Consumes every event of the gesture.
                return true;
            }
        });
    }

    public void updateLikeState(boolean liked, int likeCount) {
        this.liked = liked;
        this.likeCount = likeCount;
        // The label always holds the number; a count of 0 or less is hidden below rather than
        // replaced by a word.
        numberText.setText(String.valueOf(likeCount));
        // 更新状态图标和对用文字颜色
        if (liked) {
            // Sets the background because likeIcon is a plain View. Colours are looked up from
            // resources on each call.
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

    public LikeClickCall getClickCall() {
        return clickCall;
    }

    //监听接口
    public interface LikeClickCall {
        //实例化需要实现的方法
        void onLikeChanged(boolean isLike);
    }

    /**
     * 设置clickCall
     *
     * @param clickCall
     */
    public void setClickCall(LikeClickCall clickCall) {
        this.clickCall = clickCall;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animationId > 0) {
            // Drops pending messages for ids 1 up to the current one when the view leaves the
            // window.
            for (int index = animationId; index > 0; index --) {
                animationHandler.removeMessages(index);
            }
        }
    }
}
