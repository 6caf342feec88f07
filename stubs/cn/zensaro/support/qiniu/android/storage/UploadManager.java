// Stand-in for the Qiniu upload SDK (relocated under cn.zensaro.support.qiniu): uploads a file to
// the IM stand-in's media store (server.im.ImMedia) under its key with the upload token, on a
// thread of its own, and tells the completion handler the outcome.
package cn.zensaro.support.qiniu.android.storage;

import cn.zensaro.support.qiniu.android.http.ResponseInfo;
import cn.zensaro.support.qiniu.android.utils.Etag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import server.im.ImMedia;

public final class UploadManager {

    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
                    final UploadOptions options) {
        // Handlers run on this thread, not the main thread as in Qiniu.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                upload(file, key, token, handler, options);
            }
        }, "upload-" + key);
        thread.setDaemon(true);
        thread.start();
    }

    private static void upload(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            handler.complete(key, new ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user", ""), null);
            return;
        }
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            handler.complete(key, new ResponseInfo(-3, "file unreadable: " + e.getMessage(), ""), null);
            return;
        }
        // Params and CRC check are ignored here, unlike Qiniu.
        int status = ImMedia.upload(token, key, data);
        if (status != 200) {
            handler.complete(key, new ResponseInfo(status, status == 401 ? "bad token" : "upload refused", ""), null);
            return;
        }
        if (options != null && options.progressHandler != null) {
            options.progressHandler.progress(key, 1.0);
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("key", key);
            answer.put("hash", Etag.data(data));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.complete(key, new ResponseInfo(status, null, ""), answer);
    }
}
