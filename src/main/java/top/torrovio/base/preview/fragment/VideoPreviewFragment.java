/*
 * Plays one video, from the "url" argument, in a GSY player with its back and fullscreen buttons
 * hidden. While the player is set up, a background thread reads a frame from the same source with
 * MediaMetadataRetriever. It stores that frame in the frame field and signals a main-thread
 * handler built around this fragment. Playback pauses in onPause, and onDestroyView releases the
 * player manager and recycles the frame.
 */
package top.torrovio.base.preview.fragment;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import lib.video.player.VideoPlayerManager;

import java.util.Hashtable;

import o.a.a.video.VideoThumbHandler;

import top.torrovio.base.R;

public class VideoPreviewFragment extends Fragment
{
    public StandardGSYVideoPlayer videoPlayer;
    public String url;
    public Handler handler;
    public Bitmap frame;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            url = getArguments().getString("url").trim();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.base_fragment_video_preview, container, false);
        // Bound to the main looper so the message sent from the worker thread is handled on the UI
        // thread.
        handler = new VideoThumbHandler(this, Looper.getMainLooper());
        videoPlayer = view.findViewById(R.id.video_player);
        videoPlayer.setUp(url, true, "");
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setNeedOrientationUtils(false);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getFullscreenButton().setVisibility(View.INVISIBLE);

        // Frame extraction runs only for a non-empty url containing a slash. It runs off the main
        // thread because setDataSource on a remote url can block on the network.
        if (!TextUtils.isEmpty(url) && url.contains("/")) {
            new Thread(() -> {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(url, new Hashtable<>());
                    frame = retriever.getFrameAtTime();
                    // Without a frame there is nothing to show, so the handler is not signaled.
                    if (frame == null) {
                        return;
                    }
                    handler.sendEmptyMessage(0);
                } catch (RuntimeException e) {
                    return;
                } finally {
                    try {
                        // Released in finally so the native retriever is freed on every path,
                        // including the early returns.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }).start();
        }
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        videoPlayer.setVideoAllCallBack(null);
        VideoPlayerManager.release();
        // frame is set only by the worker thread, so it stays null when no frame was extracted.
        if (frame != null) {
            frame.recycle();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        videoPlayer.onVideoPause();
    }
}
