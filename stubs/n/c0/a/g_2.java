// Stands in for retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory under the name the app's
// shrinker gave it. The served factory adapts the calls; service methods that return the shrunk
// Observable (g.a.g_2) get that Observable wrapped as one.
package n.c0.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class g_2 extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory factory;

    public g_2(Scheduler scheduler, boolean isAsync) {
        // When isAsync is set, any scheduler passed here is dropped. The library factory keeps
        // both values and subscribes on a given scheduler even when it is async.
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
        if (getRawType(returnType) != g.a.g_2.class) {
            return factory.get(returnType, annotations, retrofit);
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("g_2 return type must be parameterized as g_2<Foo> or g_2<? extends Foo>");
        }
        Type[] arguments = ((ParameterizedType) returnType).getActualTypeArguments();
        Type observableType = new ObservableType(arguments[0]);
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> adapter =
                (CallAdapter<Object, Object>) factory.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                return g.a.g_2.of((Observable<?>) adapter.adapt(call));
            }
        };
    }

    /** Observable<T> for the T of a g_2<T>. */
    private static final class ObservableType implements ParameterizedType {
        private final Type argument;

        ObservableType(Type argument) {
            this.argument = argument;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{argument};
        }

        @Override
        public Type getRawType() {
            return Observable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
