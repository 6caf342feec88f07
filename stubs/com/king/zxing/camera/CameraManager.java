// Stand-in for ZXingLite's camera manager, under ZXingLite's own name CameraManager (ZXingLite is
// not served): opens the back camera (camera.camera is the android.hardware.Camera) and shows its
// preview on a surface; l turns the torch on when the camera opens.
package com.king.zxing.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {

    public static class OpenCamera {
        public final Camera camera;

        OpenCamera(Camera camera) {
            this.camera = camera;
        }
    }

    public boolean l;
    public OpenCamera camera;
    private boolean previewing;

    /** Opens the camera into the surface; false when there is no camera to open. */
    public boolean openDriver(SurfaceHolder holder) {
        if (camera == null) {
            Camera camera;
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                return false;
            }
            if (camera == null) {
                return false;
            }
            this.camera = new OpenCamera(camera);
            if (l) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
        }
        try {
            this.camera.camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            return false;
        }
        if (!previewing) {
            this.camera.camera.startPreview();
            previewing = true;
        }
        return true;
    }

    /** Stops the preview and lets the camera go. */
    public void closeDriver() {
        if (camera != null) {
            if (previewing) {
                camera.camera.stopPreview();
                previewing = false;
            }
            camera.camera.release();
            camera = null;
        }
    }
}
