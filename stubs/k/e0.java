// Stands in for okhttp3.RequestBody under the name the app's shrinker gave it: a RequestBody that
// hands on to the served one it was made from, so Retrofit sends it as it is.
package k;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class e0 extends RequestBody {

    private final RequestBody body;

    public e0(RequestBody body) {
        this.body = body;
    }

    /** RequestBody.create(contentType, content): the string in the media type's charset (UTF-8 if none). */
    public static e0 c(y contentType, String content) {
        return new e0(RequestBody.create(contentType == null ? null : contentType.mediaType, content));
    }

    /** The same as c, under the served name. */
    public static e0 create(y contentType, String content) {
        return c(contentType, content);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
