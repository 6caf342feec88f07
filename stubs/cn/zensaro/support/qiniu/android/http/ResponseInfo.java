// Stand-in for the Qiniu upload SDK (a copy of it relocated under cn.zensaro.support.qiniu): the
// outcome of an upload to the IM stand-in's media store (server.im.ImMedia).
package cn.zensaro.support.qiniu.android.http;

public final class ResponseInfo {
    /** The status code of an upload the caller cancelled. */
    public static final int CANCELLED = -2;

    public final int statusCode;
    /** Null on success, else what went wrong. */
    public final String error;
    public final String xlog;

    public ResponseInfo(int statusCode, String error, String xlog) {
        this.statusCode = statusCode;
        this.error = error;
        this.xlog = xlog;
    }

    public boolean isCancelled() {
        return statusCode == CANCELLED;
    }

    @Override
    public String toString() {
        return "ResponseInfo{status=" + statusCode + ", error=" + error + "}";
    }
}
