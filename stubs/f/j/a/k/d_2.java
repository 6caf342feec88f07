// Stand-in for ZXingLite's camera manager, under the shrunk name the app's callers use (ZXingLite
// is not served): opens the back camera (c.b is the android.hardware.Camera) and shows its
// preview on a surface; l turns the torch on when the camera opens.
package f.j.a.k;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class d_2 {

    public static class OpenCamera {
        public final Camera b;

        OpenCamera(Camera camera) {
            b = camera;
        }
    }

    public boolean l;
    public OpenCamera c;
    private boolean previewing;

    /** Opens the camera into the surface; false when there is no camera to open. */
    public boolean a(SurfaceHolder holder) {
        if (c == null) {
            Camera camera;
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                return false;
            }
            if (camera == null) {
                return false;
            }
            c = new OpenCamera(camera);
            if (l) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
        }
        try {
            c.b.setPreviewDisplay(holder);
        } catch (IOException e) {
            return false;
        }
        if (!previewing) {
            c.b.startPreview();
            previewing = true;
        }
        return true;
    }

    /** Stops the preview and lets the camera go. */
    public void b() {
        if (c != null) {
            if (previewing) {
                c.b.stopPreview();
                previewing = false;
            }
            c.b.release();
            c = null;
        }
    }
}
