package app.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.session.DataProviders;

/**
 * Sends the session's token as a bearer Authorization header on every request.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on each request, so a token changed after sign-in applies to the next request.
        String token = DataProviders.Holder.INSTANCE.getUserStore().getToken();
        Request request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
        return chain.proceed(request);
    }
}
