// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served): the platform
// VideoView with a thumb shown until playback starts, a start button, a back and a fullscreen
// button. A tap on the video (when touch is on) or on the start button plays or pauses.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StandardGSYVideoPlayer extends FrameLayout {

    /** Every player still held, for releaseAllVideos. */
    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<>());

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private VideoAllCallBack callBack;
    private String url;
    private boolean touchWidget = true;
    private boolean needOrientationUtils = true;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(-1, -1, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(-1, -1));
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        startButton.setOnClickListener(v -> toggle());
        PLAYERS.add(this);
        videoView.setOnPreparedListener(mp -> {
            if (callBack != null) {
                callBack.onPrepared(url);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            thumbContainer.setVisibility(VISIBLE);
            startButton.setImageResource(android.R.drawable.ic_media_play);
            if (callBack != null) {
                callBack.onAutoComplete(url);
            }
        });
    }

    /** Sets the video to play; it starts on the first tap. Caching and the title are not kept. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        videoView.setVideoPath(url);
        return true;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    /** There is no rotation helper here: the flag is only kept. */
    public void setNeedOrientationUtils(boolean need) {
        needOrientationUtils = need;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Shows the given view over the video until playback starts. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        thumbContainer.addView(view, new LayoutParams(-1, -1));
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /** Stops playback and frees the media of every player still held; each shows its thumb again. */
    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.videoView.stopPlayback();
            player.thumbContainer.setVisibility(VISIBLE);
            player.startButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Here the flag gates tap to play or pause; in GSYVideoPlayer it turns the swipe gestures
        // for progress, volume and brightness on or off.
        if (touchWidget && event.getActionMasked() == MotionEvent.ACTION_UP) {
            toggle();
            return true;
        }
        return touchWidget || super.onTouchEvent(event);
    }

    private void toggle() {
        if (videoView.isPlaying()) {
            onVideoPause();
        } else {
            thumbContainer.setVisibility(GONE);
            videoView.start();
            startButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }
}
