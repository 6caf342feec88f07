// Stands in for the shrinker's outline class (code sequences that the app's shrinker moved out of
// many methods into one): each member does what the inlined sequence did, with the served OkHttp
// and Gson.
package f.e.a.a;

import android.os.Bundle;

import java.util.Map;

import com.google.gson.Gson;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class a {
    private a() {
    }

    /** Puts value under key in map; the media type named by mediaType. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static MediaType B(Object value, Map map, String key, String mediaType) {
        map.put(key, value);
        return MediaType.parse(mediaType);
    }

    /** The map as a JSON request body of the media type. */
    public static RequestBody C(Map<?, ?> map, MediaType mediaType) {
        return RequestBody.create(mediaType, new Gson().toJson(map));
    }

    /** A Bundle holding one int under key. */
    public static Bundle I(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** The three strings joined. */
    public static String j(String a, String b, String c) {
        return a + b + c;
    }
}
