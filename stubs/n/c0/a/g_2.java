// Stands in for retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory under the name the app's
// shrinker gave it. The served factory adapts the calls.
package n.c0.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class g_2 extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory factory;

    public g_2(Scheduler scheduler, boolean isAsync) {
        if (isAsync) {
            factory = RxJava2CallAdapterFactory.createAsync();
        } else if (scheduler != null) {
            factory = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
        } else {
            factory = RxJava2CallAdapterFactory.create();
        }
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}
