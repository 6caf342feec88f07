/*
 * Glide request listener for a grid image. On failure it sets the grid's single-image width and
 * height to the square imageSize and loads the default drawable into the image view at that size,
 * using the shared cross-fade. On success it leaves handling to Glide.
 */
package o.a.a.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import support.media.image.load.helper.ImageHelper;

import o.a.a.image.GlideImageLoader;

import top.torrovio.base.R;
import top.torrovio.base.widget.NineGridView;

public class NineGridLoadListener implements RequestListener
{


  public final NineGridView gridView;
  public final Context context;
  public final ImageView imageView;

  public NineGridLoadListener(NineGridView pGridView, Context pContext, ImageView pImageView)
  {
    gridView = pGridView;
    context = pContext;
    imageView = pImageView;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException pE, Object pO, Target pTarget, boolean pB)
  {
    gridView.singleWidth = gridView.imageSize;
    gridView.singleHeight = gridView.imageSize;
    ImageHelper.with(context).asBitmap()
        .transition(BitmapTransitionOptions.withCrossFade(GlideImageLoader.crossFadeFactory))
        .error(R.drawable.base_default)
        .load(R.drawable.base_default).override(gridView.singleWidth, gridView.singleHeight).into(imageView);
    // Returning true tells Glide the failure is handled, so the request's own target does not
    // receive onLoadFailed or show its error drawable.
    return true;
  }

  @Override
  public boolean onResourceReady(Object pO, Object pO2, Target pTarget, DataSource pDataSource,
      boolean pB)
  {
    Bitmap bitmap = (Bitmap) pO;
    // Returning false lets Glide deliver the resource to the request's target as usual.
    return false;
  }
}
