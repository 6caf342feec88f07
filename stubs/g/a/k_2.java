// Stands in for io.reactivex.Observer (RxJava 2) under the name the app's shrinker gave it. Its
// onSubscribe takes the shrunk Disposable (g.a.p.b); the served one is handed on as one.
package g.a;

import g.a.p.b;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface k_2<T> extends Observer<T> {

    void onSubscribe(b d);

    @Override
    default void onSubscribe(Disposable d) {
        onSubscribe(b.Of.of(d));
    }
}
