// Stand-in for the Qiniu upload SDK (relocated under cn.zensaro.support.qiniu): asked before the
// upload whether the caller cancelled it.
package cn.zensaro.support.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
