/*
 * Chooses display dimensions for a single grid image from the decoded bitmap's aspect ratio and
 * stores them in the grid's singleWidth and singleHeight. It then reloads the same bitmap into the
 * image view at that size, with a cross-fade and the default drawable on error.
 */
package o.a.a.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import support.media.image.load.helper.ImageHelper;

import o.a.a.image.GlideImageLoader;

import top.torrovio.base.R;
import top.torrovio.base.widget.NineGridView;

public class NineGridSizeTarget extends SimpleTarget
{

  public final NineGridView gridView;
  public final int maxWidth;
  public final Context context;
  public final ImageView imageView;

  public NineGridSizeTarget(NineGridView pGridView, int pWidth, int pHeight, int pMaxWidth, Context pContext,
      ImageView pImageView)
  {
    super(pWidth, pHeight);
    gridView = pGridView;
    maxWidth = pMaxWidth;
    context = pContext;
    imageView = pImageView;
  }

  @Override
  public void onResourceReady(@NonNull Object resource, @Nullable Transition transition)
  {
    Bitmap bitmap = (Bitmap)resource;
    int bwidth = bitmap.getWidth();
    int bheight = bitmap.getHeight();
    int width, height;
    // 阈值
    if (bheight > bwidth * 3)
    {
      width = maxWidth / 2;
      height = width * 5 / 3;
    } else if (bheight < bwidth)
    {
      width = maxWidth * 2 / 3;
      height = width * 2 / 3;
    } else
    {
      width = maxWidth / 2;
      height = bheight * width / bwidth;
    }

    gridView.singleWidth = width;
    gridView.singleHeight = height;
    ImageHelper.with(context).asBitmap()
        .transition(BitmapTransitionOptions.withCrossFade(GlideImageLoader.crossFadeFactory))
        .error(R.drawable.base_default)
        .load(bitmap).override(width, height).into(imageView);
  }
}
