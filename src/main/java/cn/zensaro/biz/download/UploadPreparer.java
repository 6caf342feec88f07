package cn.zensaro.biz.download;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.image.storage.CancelChecker;

import java.io.File;

/** Gets an upload ready: the file, its key and who hears the result; false (and the callback told) when it cannot go. */
public interface UploadPreparer {
    /**
     * fileName is null when there is no local file; on false the caller must not upload.
     */
    boolean prepare(File file, String fileName, ContentType contentType, ConversationInfo message,
                    BasicCallback callback, CancelChecker cancelChecker);
}
