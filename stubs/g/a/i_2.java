// Stands in for io.reactivex.ObservableOnSubscribe (RxJava 2) under the name the app's shrinker
// gave it: the source that g_2.c (Observable.create) runs for each subscriber.
package g.a;

public interface i_2<T> {
    void subscribe(h_2<T> emitter) throws Exception;
}
