package cn.zensaro.biz.download;

/** Hears an upload's progress (0 to 1) and its end: code 0 when the file is stored under its key. */
public interface UploadListener {
    /**
     * percent runs from 0 to 1, not 0 to 100.
     */
    void onProgress(double percent);

    void onComplete(int code, String fileKey);
}
