// Stand-in for ZXingLite's capture helper, under the shrunk name the app's callers use (ZXingLite
// is not served): shows the camera preview on the surface and decodes preview frames with zxing
// core, the part under the viewfinder's frame, one at a time on a worker thread. Each text read
// goes to the callback t, with a beep (q) and vibration (f_4.d); after a text the callback takes,
// scanning stops unless continuous (r). With o, two fingers zoom the camera. The inactivity
// timer e closes the screen after five idle minutes.
package f.j.a;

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
import com.king.zxing.ViewfinderView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 implements SurfaceHolder.Callback {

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

        /**
         * This timer runs while charging too, unlike ZXing's InactivityTimer, which ZXingLite
         * follows and which is cancelled while the device is plugged in.
         */
        void restart() {
            handler.removeCallbacks(finish);
            handler.postDelayed(finish, IDLE_MS);
        }

        void cancel() {
            handler.removeCallbacks(finish);
        }

        /** Shuts the timer down. */
        public void a() {
            cancel();
        }
    }

    public i_2 t;
    public boolean q;
    public boolean r;
    public boolean o;
    public c_2 f_4;
    public f.j.a.k.d_2 d;
    public InactivityTimer e;

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private ExecutorService decoder;
    private boolean hasSurface;
    private boolean scanning;
    private float lastSpan;

    public d_2(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    /** Sets up the parts; call from onCreate. */
    public void e() {
        f_4 = new c_2(activity);
        d = new f.j.a.k.d_2();
        e = new InactivityTimer(activity);
    }

    /** Starts the preview and the decoding; call from onResume. */
    public void h() {
        f_4.c = q;
        decoder = Executors.newSingleThreadExecutor();
        e.restart();
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            start(holder);
        } else {
            holder.addCallback(this);
        }
    }

    /** Stops decoding and lets the camera go; call from onPause. */
    public void f() {
        scanning = false;
        e.cancel();
        if (decoder != null) {
            decoder.shutdownNow();
            decoder = null;
        }
        d.b();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
    }

    /** Two-finger zoom, when o allows it. */
    public void i(MotionEvent event) {
        if (!o || event.getPointerCount() < 2 || d.c == null) {
            return;
        }
        float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastSpan > 0) {
            Camera.Parameters parameters = d.c.b.getParameters();
            if (parameters.isZoomSupported()) {
                int zoom = parameters.getZoom() + (span > lastSpan ? 1 : -1);
                parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), zoom)));
                d.c.b.setParameters(parameters);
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
        if (d.a(holder)) {
            scanning = true;
            requestFrame();
        }
    }

    private void requestFrame() {
        if (scanning && d.c != null) {
            d.c.b.setOneShotPreviewCallback(this::onFrame);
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
        e.restart();
        f_4.a();
        boolean taken = t != null && t.j(text);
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
