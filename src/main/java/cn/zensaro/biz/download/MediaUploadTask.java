/*
 * Prepares an upload of a local file and settles its outcome, either for a media message in a
 * conversation or as a standalone file. prepare checks the file, chooses the remote key, and
 * stores the file, content type, callback and a non-null cancel checker; it returns false and
 * reports an error when the file is missing. onUploadResult is the single completion point: it
 * updates the message's stored content or status, passes the code to the callback, and for message
 * uploads notifies MediaUploader that the upload is finished. isMessageUpload, set in prepare,
 * decides which of these paths runs.
 */
package cn.zensaro.biz.download;

import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

import java.io.File;

import cn.zensaro.log.Logger;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.helper.StringUtils2;
import cn.zensaro.biz.user.MessageRouter;
import cn.zensaro.image.storage.CancelChecker;
import shared.outline.text.support.Outlines;

public class MediaUploadTask implements UploadPreparer {

    public static final String[] decodedStrings;

    /**
     * The key the file is stored under: the last segment of the message's media ID, or an ID
     * generated from the file name.
     */
    public String remoteKey;
    public ContentType contentType;
    public File file;

    /**
     * Stays false until prepare sees a message, so a failure reported before that point takes the
     * standalone path.
     */
    public boolean isMessageUpload = false;
    public ConversationInfo message;
    public CancelChecker cancelChecker;
    public MediaContent mediaContent;
    public BasicCallback callback;
    /**
     * Recorded from prepare's fileName only after the file check passes.
     */
    public String originalName = null;

    /**
     * Must run before onUploadResult for message uploads, because message and mediaContent are set
     * here; a message's content must be a MediaContent or the cast fails.
     */
    @Override
    public boolean prepare(File file, String fileName, ContentType contentType, ConversationInfo message,
                           BasicCallback callback, CancelChecker cancelChecker) {
        this.callback = callback;
        // A null or missing file is reported at once with code 871309 through the standalone path,
        // since isMessageUpload is still unset, so the callback receives a null url; the method
        // returns false.
        if (file == null || !file.exists()) {
            onUploadResult(false, 871309, decodedStrings[2], null);
            return false;
        }
        this.originalName = fileName;
        final String key;
        if (message != null) {
            isMessageUpload = true;
            this.message = message;
            // Keeps the same MediaContent instance so that setFileUploaded later changes the
            // content that updateMessageStatus writes back.
            MediaContent content = (MediaContent) message.getContent();
            mediaContent = content;
            key = StringUtils2.getLastSegment(content.getMediaID());
        } else {
            isMessageUpload = false;
            key = StringUtils2.generateUniqueId(fileName);
        }

        remoteKey = key;
        this.contentType = contentType;
        this.file = file;
        CancelChecker checker;
        // Replaced with a checker that always answers false, so later code can call cancelChecker
        // without a null test.
        if (cancelChecker == null) {
            checker = new CancelChecker() {
                @Override
                public final boolean isCancelled() {
                    return false;
                }
            };
        } else {
            checker = cancelChecker;
        }

        this.cancelChecker = checker;
        return true;
    }

    public final void onUploadResult(boolean fileUploaded, int code, String message, String url) {
        // Code 0, or any code for a standalone upload, takes this branch; only a failed message
        // upload (for example, code 871403 with a message set) marks the message send_fail below.
        if (code == 0 || !isMessageUpload) {
            if (isMessageUpload) {
                mediaContent.setFileUploaded(fileUploaded);
                // A failed content update is only logged; the callback and the finish notification
                // still run.
                if (!updateMessageStatus()) {
                    Logger.warn(decodedStrings[0], decodedStrings[1]);
                }
            }

        } else {
            MessageStatus status = MessageStatus.send_fail;
            // The conversation is found by the message's target type, ID and app key; a missing
            // conversation counts as a failed update.
            Conversation2 conversation2 = MessageRouter.getInstance().getConversation(this.message.getTargetType(),
                    this.message.getTargetID(), this.message.getTargetAppKey());
            boolean success = conversation2 != null && conversation2.updateStatus(this.message, status);
            if (!success) {
                Logger.warn(decodedStrings[0], decodedStrings[1]);
            }
        }

        // The callback is read from the field and may be null, in which case nothing is
        // dispatched.
        BasicCallback callback = this.callback;
        if (callback != null) {
            if (isMessageUpload) {
                // Here message is the String parameter, not the stored message; message uploads
                // pass no url, while standalone uploads pass the url as an extra argument.
                MessageHelper.dispatchResult(callback, code, message);
            } else {
                MessageHelper.dispatchResult(callback, code, message, new Object[]{url});
            }
        }

        // Runs for both success and failure of a message upload, using the stored message's target
        // ID, app key and message ID.
        if (isMessageUpload) {
            MediaUploader.onUploadFinished(this.message.getTargetID(), this.message.getTargetAppKey(),
                    this.message.getId());
        }
    }

    /**
     * Writes mediaContent back into the stored message through its conversation; returns false
     * when no conversation matches.
     */
    public final boolean updateMessageStatus() {
        Conversation2 conversation2 = MessageRouter.getInstance().getConversation(message.getTargetType(),
                message.getTargetID(), message.getTargetAppKey());
        return conversation2 != null && conversation2.updateContent(message, mediaContent);
    }

    // decodes the obfuscated string table
    static {
        // Slots fill in order 0 to 2: the default state writes slot 0 and moves to state 0, state
        // 0 writes slot 1, and state 1 writes slot 2 and leaves the outer loop.
        String[] strings = new String[3];
        String encoded = "";
        int state = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            int limit = 0;
            int position = 0;
            int decoding;
            if (length <= 1) {
                limit = length;
                decoding = length;
            } else {
                index = length;
                position = 0;
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    position = index;
                    do {
                        char c = chars[index];
                        // Each character is XORed with one of five keys picked by its position
                        // modulo 5.
                        switch (position % 5) {
                            case 0:
                                c = (char) (c ^ 0x4c);
                                break;
                            case 1:
                                c = (char) (c ^ 0x51);
                                break;
                            case 2:
                                c = (char) (c ^ 0x71);
                                break;
                            case 3:
                                c = (char) (c ^ 0x7a);
                                break;
                            default:
                                c = (char) (c ^ 0x1f);
                                break;
                        }
                        chars[index] = c;
                        position++;
                        index = limit;
                    } while (limit == 0);
                    decoding = 0;
                    continue;
                }
                if (index <= position) {
                    String decoded = Outlines.fromChars(chars);
                    switch (state) {
                        case 0:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 1;
                            slot = 2;
                            break;
                        case 1:
                            strings[slot] = decoded;
                            break decode;
                        default:
                            strings[slot] = decoded;
                            encoded = "";
                            state = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                limit = index;
                index = position;
                decoding = 1;
            }
        }
        decodedStrings = strings;
    }
}
