/*
 * Glide request listener that tells a loading indicator how a load ended; the indicator is the
 * given DrawableCallback cast to LoadingIndicator, so the callback must implement that type. On
 * failure it passes the default drawable from the fragment's resources and returns true, so Glide
 * treats the failure as handled. On success it calls onFinished and returns false, so the target
 * still gets the image.
 */
package o.a.a.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import viewer.photo.loader.DrawableCallback;
import viewer.photo.view.LoadingIndicator;

import top.torrovio.base.R;

public class FragmentLoadListener implements RequestListener
{

  public final Fragment fragment;
  public final DrawableCallback callback;

  public FragmentLoadListener(LoadCallback pLoadCallback, DrawableCallback pCallback, Fragment pFragment)
  {
    this.callback = pCallback;
    this.fragment = pFragment;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException pE, Object pO, Target pTarget, boolean pB)
  {
    ((LoadingIndicator) callback).onFailed(fragment.getResources().getDrawable(R.drawable.base_default));
    return true;
  }

  @Override
  public boolean onResourceReady(Object pO, Object pO2, Target pTarget, DataSource pDataSource, boolean pB)
  {
    Drawable drawable = (Drawable)pO;
    ((LoadingIndicator) callback).onFinished();
    return false;
  }
}
