/*
 * Glide request listener that reports how a load ended to a loading indicator: failure calls
 * onFailed with no drawable, and success calls onFinished. The callback is cast to
 * LoadingIndicator, so it must implement that type. Both methods return false, so Glide still
 * delivers the result or the error to the target.
 */
package o.a.a.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import viewer.photo.loader.DrawableCallback;
import viewer.photo.view.LoadingIndicator;

public class CallbackLoadListener implements RequestListener
{

  public final DrawableCallback callback;

  public CallbackLoadListener(LoadCallback pLoadCallback, DrawableCallback pCallback)
  {
    this.callback = pCallback;
  }

  public boolean onLoadFailed(@Nullable GlideException pE, Object pO, Target pTarget, boolean pB)
  {
    ((LoadingIndicator) callback).onFailed(null);
    return false;
  }

  public boolean onResourceReady(Object pO, Object pO2, Target pTarget, DataSource pDataSource, boolean pB)
  {
    Drawable drawable = (Drawable)pO;
    ((LoadingIndicator) callback).onFinished();
    return false;
  }
}
