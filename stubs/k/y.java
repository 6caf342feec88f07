// Stands in for okhttp3.MediaType under the name the app's shrinker gave it. MediaType is final,
// so a y holds the served MediaType that it names.
package k;

import okhttp3.MediaType;

public final class y {

    final MediaType mediaType;

    private y(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** MediaType.parse: null when the string is no media type. */
    public static y d(String string) {
        MediaType parsed = MediaType.parse(string);
        return parsed == null ? null : new y(parsed);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
