// Stands in for io.reactivex.ObservableSource (RxJava 2) under the name the app's shrinker gave it.
package g.a;

import io.reactivex.ObservableSource;

public interface j_2<T> extends ObservableSource<T> {
}
