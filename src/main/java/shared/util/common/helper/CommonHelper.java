package shared.util.common.helper;

import android.os.Bundle;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import org.json.JSONObject;

/** Small helpers of the message screens: argument bundles and JSON request bodies. */
public final class CommonHelper {
    private CommonHelper() {
    }

    public static Bundle bundleWithInt(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle bundleWithInts(String key, int value, String key2, int value2) {
        Bundle bundle = bundleWithInt(key, value);
        bundle.putInt(key2, value2);
        return bundle;
    }

    /** Puts the value under the key and gives the media type the body will be sent as. */
    public static MediaType putIntAndParseType(int value, Map<String, Object> params, String key, String mediaType) {
        params.put(key, value);
        return MediaType.parse(mediaType);
    }

    /** The parameters as a JSON body of that media type. */
    public static RequestBody createBody(Map<String, Object> params, MediaType mediaType) {
        return RequestBody.create(mediaType, new JSONObject(params).toString());
    }
}
