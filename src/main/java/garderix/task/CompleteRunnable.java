/*
 * Wraps a CompleteCallback as a Runnable so that completion can be scheduled like any task.
 */
package garderix.task;

import app.h5.media.CompleteCallback;

public final class CompleteRunnable implements Runnable {

    public final CompleteCallback callback;

    public CompleteRunnable(CompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null callback turns run into a no-op.
        if (callback != null) {
            callback.complete();
        }
    }
}
