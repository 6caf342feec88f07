// Stands in for io.reactivex.disposables.CompositeDisposable (RxJava 2) under the name the app's
// shrinker gave it; the served CompositeDisposable (a final class) does the work.
package g.a.p;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a implements b {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(Disposable d) {
        return disposables.add(d);
    }

    /** add. */
    public boolean b(Disposable d) {
        return disposables.add(d);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
