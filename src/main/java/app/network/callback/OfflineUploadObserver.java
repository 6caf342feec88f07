package app.network.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each tick of the upload pacing timer to the callback as an item index.
 */
public class OfflineUploadObserver implements Observer<Long> {

    public final UploadCallback callback;

    public OfflineUploadObserver(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long index) {
        // The tick becomes an int index; an interval starting at 0 gives items 0, 1, 2 and so on.
        callback.onNext(index.intValue());
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
