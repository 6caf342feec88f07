package app.common.widget.audio.voice;

import java.io.File;
import java.util.Locale;

import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;

/**
 * Brings a voice helper's news to its record view: the running time, then the finished recording,
 * which the view keeps and shows in its play view.
 */
public class VoiceListener {

    public final BetterViewAnimator animator;

    public VoiceListener(BetterViewAnimator animator) {
        this.animator = animator;
    }

    public void onTimeUpdate(double seconds) {
        // The record callback is optional; time updates are dropped without one.
        if (animator.recordCallback != null) {
            animator.recordCallback.onTimeUpdate(seconds);
        }
    }

    public void onRecordFinished(File audioFile, double seconds) {
        // The file and its length are kept on the view before the play view is shown.
        animator.mediaFile = audioFile;
        animator.mediaTime = seconds;
        // Rounded to whole seconds, so 3.6 s shows as 4''.
        animator.recordingPlayView.label.setText(String.format(Locale.getDefault(), "%d''", Math.round(seconds)));
        animator.setDisplayedChildId(R.id.record_play);
        if (animator.recordCallback != null) {
            animator.recordCallback.onRecordFinished(audioFile, seconds);
        }
    }
}
