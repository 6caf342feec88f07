// Stands in for io.reactivex.Observable (RxJava 2) under the name the app's shrinker gave it.
// A g_2 is a real Observable: it hands each subscriber on to the Observable it wraps, and its
// shrunk members call the served Observable's operators.
package g.a;

import java.util.concurrent.TimeUnit;

import g.a.p.b;
import g.a.q.d_2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class g_2<T> extends Observable<T> implements j_2<T> {

    private final ObservableSource<T> source;

    public g_2(ObservableSource<T> source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    public static <T> g_2<T> of(ObservableSource<? extends T> source) {
        if (source instanceof g_2) {
            return (g_2<T>) source;
        }
        return new g_2<>((ObservableSource<T>) source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** Observable.create: the source gets an emitter per subscriber. */
    public static <T> g_2<T> c(i_2<T> onSubscribe) {
        return of(Observable.<T>create(emitter -> onSubscribe.subscribe(new h_2.Of<>(emitter))));
    }

    /** Observable.interval(initialDelay, period, unit). */
    public static g_2<Long> e(long initialDelay, long period, TimeUnit unit) {
        return of(Observable.interval(initialDelay, period, unit));
    }

    /** Observable.just(item). */
    public static <T> g_2<T> f(T item) {
        return of(Observable.just(item));
    }

    /** Observable.timer(delay, unit). */
    public static g_2<Long> l(long delay, TimeUnit unit) {
        return of(Observable.timer(delay, unit));
    }

    /** blockingFirst(): waits for the first item. */
    public final T b() {
        return blockingFirst();
    }

    /** flatMap. */
    public final <R> g_2<R> d(d_2<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    /** observeOn. */
    public final g_2<T> g(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribeOn. */
    public final g_2<T> j(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** take(count). */
    public final g_2<T> k(long count) {
        return of(take(count));
    }

    /** subscribe(observer). */
    public final void a(Observer<? super T> observer) {
        subscribe(observer);
    }

    /** subscribe(onNext, onError, onComplete, onSubscribe): the disposable of the subscription. */
    public final b h(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                     Consumer<? super Disposable> onSubscribe) {
        return b.Of.of(subscribe(onNext, onError, onComplete, onSubscribe));
    }
}
