/*
 * Static helpers that start image loads into an ImageView through ImageHelper, each fixing a
 * placeholder, an error drawable and an optional crop or transform. The Bitmap variants decode
 * with asBitmap, and the others load as the default type. crossFadeFactory is shared with the grid
 * load code for 400 ms cross-fades.
 */
package o.a.a.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import support.media.image.load.helper.ImageHelper;

import app.common.util.AppUtils;

import top.torrovio.base.R;

public class GlideImageLoader
{

  /**
   * With cross-fade enabled, the placeholder fades out while the image fades in, instead of the
   * image being drawn over it.
   */
  public static DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(400).setCrossFadeEnabled(true).build();

  public static void loadBitmapWithPlaceholder(Context pContext, int pIcon, String pImageUrl,
      ImageView pImageView)
  {
    ImageHelper.with(pContext).asBitmap().load(pImageUrl).placeholder(pIcon).error(pIcon).into(pImageView);
  }

  public static void loadBitmap(Context pContext, String pImageUrl, ImageView pImageView)
  {
    ImageHelper.with(pContext).asBitmap().load(pImageUrl).placeholder(R.drawable.base_default).error(R.drawable.base_default)
        .into(pImageView);
  }

  public static void loadBitmapResource(Context pContext, int pImageUrl, ImageView pImageView, int pDefault)
  {
    // Loads a resource id rather than a URL; unlike the other helpers it sets no error drawable,
    // and it fills the view with centerCrop.
    ImageHelper.with(pContext).load(pImageUrl).placeholder(pDefault).centerCrop().into(pImageView);
  }

  public static void loadCircleImage(Context pContext, int pIcon, String pImageUrl, ImageView pImageView)
  {
    ImageHelper.with(pContext).load(pImageUrl).placeholder(pIcon).error(pIcon)
        .circleCrop().into(pImageView);
  }

  public static void loadCircleImageDefault(Context pContext, String pImageUrl, ImageView pImageView)
  {
    ImageHelper.with(pContext).load(pImageUrl).placeholder(R.drawable.base_default).error(R.drawable.base_default)
        .circleCrop().into(pImageView);
  }

  public static void loadCircleImageWithPlaceholders(Context pContext, String pImageUrl, ImageView pImageView,
      int pPlaceholders, int pError)
  {
    ImageHelper.with(pContext).load(pImageUrl).placeholder(pPlaceholders).error(pError).circleCrop().into(pImageView);
  }

  public static void loadRoundedCornersImage(Context pContext, String pImageUrl, ImageView pImageView, int pCorner,
      int pPlaceholders, int pError)
  {
    ImageHelper.with(pContext).load(pImageUrl).placeholder(pPlaceholders).error(pError)
        .transform(new RoundedCorners(AppUtils.dpToPx(pCorner))).into(pImageView);
  }
}
