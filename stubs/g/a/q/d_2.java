// Stands in for io.reactivex.functions.Function (RxJava 2) under the name the app's shrinker gave it.
package g.a.q;

import io.reactivex.functions.Function;

public interface d_2<T, R> extends Function<T, R> {
}
