package top.torrovio.base.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Shows a video as its first frame with a play mark over it.
 */
public class VideoShowView extends FrameLayout {

    public ImageView thumbView;
    public String videoUrl;

    public VideoShowView(Context context) {
        super(context);
        init(context);
    }

    public VideoShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        // Black shows until the thumbnail loads, or if it never does.
        setBackgroundColor(Color.BLACK);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView playMark = new TextView(context);
        playMark.setText("▶");
        playMark.setTextColor(Color.WHITE);
        // The one-argument setTextSize is in sp.
        playMark.setTextSize(28);
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setVideoUrl(String videoUrl) {
        // Stored before loading, so getVideoUrl returns it even if the thumbnail fails.
        this.videoUrl = videoUrl;
        Glide.with(getContext()).load(videoUrl).into(thumbView);
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
