// Stand-in for the app's native networking library (cn.zensaro.network): what a file download
// tells its handler. The file is written to the handler's file, which it then gets back.
package cn.zensaro.network.nativehttp.transfer;

import cn.zensaro.image.storage.CancelChecker;

import java.io.File;

public abstract class FileDownloadHandler {
    protected final File file;
    protected final CancelChecker cancelChecker;

    public FileDownloadHandler(File file, CancelChecker cancelChecker) {
        this.file = file;
        this.cancelChecker = cancelChecker;
    }

    public File getFile() {
        return file;
    }

    public abstract void onDownloadCompleted(File file);

    public abstract void onDownloadCancelled(File file);

    public abstract void onProgress(long downloadedBytes, long totalBytes);

    public abstract void onDownloadFailed(int statusCode, File file);
}
