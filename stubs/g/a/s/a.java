// Stands in for io.reactivex.schedulers.Schedulers (RxJava 2) under the name the app's shrinker gave it.
package g.a.s;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    private a() {
    }

    /** Schedulers.io(). */
    public static final Scheduler b_3 = Schedulers.io();
}
