package app.common.widget.audio.voice;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * One voice recording at a time: the recorder the press view starts, the clock that reports its
 * length, and the player of a recording. The last helper made is the one getInstance() gives.
 * stopRecording() ends a recording and hands the file on to the listener; cancelRecording() ends
 * it and throws it away (released outside the button, too short, or the page goes).
 */
public class VoiceHelper {

    /**
     * Every constructor sets this, so the most recently created helper replaces the earlier one.
     */
    public static VoiceHelper instance;

    public String fileName;
    /** Appended to the file name unless -1. */
    public int index = -1;
    public boolean recording;
    public boolean playing;
    public MediaRecorder recorder;
    public MediaPlayer player;
    public File audioFile;
    public RecordTimer timer;
    public VoiceListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public VoiceHelper() {
        this("voice");
    }

    public VoiceHelper(String fileName) {
        this.fileName = fileName;
        instance = this;
    }

    public VoiceHelper(int index) {
        // this() has already registered the helper as instance before the index is set.
        this();
        this.index = index;
    }

    public static VoiceHelper getInstance() {
        // Made lazily, with the default "voice" name, only when no helper exists yet.
        if (instance == null) {
            instance = new VoiceHelper();
        }
        return instance;
    }

    /**
     * Stops the recording's playback, if one plays.
     */
    public void stop() {
        if (player != null) {
            // stop() is called only on a playing player, while release() runs in any state. The
            // field is then cleared, so a second call does nothing.
            if (playing) {
                player.stop();
            }
            player.release();
            player = null;
        }
        playing = false;
    }

    /**
     * Ends the recording and gives the file and its length in seconds to the listener.
     */
    public void stopRecording() {
        // Read before endRecorder() stops the timer. duration is the last 100 ms tick, so it can
        // lag the real length by up to 0.1 s. Without a timer the length is 0.
        double seconds = timer != null ? timer.duration / 1000.0 : 0;
        endRecorder();
        // The file is kept and handed on only when both a file and a listener exist.
        if (audioFile != null && listener != null) {
            listener.onRecordFinished(audioFile, seconds);
        }
    }

    /**
     * Ends the recording and deletes its file.
     */
    public void cancelRecording() {
        endRecorder();
        if (audioFile != null) {
            audioFile.delete();
            // Cleared so that a later stopRecording() hands nothing on.
            audioFile = null;
        }
    }

    private void endRecorder() {
        // Set false first, so a timer tick that is already queued returns without posting itself
        // again.
        recording = false;
        if (timer != null) {
            handler.removeCallbacks(timer);
        }
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // A recorder stopped before it got any data has no file to keep.
                e.printStackTrace();
            }
            // release() runs whether or not stop() threw. The field is cleared, so ending twice is
            // harmless.
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Counts the recording's length from its start and reports it every 100 ms while recording.
     */
    public class RecordTimer implements Runnable {
        /**
         * Fixed when the timer object is created; duration counts from then.
         */
        public final long start = SystemClock.elapsedRealtime();
        public long duration;

        @Override
        public void run() {
            // Ends the chain of reposts once recording is false.
            if (!recording) {
                return;
            }
            duration = SystemClock.elapsedRealtime() - start;
            if (listener != null) {
                listener.onTimeUpdate(duration / 1000.0);
            }
            // Posts itself again on the main-looper handler, so ticks and listener calls stay on
            // the main thread.
            handler.postDelayed(this, 100);
        }
    }
}
