package top.torrovio.base.widget.video.callback;

/**
 * The outcome of uploading a video: its address, or the message to show.
 */
public interface UploadVideoCallback {
    /**
     * url is where the uploaded video is reachable.
     */
    void onSuccess(String url);

    /**
     * msg is meant to be shown.
     */
    void onFail(String msg);
}
