/*
 * Reports an operation's outcome as a failure message or a string result.
 */
package app.h5.media;

public interface StringCallback {
    void onFail(String message);

    void onSuccess(String result);
}
