package top.torrovio.feature.qr;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The scan screen reads a QR code from a camera frame and hands the code back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Test
    public void codeSeenByTheCameraIsHandedBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class).putExtra("code_type", 2);
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        // the system makes the preview surface
        SurfaceHolder holder = activity.surfaceView.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(activity.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        // a preview frame (NV21) with a QR code in its middle
        Camera camera = activity.captureHelper.cameraManager.camera.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode("HOUSECODE_1024", BarcodeFormat.QR_CODE, 100, 100);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 200);
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                frame[(top + y) * size.width + left + x] = code.get(x, y) ? (byte) 20 : (byte) 200;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);

        waitFor(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(10002, shadow.getResultCode());
        assertEquals("HOUSECODE_1024", shadow.getResultIntent().getStringExtra("qrcode"));
    }
}
