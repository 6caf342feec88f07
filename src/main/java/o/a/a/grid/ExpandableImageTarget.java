/*
 * Receives the outcome of an image load and hands it back to the task that asked for it: failure
 * posts a LoadFailedRunnable and success posts a LoadSuccessRunnable, both through ImageUtils.post
 * with the task's taskOwner. Both callbacks cast the stored ImageTask to ImageUtils.LoadTask, so
 * the owner passed in must be that subtype or a ClassCastException follows.
 */
package o.a.a.grid;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.common.ui.widget.image.ImageUtils;
import app.common.ui.widget.image.LoadFailedRunnable;
import app.common.ui.widget.image.LoadSuccessRunnable;
import app.common.ui.widget.image.ImageLoader.ImageTask;

import top.torrovio.base.widget.ExpandableTextView;

public class ExpandableImageTarget extends SimpleTarget
{

  public final ImageTask owner;

  public ExpandableImageTarget(ExpandableTextView.ImageGetter pCC, ImageTask pImageTask)
  {
    this.owner = pImageTask;
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable)
  {
    ImageUtils.LoadTask task = (ImageUtils.LoadTask) owner;
    ImageUtils.post(task.taskOwner, new LoadFailedRunnable(task));
  }

  @Override
  public void onResourceReady(@NonNull Object resource, @Nullable Transition transition)
  {
    // The resource is cast to Bitmap, so the request feeding this target must decode to a bitmap.
    final Bitmap bitmap = (Bitmap)resource;
    ImageUtils.LoadTask task = (ImageUtils.LoadTask) owner;
    ImageUtils.post(task.taskOwner, new LoadSuccessRunnable(task, bitmap));
  }
}
