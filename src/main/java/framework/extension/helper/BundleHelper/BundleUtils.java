package framework.extension.helper.BundleHelper;

import android.os.Bundle;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * Argument bundles and JSON request bodies for pages, as their callers build them.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** A Bundle holding one int under key. */
    public static Bundle createSingleIntBundle(String key, int value) {
        return f.e.a.a.a.I(key, value);
    }

    /** A Bundle holding one int under key. */
    public static Bundle createBundle(String key, int value) {
        return f.e.a.a.a.I(key, value);
    }

    /** A Bundle holding one int under key. */
    public static Bundle createIntBundle(String key, int value) {
        return f.e.a.a.a.I(key, value);
    }

    /** A Bundle holding two ints, each under its key. */
    public static Bundle createIntBundle(String key, int value, String key2, int value2) {
        Bundle bundle = f.e.a.a.a.I(key, value);
        bundle.putInt(key2, value2);
        return bundle;
    }

    /** The map as a JSON request body of the media type. */
    public static RequestBody createRequestBody(Map<String, Object> params, MediaType mediaType) {
        return f.e.a.a.a.C(params, mediaType);
    }

    /** The map as a JSON request body of the media type. */
    public static RequestBody toRequestBody(Map<String, Object> params, MediaType mediaType) {
        return f.e.a.a.a.C(params, mediaType);
    }

    /** Puts value under key in params; the media type named by mediaType. */
    public static MediaType putPageAndGetMediaType(Object value, Map<String, Object> params, String key, String mediaType) {
        return f.e.a.a.a.B(value, params, key, mediaType);
    }

    /** Adds the file at path to files. */
    public static void addFile(String path, List<File> files) {
        files.add(new File(path));
    }
}
