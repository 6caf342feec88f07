// Stands in for io.reactivex.disposables.Disposable (RxJava 2) under the name the app's shrinker
// gave it.
package g.a.p;

import io.reactivex.disposables.Disposable;

public interface b extends Disposable {

    /** A served Disposable seen as a b. */
    final class Of implements b {
        private final Disposable disposable;

        private Of(Disposable disposable) {
            this.disposable = disposable;
        }

        public static b of(Disposable d) {
            return d instanceof b ? (b) d : new Of(d);
        }

        @Override
        public void dispose() {
            disposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }
    }
}
