package app.bundle;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import org.json.JSONObject;

/**
 * String joining, page argument and request body helpers the pages share.
 */
public class BundleUtils {

    public static String concat(String... parts) {
        return concatBuilder(parts).toString();
    }

    public static StringBuilder concatBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /**
     * Page arguments holding one int under key.
     */
    public static Bundle createIntBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * Page arguments holding two ints.
     */
    public static Bundle createIntBundle(String key, int value, String secondKey, int secondValue) {
        Bundle bundle = createIntBundle(key, value);
        bundle.putInt(secondKey, secondValue);
        return bundle;
    }

    /**
     * The parameters as a JSON body of that media type.
     */
    public static RequestBody toRequestBody(Map<String, ?> params, MediaType mediaType) {
        return RequestBody.create(mediaType, new JSONObject(params).toString());
    }

    /**
     * True when the view shows no text other than blanks.
     */
    public static boolean isEmptyText(TextView view) {
        return TextUtils.isEmpty(view.getText().toString().trim());
    }
}
