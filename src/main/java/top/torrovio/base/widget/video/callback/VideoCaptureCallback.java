package top.torrovio.base.widget.video.callback;

import java.io.File;

/**
 * The outcome of recording a video with the camera.
 */
public interface VideoCaptureCallback {
    /**
     * file holds the recorded video.
     */
    void onCaptureSuccess(File file);

    /**
     * msg tells why recording failed.
     */
    void onCaptureFail(String msg);
}
