// Stands in for okhttp3.OkHttpClient under the name the app's shrinker gave it: a call factory made
// from a builder (a0.a) whose timeouts it hands to a served OkHttpClient.
package k;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class a0 implements Call.Factory {

    private final OkHttpClient client;

    public a0(a builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(builder.z, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.A, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    /** Stands in for OkHttpClient.Builder: its timeouts in milliseconds (10 s each unless set). */
    public static final class a {
        int connectTimeoutMillis = 10_000;
        /** The read timeout in milliseconds. */
        public int z = 10_000;
        /** The write timeout in milliseconds. */
        public int A = 10_000;

        /** connectTimeout(timeout, unit). */
        public a a(long timeout, TimeUnit unit) {
            // OkHttp throws here on a negative or over-int timeout; this cast checks nothing.
            connectTimeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }
    }
}
