package shared.common.util.helper;

import android.text.TextUtils;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Form helpers of the add pages: an empty field check, the JSON request body of the form's
 * values, and the picked photos as files.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    /** Whether the field holds no text. */
    public static boolean isEmptyView(TextView view) {
        // Only null or zero-length text counts as empty; a field of spaces counts as filled.
        return TextUtils.isEmpty(view.getText());
    }

    /** The values as a JSON body of that media type; lists go as JSON arrays. */
    public static RequestBody createBody(Map<String, Object> params, MediaType mediaType) {
        // The map is read once here, so changes to params after this call don't reach the body.
        return RequestBody.create(mediaType, new JSONObject(params).toString());
    }

    /** Adds the file of this path to the list. */
    public static void addFile(String path, List<File> files) {
        // The path is not checked; a file that doesn't exist is still added.
        files.add(new File(path));
    }
}
