package app.network.callback;

/**
 * Hears the ticks of a paced upload: one per item, by its index, and the end of the run.
 */
public interface UploadCallback {

    /**
     * Both default to doing nothing, so a caller overrides only what it needs.
     */
    default void onNext(int index) {
    }

    default void onComplete() {
    }
}
