package base.util.request.json;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import org.json.JSONObject;

/** Request bodies built from parameter maps. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The parameters as a JSON body of that media type. */
    public static RequestBody toRequestBody(Map<String, Object> params, MediaType mediaType) {
        return RequestBody.create(mediaType, new JSONObject(params).toString());
    }
}
