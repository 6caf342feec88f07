/*
 * Uploads one local file to remote storage under a key and reports progress and a final result
 * code to an optional UploadListener. The constructor stores the file, key, suffix flag, listener
 * and an optional cancel signal, then upload(token) hands the file to a new UploadManager together
 * with the two handler fields below. The progress handler forwards only rising, non-final progress
 * values. The completion handler turns the ResponseInfo into a single int code and passes it, with
 * fileKey, to the listener. Both handlers read the listener and fileKey fields, so changing them
 * between upload calls affects which listener and key get reported.
 */
package cn.zensaro.biz.download;

import cn.zensaro.support.qiniu.android.http.ResponseInfo;
import cn.zensaro.support.qiniu.android.storage.UpCancellationSignal;
import cn.zensaro.support.qiniu.android.storage.UpCompletionHandler;
import cn.zensaro.support.qiniu.android.storage.UpProgressHandler;
import cn.zensaro.support.qiniu.android.storage.UploadManager;
import cn.zensaro.support.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.json.JSONObject;

import cn.zensaro.log.Logger;
import shared.outline.text.support.Outlines;

public final class FileUploader implements UploadTarget {

    /**
     * Assigned once by the class's static initializer; upload appends it to fileKey only when
     * appendSuffix is true.
     */
    public static final String decodedString;
    public File file;
    public String fileKey;
    public boolean appendSuffix;
    public UploadListener listener;
    /**
     * Left null by the four-argument constructor and handed to UploadOptions as it stands, so
     * cancellation depends on the caller supplying a signal.
     */
    public UpCancellationSignal cancelSignal;

    /**
     * Does not set cancelSignal; the handler fields are already built by their initializers before
     * this body runs.
     */
    public FileUploader(File file, String fileKey, boolean appendSuffix, UploadListener uploadListener) {

        this.fileKey = fileKey;
        this.appendSuffix = appendSuffix;
        this.file = file;
        this.listener = uploadListener;
    }

    public FileUploader(File file, String fileKey, boolean appendSuffix, UploadListener uploadListener,
                        UpCancellationSignal upCancellationSignal) {
        // Reuses the four-argument constructor so field setup stays in one place, then adds the
        // cancel signal.
        this(file, fileKey, appendSuffix, uploadListener);
        this.cancelSignal = upCancellationSignal;
    }

    @Override
    public final void upload(String token) {
        // A fresh manager is created on every call, so no upload state is shared between calls
        // apart from this object's handler fields.
        UploadManager manager = new UploadManager();
        // Attaches progressHandler and cancelSignal so progress callbacks and cancellation reach
        // this object; the other option arguments are left null and false.
        UploadOptions options = new UploadOptions(null, null, false, progressHandler, cancelSignal);

        // The remote key is fileKey plus decodedString when appendSuffix is set, otherwise fileKey
        // alone; the listener is still given the plain fileKey in both cases.
        if (appendSuffix) {
            manager.put(file, fileKey + decodedString, token, completionHandler, options);
        } else {
            manager.put(file, fileKey, token, completionHandler, options);
        }
    }

    /**
     * One handler per FileUploader, so its lastProgress carries over if upload is called again on
     * the same object.
     */
    public UpProgressHandler progressHandler = new UpProgressHandler() {
        // Starts at 0.0, so a reported 0 is never forwarded, and it is never reset between
        // uploads.
        public double lastProgress;

        @Override
        public final void progress(String key, double percent) {
            // Forwards only strictly increasing values below 1: the sequence 0.2, 0.1, 0.5, 1.0
            // reaches the listener as 0.2 and 0.5, and completion is reported by the completion
            // handler instead.
            if (lastProgress < percent && percent != 1) {
                lastProgress = percent;
                if (listener != null) {
                    listener.onProgress(percent);
                }
            }
        }
    };

    /**
     * Maps the upload outcome to one code: 401 for the error string or a 401 status, 0 for
     * success, 614 passed through, -2 for cancellation, and 871403 for anything else, including a
     * null info.
     */
    public UpCompletionHandler completionHandler = new UpCompletionHandler() {
        public static final String[] decodedStrings;

        @Override
        public final void complete(String key, ResponseInfo info, JSONObject res) {
            int resCode;

            // Needs a non-null error, so a 401 status with a null error skips this branch and ends
            // as -2 if cancelled, otherwise 871403.
            if (info != null &&
                    info.error != null &&
                    (info.error.equals(decodedStrings[3]) || info.statusCode == 401)) {
                Logger.info(decodedStrings[4], decodedStrings[0]);
                resCode = 401;
            } else if (info != null && info.statusCode >= 200 && info.statusCode < 300 && info.error == null) {
                Logger.info(decodedStrings[4], decodedStrings[2]);
                Logger.info(decodedStrings[4], decodedStrings[5] + info.xlog + decodedStrings[1] + res);
                resCode = 0;
            } else if (info != null && info.statusCode == 614) {
                resCode = 614;
            } else if (info != null && info.isCancelled()) {
                resCode = -2;
            } else {
                resCode = 871403;
            }

            // The listener is told exactly once per completion callback; with no listener, the
            // result is only logged in the success and 401 cases.
            if (listener != null) {
                listener.onComplete(resCode, fileKey);
            }
        }

        // decodes the obfuscated string table
        static {
            // Slots fill in order 0 to 5: the default state writes slot 0 and moves to state 0
            // with slot 1, each later state writes its slot and advances, and state 4 writes slot
            // 5 and leaves the outer loop.
            String[] strings = new String[6];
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
                                    c = (char) (c ^ 0x36);
                                    break;
                                case 1:
                                    c = (char) (c ^ 0x33);
                                    break;
                                case 2:
                                    c = (char) (c ^ 0x6d);
                                    break;
                                case 3:
                                    c = (char) (c ^ 0x28);
                                    break;
                                default:
                                    c = (char) (c ^ 0x17);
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
                                encoded = "";
                                state = 2;
                                slot = 3;
                                break;
                            case 2:
                                strings[slot] = decoded;
                                encoded = "";
                                state = 3;
                                slot = 4;
                                break;
                            case 3:
                                strings[slot] = decoded;
                                encoded = "";
                                state = 4;
                                slot = 5;
                                break;
                            case 4:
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
    };

    // decodes the obfuscated suffix string
    static {
        // Runs once at class load; each character is XORed with one of five keys picked by its
        // index modulo 5 before the array becomes decodedString.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        if (length > i) {
            do {
                int j = i;
                while (true) {
                    char c = chars[i];
                    switch (j % 5) {
                        case 0:
                            c = (char) (c ^ 0x72);
                            break;
                        case 1:
                            c = (char) (c ^ 0x1d);
                            break;
                        case 2:
                            c = (char) (c ^ 0x6);
                            break;
                        case 3:
                            c = (char) (c ^ 0x75);
                            break;
                        default:
                            c = (char) (c ^ 0x58);
                            break;
                    }
                    chars[i] = c;
                    j++;
                    if (length != 0) {
                        break;
                    }
                    i = length;
                }
                i = j;
            } while (length > i);
        }
        decodedString = Outlines.fromChars(chars);
    }
}
