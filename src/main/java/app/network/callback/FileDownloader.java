package app.network.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time into a folder, telling the listener the progress in percent, the
 * error or the finished file. Listener calls come on the download thread.
 */
public class FileDownloader {

    public interface DownloadListener {
        void onProgress(int progress);

        void onError(Exception e);

        void onSuccess(File file);
    }

    public final OkHttpClient client = new OkHttpClient();
    public Call call;

    public void download(String url, String dir, String fileName, DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // Only the latest call is kept, so cancel() stops the download started last.
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached after cancel(), with an IOException.
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An existing file of that name is overwritten. A failed download leaves whatever
                // was written so far.
                File file = new File(dir, fileName);
                // The body is closed on every path, including the thrown HTTP error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status goes to onError as an IOException naming the code, e.g.
                        // "HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    // -1 when the server sends no length; progress is then never reported.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Computed in long, so large files do not overflow: 4096 of 8192
                                // bytes gives 50.
                                listener.onProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    // Reached only after both streams have closed, so the file is complete on
                    // disk.
                    listener.onSuccess(file);
                } catch (IOException e) {
                    // Catches both the HTTP error and stream or file errors. Other exceptions do
                    // not reach the listener.
                    listener.onError(e);
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
