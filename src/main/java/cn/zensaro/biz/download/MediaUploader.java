package cn.zensaro.biz.download;

import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.httptask.task.GetTokenTask;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.image.storage.CancelChecker;
import cn.zensaro.support.qiniu.android.storage.UpCancellationSignal;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Uploads a media message's file before the message goes out: gives the content its media id
 * (type, user, a new name) when it has none, gets the upload token, and stores the file under
 * the id's last part; the callback hears 0 once the file is stored. One upload a message at a time.
 */
public final class MediaUploader {
    /** An upload the media storage refused or that failed. */
    public static final int UPLOAD_FAILED = 871403;
    /** The message's file is being uploaded already (by an earlier send). */
    public static final int ALREADY_UPLOADING = 871325;
    /** The media storage already holds a file under the key. */
    private static final int FILE_EXISTS = 614;

    /** The messages whose file is being uploaded. */
    private static final Set<String> uploading = new HashSet<>();

    private static String key(String targetId, String appKey, int messageId) {
        return targetId + "/" + appKey + "/" + messageId;
    }

    public void upload(final ConversationInfo message, BasicCallback callback, CancelChecker cancelChecker) {
        MediaContent content = (MediaContent) message.getContent();
        File file = content.getLocalPath() == null ? null : new File(content.getLocalPath());
        // An id the content already has is kept. A new one reads type/user id/32 hex digits (the
        // UUID without its dashes) plus the extension: format "jpg" adds ".jpg", a null or empty
        // format adds nothing.
        if (content.getMediaID() == null) {
            String format = content.getFormat() == null || content.getFormat().isEmpty() ? "" : "." + content.getFormat();
            content.setMediaID(content.getContentType() + "/" + ClockHelper.getUserId() + "/"
                    + UUID.randomUUID().toString().replace("-", "") + format);
        }
        final MediaUploadTask task = new MediaUploadTask();
        // The media id is already set here. When prepare fails, the callback has been told and the
        // message is not marked as uploading.
        if (!task.prepare(file, file == null ? null : file.getName(), content.getContentType(), message, callback,
                cancelChecker)) {
            return;
        }
        synchronized (uploading) {
            // add() returns false when the key is there, so a second send of the same message
            // during its upload is refused at once; the key leaves only through onUploadFinished.
            if (!uploading.add(key(message.getTargetID(), message.getTargetAppKey(), message.getId()))) {
                MessageHelper.dispatchResult(callback, ALREADY_UPLOADING, "the message's file is being uploaded");
                return;
            }
        }
        String token = GetTokenTask.getToken();
        if (token == null) {
            task.onUploadResult(false, UPLOAD_FAILED, "no upload token", null);
            return;
        }
        FileUploader uploader = new FileUploader(file, task.remoteKey, false, new UploadListener() {
            @Override
            public void onProgress(double percent) {
                MessageHelper.notifyProgressUpdate(message.getTargetID(), message.getTargetAppKey(), message.getId(), percent);
            }

            @Override
            public void onComplete(int code, String fileKey) {
                // A file already stored under the key counts as stored.
                if (code == 0 || code == FILE_EXISTS) {
                    task.onUploadResult(true, 0, "", fileKey);
                } else {
                    task.onUploadResult(false, code, "upload failed: " + code, null);
                }
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The caller's cancel checker, held by the task, is what can stop the upload.
                return task.cancelChecker.isCancelled();
            }
        });
        uploader.upload(token);
    }

    /** The message's upload has ended (stored or failed). */
    public static void onUploadFinished(String targetId, String appKey, int messageId) {
        synchronized (uploading) {
            uploading.remove(key(targetId, appKey, messageId));
        }
    }
}
