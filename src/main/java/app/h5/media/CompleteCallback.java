/*
 * A single no-argument hook, called once some work has finished.
 */
package app.h5.media;

public interface CompleteCallback {
    void complete();
}
