package viewer.photo.view;

import android.graphics.drawable.Drawable;

import viewer.photo.loader.DrawableCallback;

/**
 * A photo viewer page's loading state: told when its image has loaded, or failed with the
 * drawable to show instead.
 */
public interface LoadingIndicator extends DrawableCallback {

    void onFinished();

    /**
     * errorDrawable is the image the page shows instead of the failed one.
     */
    void onFailed(Drawable errorDrawable);
}
