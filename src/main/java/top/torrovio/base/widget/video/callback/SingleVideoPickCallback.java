package top.torrovio.base.widget.video.callback;

/**
 * What the single video slot asks its owner to do.
 */
public interface SingleVideoPickCallback {
    /**
     * Record a new video for the slot.
     */
    void onVideoCapture();

    void onVideoPick();

    /**
     * Clear the slot's current video.
     */
    void onVideoDelete();
}
