package support.media.image.load.helper;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to Glide image requests.
 */
public class ImageHelper {

    public static RequestManager with(Context context) {
        // Requests follow the lifecycle of the given context, as they do with Glide.with.
        return Glide.with(context);
    }
}
