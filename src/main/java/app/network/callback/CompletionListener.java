package app.network.callback;

/**
 * Told once when a countdown has run out.
 */
public interface CompletionListener {
    /**
     * CountdownObserver calls this for each value it receives, so a single emission means a single
     * call.
     */
    void onComplete();
}
