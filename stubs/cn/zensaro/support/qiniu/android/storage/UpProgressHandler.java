// Stand-in for the Qiniu upload SDK (relocated under cn.zensaro.support.qiniu): told the share
// of the file sent so far (0 to 1).
package cn.zensaro.support.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
