// Stand-in for ZXingLite's beep manager, under the shrunk name the app's callers use (ZXingLite
// is not served): beeps (c) and vibrates (d) when a code is read.
package f.j.a;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

public class c_2 {

    public boolean c = true;
    public boolean d;
    private final Context context;

    public c_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Beeps and vibrates as set. */
    public void a() {
        if (c) {
            try {
                ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException ignored) {
                // No audio output: the read goes on without a beep.
            }
        }
        if (d) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
    }
}
