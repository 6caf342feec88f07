// Stand-in for the app's native networking library (cn.zensaro.network): downloads a file into
// the handler's file. A URL with a scheme (http, https, file) is read through URLConnection; a
// bare media key is read from the IM stand-in's media store (server.im.ImMedia).
package cn.zensaro.network.nativehttp.transfer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import server.im.ImMedia;

public final class HttpFileDownloader {
    public static final int NOT_FOUND = 404;
    public static final int IO_ERROR = -1;

    private HttpFileDownloader() {
    }

    /** Downloads on the calling thread; the handler hears progress and then the outcome. */
    public static void download(String url, FileDownloadHandler handler) {
        File target = handler.getFile();
        InputStream in;
        long total;
        try {
            if (url != null && url.contains("://")) {
                URLConnection connection = new URL(url).openConnection();
                if (connection instanceof HttpURLConnection) {
                    int status = ((HttpURLConnection) connection).getResponseCode();
                    if (status < 200 || status >= 300) {
                        handler.onDownloadFailed(status, target);
                        return;
                    }
                }
                total = connection.getContentLengthLong();
                in = connection.getInputStream();
            } else {
                byte[] data = ImMedia.download(url);
                if (data == null) {
                    handler.onDownloadFailed(NOT_FOUND, target);
                    return;
                }
                total = data.length;
                in = new ByteArrayInputStream(data);
            }
        } catch (IOException e) {
            handler.onDownloadFailed(IO_ERROR, target);
            return;
        }
        try {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long done = 0;
            try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    if (handler.cancelChecker != null && handler.cancelChecker.isCancelled()) {
                        out.close();
                        handler.onDownloadCancelled(target);
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    handler.onProgress(done, total > 0 ? total : done);
                }
            }
        } catch (IOException e) {
            handler.onDownloadFailed(IO_ERROR, target);
            return;
        }
        handler.onDownloadCompleted(target);
    }
}
