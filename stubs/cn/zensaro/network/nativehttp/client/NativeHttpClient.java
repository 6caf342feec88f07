// Stand-in for the app's native networking library (cn.zensaro.network): the HTTP client object
// the IM client keeps for its requests; the IM stand-in takes its requests on the client's
// connection, so this holds only the context it was made with.
package cn.zensaro.network.nativehttp.client;

import android.content.Context;

public final class NativeHttpClient {
    private final Context context;

    public NativeHttpClient(Context context) {
        this.context = context;
    }
}
