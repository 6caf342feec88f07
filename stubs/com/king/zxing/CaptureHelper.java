// Stand-in for ZXingLite's capture helper, under ZXingLite's own name CaptureHelper (ZXingLite is
// not served): shows the camera preview on the surface and decodes preview frames with zxing
// core, the part under the viewfinder's frame, one at a time on a worker thread. Each text read
// goes to onCaptureCallback, with a beep (q) and vibration (beepManager.vibrate); after a text the
// callback takes, scanning stops unless continuous (r). With o, two fingers zoom the camera. The
// inactivity timer closes the screen after five idle minutes.
package com.king.zxing;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CaptureHelper implements SurfaceHolder.Callback {

    /** Closes the activity after a span without a read, until shut down. */
    public static class InactivityTimer {
        private static final long IDLE_MS = 5 * 60 * 1000L;
        private final Activity activity;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable finish;

        InactivityTimer(Activity activity) {
            this.activity = activity;
            finish = activity::finish;
        }

        void restart() {
            handler.removeCallbacks(finish);
            handler.postDelayed(finish, IDLE_MS);
        }

        void cancel() {
            handler.removeCallbacks(finish);
        }

        /** Shuts the timer down. */
        public void shutdown() {
            cancel();
        }
    }

    public OnCaptureCallback onCaptureCallback;
    public boolean q;
    public boolean r;
    public boolean o;
    public BeepManager beepManager;
    public com.king.zxing.camera.CameraManager cameraManager;
    public InactivityTimer inactivityTimer;

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private ExecutorService decoder;
    private boolean hasSurface;
    private boolean scanning;
    private float lastSpan;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    /** Sets up the parts; call from onCreate. */
    public void onCreate() {
        beepManager = new BeepManager(activity);
        cameraManager = new com.king.zxing.camera.CameraManager();
        inactivityTimer = new InactivityTimer(activity);
    }

    /** Starts the preview and the decoding; call from onResume. */
    public void onResume() {
        beepManager.playBeep = q;
        decoder = Executors.newSingleThreadExecutor();
        inactivityTimer.restart();
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            start(holder);
        } else {
            holder.addCallback(this);
        }
    }

    /** Stops decoding and lets the camera go; call from onPause. */
    public void onPause() {
        scanning = false;
        inactivityTimer.cancel();
        if (decoder != null) {
            decoder.shutdownNow();
            decoder = null;
        }
        cameraManager.closeDriver();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
    }

    /** Two-finger zoom, when o allows it. */
    public void onTouchEvent(MotionEvent event) {
        if (!o || event.getPointerCount() < 2 || cameraManager.camera == null) {
            return;
        }
        float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastSpan > 0) {
            Camera.Parameters parameters = cameraManager.camera.camera.getParameters();
            if (parameters.isZoomSupported()) {
                int zoom = parameters.getZoom() + (span > lastSpan ? 1 : -1);
                parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), zoom)));
                cameraManager.camera.camera.setParameters(parameters);
            }
        }
        lastSpan = span;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            start(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void start(SurfaceHolder holder) {
        if (cameraManager.openDriver(holder)) {
            scanning = true;
            requestFrame();
        }
    }

    private void requestFrame() {
        if (scanning && cameraManager.camera != null) {
            cameraManager.camera.camera.setOneShotPreviewCallback(this::onFrame);
        }
    }

    private void onFrame(byte[] data, Camera camera) {
        ExecutorService worker = decoder;
        if (!scanning || worker == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        worker.execute(() -> {
            String text = decode(data, size.width, size.height);
            mainHandler.post(() -> {
                if (text != null && scanning) {
                    onText(text);
                } else {
                    requestFrame();
                }
            });
        });
    }

    private void onText(String text) {
        inactivityTimer.restart();
        beepManager.playBeepSoundAndVibrate();
        boolean taken = onCaptureCallback != null && onCaptureCallback.onResultCallback(text);
        if (taken && !r) {
            scanning = false;
        } else {
            requestFrame();
        }
    }

    /** Reads a code from the frame part under the viewfinder (the whole frame if none is set). */
    private String decode(byte[] data, int width, int height) {
        Rect area = new Rect(0, 0, width, height);
        Rect frame = viewfinderView != null ? viewfinderView.getFrame() : null;
        if (frame != null && !frame.isEmpty() && viewfinderView.getWidth() > 0 && viewfinderView.getHeight() > 0) {
            // The preview is landscape while the screen is portrait: the view's x runs along the
            // frame's y.
            int left = frame.top * width / viewfinderView.getHeight();
            int top = frame.left * height / viewfinderView.getWidth();
            int right = frame.bottom * width / viewfinderView.getHeight();
            int bottom = frame.right * height / viewfinderView.getWidth();
            Rect mapped = new Rect(left, top, right, bottom);
            if (mapped.intersect(area) && !mapped.isEmpty()) {
                area = mapped;
            }
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                area.left, area.top, area.width(), area.height(), false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
