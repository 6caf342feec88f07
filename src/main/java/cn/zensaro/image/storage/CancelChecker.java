package cn.zensaro.image.storage;

/** Asked before a request or an upload goes out: true stops it. */
public interface CancelChecker {
    /**
     * It is checked before sending; work already sent is not stopped by it.
     */
    boolean isCancelled();
}
