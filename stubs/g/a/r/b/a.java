// Stands in for io.reactivex.internal.functions.Functions (RxJava 2) under the name the app's
// shrinker gave it: the default callbacks that Observable.subscribe(onNext) fills in.
package g.a.r.b;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class a {
    private a() {
    }

    /** Functions.EMPTY_ACTION. */
    public static final Action b = Functions.EMPTY_ACTION;
    /** Functions.emptyConsumer(). */
    public static final Consumer<Object> c = Functions.emptyConsumer();
    /** Functions.ON_ERROR_MISSING. */
    public static final Consumer<Throwable> d_4 = Functions.ON_ERROR_MISSING;
}
