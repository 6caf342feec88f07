/*
 * A two-state form field for one video. In the add state a tappable group offers recording or
 * album picking; in the show state a VideoShowView shows a URL next to a delete button. The layout
 * records and uploads nothing itself: it reports the user's choice through
 * SingleVideoPickCallback, and the owner switches it to the show state by calling setVideoUrl with
 * a non-empty URL. Deleting returns it to the add state and then notifies the callback.
 */
package top.torrovio.base.widget.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.callback.SingleVideoPickCallback;
import top.torrovio.foundation.widget.BottomChooseView;

public class SingleVideoPickLayout extends FrameLayout {
    /**
     * Values of mStatus; setStatus treats any value other than STATUS_ADD as the show state.
     */
    public static final int STATUS_ADD = 0;
    public static final int STATUS_SHOW = 1;

    public int mStatus = STATUS_ADD;

    public View mAddGroup;

    public View mShowGroup;

    public ImageView mDeleteButton;

    public VideoShowView mShowView;

    public SingleVideoPickCallback mCallback;

    public SingleVideoPickLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleVideoPickLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SingleVideoPickLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, AttributeSet attrs) {
        // Both groups are inflated without a parent and added with default FrameLayout params, so
        // they overlap; setStatus keeps exactly one of them visible.
        mAddGroup = LayoutInflater.from(context).inflate(R.layout.base_single_video_add, null);
        mShowGroup = LayoutInflater.from(context).inflate(R.layout.base_single_video_show, null);
        // These ids must exist in the show layout, or the delete listener and setVideoUrl fail on
        // a null view.
        mDeleteButton = mShowGroup.findViewById(R.id.delete_button);
        mShowView = mShowGroup.findViewById(R.id.single_video_show_video);
        addView(mAddGroup);
        addView(mShowGroup);
        // Applies the initial STATUS_ADD, hiding the show group until a URL is set.
        setStatus(mStatus);
        setListener();
    }

    private void setListener() {
        mAddGroup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                BottomChooseView chooser = new BottomChooseView(getContext());
                chooser.setItems(Arrays.asList(AppUtils.getStringById(R.string.foundation_video_recording), AppUtils.getStringById(R.string.foundation_video_album)));
                // Position 0 is recording, matching the order of the two strings above; any other
                // position is handled as album picking.
                chooser.listener = (position) -> {
                    if (position == 0) {
                        // 录制视频
                        if (mCallback != null) {
                            mCallback.onVideoCapture();
                        }
                    } else {
                        // 选择视频
                        if (mCallback != null) {
                            mCallback.onVideoPick();
                        }
                    }
                };
                chooser.show();
            }
        });
        mDeleteButton.setOnClickListener(view -> {
            // The view switches back before notifying, so getVideoUrl already returns null inside
            // onVideoDelete.
            setStatus(STATUS_ADD);
            if (mCallback != null) {
                mCallback.onVideoDelete();
            }
        });
    }

    private void setStatus(int status) {
        mStatus = status;
        if (mStatus == STATUS_ADD) {
            mAddGroup.setVisibility(View.VISIBLE);
            mShowGroup.setVisibility(View.GONE);
        } else {
            mAddGroup.setVisibility(View.GONE);
            mShowGroup.setVisibility(View.VISIBLE);
        }
    }

    public void setVideoUrl(String videoUrl) {
        // A null or empty URL leaves the current state unchanged, so this cannot clear the field;
        // only the delete button returns it to the add state.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        setStatus(STATUS_SHOW);
        mShowView.setVideoUrl(videoUrl);
    }

    public String getVideoUrl() {
        // Only the show state yields a URL; after a delete, null is returned even though mShowView
        // is not cleared here.
        if (mStatus == STATUS_SHOW) {
            return mShowView.getVideoUrl();
        }
        return null;
    }

    public void setCallback(SingleVideoPickCallback callback) {
        mCallback = callback;
    }
}
