package app.network.factory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit instance that BaseApp builds and hands out the service of each API
 * interface, created once and reused.
 */
public class ApiProxyFactory {

    public static final ApiProxyFactory INSTANCE = new ApiProxyFactory();

    public Retrofit retrofit;
    public final Map<Class<?>, Object> services = new HashMap<>();
    /** The Retrofit the cached services were made from: a new one (a new Application) drops them. */
    private Retrofit servicesRetrofit;

    public static ApiProxyFactory getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <S> S createApi(Class<S> service) {
        // Compared by identity: once a new Retrofit is set, services made from the old one are
        // dropped before lookup.
        if (servicesRetrofit != retrofit) {
            services.clear();
            servicesRetrofit = retrofit;
        }
        Object api = services.get(service);
        if (api == null) {
            // retrofit must be set before the first call, or this throws NullPointerException.
            api = retrofit.create(service);
            services.put(service, api);
        }
        return (S) api;
    }
}
