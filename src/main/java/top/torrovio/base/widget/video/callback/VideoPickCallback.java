package top.torrovio.base.widget.video.callback;

/**
 * The outcome of picking a video from the album.
 */
public interface VideoPickCallback {
    /**
     * path locates the chosen video.
     */
    void onPickSuccess(String path);

    /**
     * msg tells why picking failed.
     */
    void onPickFail(String msg);
}
