// Stands in for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2) under the name the
// app's shrinker gave it.
package g.a.o.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    private a() {
    }

    /** AndroidSchedulers.mainThread(). */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
