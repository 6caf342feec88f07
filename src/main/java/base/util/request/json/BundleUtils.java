package base.util.request.json;

import java.util.Map;

import k.e0;
import k.y;
import org.json.JSONObject;

/** Request bodies built from parameter maps. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The parameters as a JSON body of that media type. */
    public static e0 toRequestBody(Map<String, Object> params, y mediaType) {
        // The body is the map's JSON text, e.g. {"id":5} for a map of "id" to 5.
        return e0.c(mediaType, new JSONObject(params).toString());
    }
}
