package app.network.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Tells the listener when the countdown's timer fires.
 */
public class CountdownObserver implements Observer<Long> {

    public final CompletionListener listener;

    public CountdownObserver(CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long value) {
        // Every value reaches the listener, so an interval would fire it on each tick. The
        // stream's own completion and errors are ignored.
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
