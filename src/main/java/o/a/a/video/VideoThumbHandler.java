/*
 * Handler bound to the given Looper. For a message whose what is 0, while the fragment has an
 * activity, it wraps the fragment's frame bitmap in a fit-center ImageView and sets that view as
 * the video player's thumbnail. Other messages are ignored.
 */
package o.a.a.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import top.torrovio.base.preview.fragment.VideoPreviewFragment;

public class VideoThumbHandler extends Handler
{

  public final VideoPreviewFragment fragment;

  public VideoThumbHandler(VideoPreviewFragment pFragment, Looper pDefault)
  {
    super(pDefault);
    this.fragment = pFragment;
  }

  @Override
  public void handleMessage(@NonNull Message pMsg)
  {
    super.handleMessage(pMsg);
    if (pMsg.what == 0 &&fragment.getActivity() != null)
    {
      ImageView mImageView = new ImageView(fragment.getActivity());
      mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      mImageView.setImageBitmap(fragment.frame);
      fragment.videoPlayer.setThumbImageView(mImageView);
    }
  }
}
