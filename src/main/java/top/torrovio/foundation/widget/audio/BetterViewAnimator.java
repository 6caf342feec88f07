/*
 * Switches between a press-to-record view and a playback view, and turns touches on the press view
 * into microphone recording through the shared VoiceHelper. On ACTION_DOWN it checks the
 * microphone permission, then sets up and starts a MediaRecorder. On ACTION_MOVE it reports
 * whether the finger is still inside the bounds captured on down. On ACTION_UP it cancels the
 * recording, rejects it as too short, or stops it. initVoiceHelper must run before any touch or
 * reset, since both dereference voiceHelper; mediaFile and mediaTime are cleared by reset and by
 * the delete button.
 */
package top.torrovio.foundation.widget.audio;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import app.common.widget.audio.voice.VoiceHelper;
import app.common.widget.audio.voice.VoiceListener;

import java.io.File;
import java.io.IOException;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.BaseContentProvider;

/**
 * DefaultBehavior lets a parent CoordinatorLayout place this view below an AppBarLayout and scroll
 * it with that bar without a layout_behavior attribute.
 */
@CoordinatorLayout.DefaultBehavior(AppBarLayout.ScrollingViewBehavior.class)
public class BetterViewAnimator extends ViewAnimator implements View.OnTouchListener {

  public Context context;
  public View pressView;
  public View playView;
  public ImageView deleteButton;
  public RecordingPlayView recordingPlayView;

  public VoiceHelper voiceHelper;
  /**
   * The press view's rectangle in its parent's coordinates, captured on ACTION_DOWN; MOVE and UP
   * read it, so they assume a DOWN came first.
   */
  public Rect touchBounds;

  public File mediaFile;
  public double mediaTime;
  public RecordCallback recordCallback;

  public BetterViewAnimator(Context context) {
    this(context, null);
  }

  public BetterViewAnimator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Children are added press view first, so index 0 is the press view and ViewAnimator shows it
   * initially; switches between the two fade out and in.
   */
  public final void init(Context context) {
    this.context = context;
    setInAnimation(context, R.anim.foundation_fade_in);
    setOutAnimation(context, R.anim.foundation_fade_out);

    pressView = LayoutInflater.from(context).inflate(R.layout.foundation_record_press, null);
    playView = LayoutInflater.from(context).inflate(R.layout.foundation_record_play, null);
    deleteButton = playView.findViewById(R.id.delete_button);
    recordingPlayView = playView.findViewById(R.id.recording_play_view);
    addView(pressView);
    addView(playView);

    pressView.setOnTouchListener(this);
    // Clears only this view's file and duration and returns to the press view; the file on disk is
    // not touched here.
    deleteButton.setOnClickListener(v -> {
      mediaFile = null;
      mediaTime = 0;
      setDisplayedChildId(R.id.record_press);
    });
  }

  /**
   * Needs initVoiceHelper to have run. Stops and releases a playing player, cancels an active
   * recording, then clears the stored file and duration and shows the press view.
   */
  public void reset() {

    if (voiceHelper.playing) {
      if (null != voiceHelper.player) {
        voiceHelper.player.stop();
        voiceHelper.player.release();
        voiceHelper.player = null;
      }
    }

    if (voiceHelper.recording) {
      voiceHelper.cancelRecording();
    }

    this.mediaFile = null;
    this.mediaTime = 0;
    setDisplayedChildId(R.id.record_press);
  }

  /**
   * A null or empty fileName falls back to VoiceHelper's no-argument constructor; the listener is
   * built around this view.
   */
  public void initVoiceHelper(String fileName, RecordCallback recordCallback) {
    this.recordCallback = recordCallback;
    if (!TextUtils.isEmpty(fileName)) {
      voiceHelper = new VoiceHelper(fileName);
    } else {
      voiceHelper = new VoiceHelper();
    }
    voiceHelper.listener = new VoiceListener(this);
  }

  /**
   * Assumes at least one child, which init guarantees by adding two.
   */
  public int getDisplayedChildId() {
    return getChildAt(getDisplayedChild()).getId();
  }

  /**
   * Returns early when the child is already shown, so the fade does not replay; otherwise it shows
   * the first child with that id, and an id with no match throws with the id's resource entry
   * name.
   */
  public void setDisplayedChildId(int id) {
    if (getDisplayedChildId() == id) {
      return;
    }

    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i).getId() == id) {
        setDisplayedChild(i);
        return;
      }
    }

    String name = getResources().getResourceEntryName(id);
    throw new IllegalArgumentException("No view with ID " + name);
  }

  public File getMediaFile() {
    return mediaFile;
  }

  public void setMediaFile(File mediaFile) {
    this.mediaFile = mediaFile;
  }

  public double getMediaTime() {
    return mediaTime;
  }

  public void setMediaTime(double mediaTime) {
    this.mediaTime = mediaTime;
  }

  public RecordCallback getRecordCallback() {
    return recordCallback;
  }

  public void setRecordCallback(RecordCallback recordCallback) {
    this.recordCallback = recordCallback;
  }

  public VoiceHelper getVoiceHelper() {
    return voiceHelper;
  }

  public void setVoiceHelper(VoiceHelper voiceHelper) {
    this.voiceHelper = voiceHelper;
  }

  /**
   * With no callback, every event is consumed and nothing else happens; otherwise false is
   * returned. A touch on the press view asks the parent not to intercept, so a scrolling parent
   * cannot take over the gesture mid-recording.
   */
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (null == recordCallback) {
      return true;
    }
    if (view.getId() == R.id.record_press) {
      view.getParent().requestDisallowInterceptTouchEvent(true);
    }
    final int action = motionEvent.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        // Uses the view's position in its parent to match the parent-relative points built in MOVE
        // and UP.
        touchBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        if (AndPermission.hasPermissions(context, Permission.Group.MICROPHONE)) {
          // A second DOWN during a recording is ignored. A recorder already held by voiceHelper
          // skips setup and start, though recording is still flagged true.
          if (!voiceHelper.recording && null != recordCallback) {
            recordCallback.show();
            recordCallback.onInside();
            voiceHelper.recording = true;
            if (null == voiceHelper.recorder) {
              voiceHelper.recorder = new MediaRecorder();
              voiceHelper.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
              voiceHelper.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
              voiceHelper.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
              // MediaRecorder takes milliseconds, so 3600000 caps one take at an hour.
              voiceHelper.recorder.setMaxDuration(3600000);
              String path = BaseContentProvider.appContext.getCacheDir().getPath();
              File dir = new File(path);
              if (!dir.exists()) {
                dir.mkdirs();
              }
              // The index is appended to the file name unless it is -1
              String audioName = voiceHelper.index != -1
                  ? voiceHelper.fileName + voiceHelper.index + ".m4a"
                  : voiceHelper.fileName + ".m4a";
              // For fileName "voice", index 2 gives voice2.m4a in the app cache directory; index
              // -1 gives voice.m4a.
              voiceHelper.audioFile = new File(path, "/" + audioName);
              voiceHelper.recorder.setOutputFile(voiceHelper.audioFile.getAbsolutePath());
              // A failed prepare or start is logged, the recorder released and recording cleared.
              try {
                voiceHelper.recorder.prepare();
                voiceHelper.recorder.start();
                (voiceHelper.timer = voiceHelper.new RecordTimer()).run();
              } catch (IllegalStateException | IOException e) {
                e.printStackTrace();
                voiceHelper.recorder.release();
                voiceHelper.recorder = null;
                voiceHelper.recording = false;
                recordCallback.hide();
              }
            }
          }
        } else {
          recordCallback.onPermissionDenied();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (null == recordCallback) {
          return false;
        }
        // Converts the view-local touch point to parent coordinates: left 100 plus event x 250
        // gives 350, which lies outside a press view spanning 100 to 300.
        final int x = view.getLeft() + (int) motionEvent.getX();
        final int y = view.getTop() + (int) motionEvent.getY();
        if (!touchBounds.contains(x, y)) {
          recordCallback.onOutside();
        } else {
          recordCallback.onInside();
        }
        break;
      case MotionEvent.ACTION_UP:
        // Interception is handed back to the parent on every UP, whether or not a recording ran.
        pressView.getParent().requestDisallowInterceptTouchEvent(false);
        if (voiceHelper.recording) {
          final int x1 = view.getLeft() + (int) motionEvent.getX();
          final int y1 = view.getTop() + (int) motionEvent.getY();
          // Releasing outside the pressed bounds cancels the recording after hiding the overlay.
          if (!touchBounds.contains(x1, y1)) {
            recordCallback.hide();
            voiceHelper.cancelRecording();
          } else {
            // Recordings below the minimum duration are reported as too short
            if (voiceHelper.timer.duration < 1000) {
              // Cancel
              voiceHelper.cancelRecording();
              recordCallback.onTooShort();
            } else {
              // Hide, then finish
              recordCallback.hide();
              voiceHelper.stopRecording();
            }
          }
        }
        break;
      default:
    }
    return false;
  }

  /**
   * Callbacks driven by onTouch: show and hide toggle the recording overlay, onInside and
   * onOutside follow the finger against the press bounds, and onTooShort and onPermissionDenied
   * report a rejected take.
   */
  public interface RecordCallback {
    void hide();

    void show();

    void onInside();

    void onOutside();

    void onRecordFinished(File audioFile, double recordTime);

    void onTooShort();

    void onTimeUpdate(double time);

    void onPermissionDenied();
  }

}
