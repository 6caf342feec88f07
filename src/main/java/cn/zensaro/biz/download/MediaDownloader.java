/*
 * Fetches a chat message's image, thumbnail, voice or file attachment into a per-user,
 * per-conversation cache and reports the outcome through a DownloadCompletionCallback. Each
 * download method stores the callback, then calls shouldDownload, which answers at once from an
 * existing cached file or registers the request with DownloadQueue. If the request is registered,
 * resolveUrl rewrites the URL according to its first segment and download hands it to
 * HttpFileDownloader with a FileDownloadTask. The task writes to a sibling temporary file,
 * verifies it against an optional checksum, renames it into place and retries failures with
 * backoff. Its result goes to every downloader DownloadQueue holds for the same message, URL and
 * thumbnail flag.
 */
package cn.zensaro.biz.download;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.helper.CallbackRegistry;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.helper.StringUtils2;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.image.concurrent.ExecutorFactory;
import cn.zensaro.common.task.TaskExecutor;
import cn.zensaro.log.Logger;
import cn.zensaro.image.storage.BitmapUtil;
import cn.zensaro.image.storage.CancelChecker;
import cn.zensaro.image.storage.FileStorage;
import cn.zensaro.network.nativehttp.transfer.FileDownloadHandler;
import cn.zensaro.network.nativehttp.transfer.HttpFileDownloader;
import cn.zensaro.support.qiniu.android.utils.Crc32;
import cn.zensaro.support.qiniu.android.utils.Etag;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ContentType;
import shared.outline.text.support.Outlines;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * One instance serves one request; its callback, resolved url, retry counter, thumbnail flag and
 * cancel flag are read back by the FileDownloadTask it creates.
 */
public class MediaDownloader {
    /**
     * Filled by the static initializer below; indexes into it pick log tags, messages, URL
     * segments and the name that selects the full-size image folder.
     */
    public static final String[] STRINGS;
    /**
     * Created once, at the end of the static initializer; download submits work to it when a
     * task's runOnUi flag is set.
     */
    public static final ExecutorService executor;
    /**
     * Assigned by each download method before shouldDownload runs, because resolveUrl reports
     * failures to it and notifyCallbacks reaches it through the DownloadQueue entry.
     */
    public DownloadCompletionCallback callback;
    /**
     * Holds the rewritten URL that resolveUrl produced; retry downloads this value again rather
     * than the caller's original URL.
     */
    public String url;
    /**
     * Counts failed attempts for this downloader; retry gives up once the count passes 3.
     */
    public int retryCount = 0;
    /**
     * Chooses the thumbnail folder and thumbnail URL form, and is passed to DownloadQueue as part
     * of the request key; downloadThumbnail is the only method here that sets it.
     */
    public boolean useThumbnail = false;

    /**
     * Volatile so a cancel() on one thread is seen by the transfer polling cancelChecker on
     * another.
     */
    public volatile boolean cancelled = false;
    /**
     * Handed to every FileDownloadTask so the transfer can stop once cancel() has been called.
     */
    public CancelChecker cancelChecker = new CancelChecker() {
        @Override
        public final boolean isCancelled() {
            return cancelled;
        }
    };

    // Decodes the string table when the class is loaded.
    static {
        String[] table = new String[21];
        String encoded = "";
        // state starts at -1, so the default branch fills slot 0; states 0 to 18 then fill slots 1
        // to 19 in order, and state 19 fills slot 20, publishes the table and leaves the outer
        // loop.
        int state = -1;
        int slot = 0;
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int limit = 0;
            int counter = 0;
            int xorNext;
            if (length <= 1) {
                limit = length;
                xorNext = length;
            } else {
                position = length;
                counter = 0;
                xorNext = 0;
            }
            while (true) {
                if (xorNext != 0) {
                    counter = position;
                    do {
                        char current = chars[position];
                        int keySlot = counter % 5;
                        chars[position] = (char) (current ^ (keySlot != 0 ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? 58 : 54 : 47 : 111 : 89));
                        counter++;
                        position = limit;
                    } while (limit == 0);
                    xorNext = 0;
                    continue;
                }
                if (position <= counter) {
                    String decoded = Outlines.fromChars(chars);
                    switch (state) {
                        case 0:
                            table[slot] = decoded;
                            encoded = "";
                            state = 1;
                            slot = 2;
                            break;
                        case 1:
                            table[slot] = decoded;
                            encoded = "";
                            state = 2;
                            slot = 3;
                            break;
                        case 2:
                            table[slot] = decoded;
                            encoded = "";
                            state = 3;
                            slot = 4;
                            break;
                        case 3:
                            table[slot] = decoded;
                            encoded = "";
                            state = 4;
                            slot = 5;
                            break;
                        case 4:
                            table[slot] = decoded;
                            encoded = "";
                            state = 5;
                            slot = 6;
                            break;
                        case 5:
                            table[slot] = decoded;
                            encoded = "";
                            state = 6;
                            slot = 7;
                            break;
                        case 6:
                            table[slot] = decoded;
                            encoded = "";
                            state = 7;
                            slot = 8;
                            break;
                        case 7:
                            table[slot] = decoded;
                            encoded = "";
                            state = 8;
                            slot = 9;
                            break;
                        case 8:
                            table[slot] = decoded;
                            encoded = "";
                            state = 9;
                            slot = 10;
                            break;
                        case 9:
                            table[slot] = decoded;
                            encoded = "";
                            state = 10;
                            slot = 11;
                            break;
                        case 10:
                            table[slot] = decoded;
                            encoded = "";
                            state = 11;
                            slot = 12;
                            break;
                        case 11:
                            table[slot] = decoded;
                            encoded = "";
                            state = 12;
                            slot = 13;
                            break;
                        case 12:
                            table[slot] = decoded;
                            encoded = "";
                            state = 13;
                            slot = 14;
                            break;
                        case 13:
                            table[slot] = decoded;
                            encoded = "";
                            state = 14;
                            slot = 15;
                            break;
                        case 14:
                            table[slot] = decoded;
                            encoded = "";
                            state = 15;
                            slot = 16;
                            break;
                        case 15:
                            table[slot] = decoded;
                            encoded = "";
                            state = 16;
                            slot = 17;
                            break;
                        case 16:
                            table[slot] = decoded;
                            encoded = "";
                            state = 17;
                            slot = 18;
                            break;
                        case 17:
                            table[slot] = decoded;
                            encoded = "";
                            state = 18;
                            slot = 19;
                            break;
                        case 18:
                            table[slot] = decoded;
                            slot = 20;
                            encoded = "";
                            state = 19;
                            break;
                        case 19:
                            table[slot] = decoded;
                            STRINGS = table;
                            // Creating the executor here means it is assigned in the same step
                            // that publishes STRINGS, so both are set together.
                            executor = ExecutorFactory.create();
                            break decode;
                        default:
                            table[slot] = decoded;
                            encoded = "";
                            state = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                limit = position;
                position = counter;
                xorNext = 1;
            }
        }
    }

    /**
     * Returns the cache file for a message's attachment, placed in a folder chosen by content type
     * and named after the last segment of url; types other than image, voice and file get null.
     */
    public static File getCacheFile(ConversationInfo msg, ContentType type, String url,
            String localFileName) {
        String path = null;
        switch (type) {
            case image:
                // Only a localFileName equal to STRINGS[17] selects the full-size image folder;
                // any other value selects the thumbnail folder, and a null localFileName throws
                // here.
                if (localFileName.equals(STRINGS[17])) {
                    path = FileStorage.buildFilePath(BizConfig.context,
                            String.valueOf(ClockHelper.getUserId()),
                            msg.getTargetType().toString(), msg.getTargetID(),
                            msg.getTargetAppKey());
                } else {
                    path = FileStorage.buildThumbPath(BizConfig.context,
                            String.valueOf(ClockHelper.getUserId()),
                            msg.getTargetType().toString(), msg.getTargetID(),
                            msg.getTargetAppKey());
                }
                break;
            case voice:
                path = FileStorage.buildTempPath(BizConfig.context,
                        String.valueOf(ClockHelper.getUserId()),
                        msg.getTargetType().toString(), msg.getTargetID(),
                        msg.getTargetAppKey());
                break;
            case file:
                path = FileStorage.buildLogPath(BizConfig.context,
                        String.valueOf(ClockHelper.getUserId()),
                        msg.getTargetType().toString(), msg.getTargetID(),
                        msg.getTargetAppKey());
                break;
            default:
                return null;
        }
        // The file name comes from StringUtils2.getLastSegment(url), so two URLs that end in the
        // same segment map to the same cache file within one folder.
        return FileStorage.getOrCreateFile(path,
                StringUtils2.getLastSegment(url));
    }

    /**
     * Returns true only when the request passed the callback check, has a message, has no cached
     * file yet and was accepted by DownloadQueue; every false path other than a refused enqueue
     * has already told the callback.
     */
    private boolean shouldDownload(ContentType type, ConversationInfo msg,
            String url, DownloadCompletionCallback callback) {
        // When this check fails, MessageHelper is left to decide whether to notify the callback;
        // this method just stops.
        if (!MessageHelper.checkRequestWithCallback(STRINGS[1], callback)) {
            return false;
        }

        if (msg == null) {
            Logger.warn(STRINGS[3], STRINGS[4]);
            // Code 871101 is the same result resolveUrl sends when it cannot build a URL.
            MessageHelper.dispatchResult(callback, 871101, STRINGS[5]);
            return false;
        }

        // Rebuilds the path that getCacheFile will use, but picks the image folder from the
        // useThumbnail field rather than a file-name argument, so callers must set useThumbnail
        // first.
        String path = null;
        switch (type) {
            case image:
                if (!useThumbnail) {
                    path = new StringBuilder().append(FileStorage.buildFilePath(BizConfig.context,
                                    String.valueOf(ClockHelper.getUserId()),
                                    msg.getTargetType().toString(),
                                    msg.getTargetID(), msg.getTargetAppKey()))
                            .append(File.separator)
                            .append(StringUtils2.getLastSegment(url))
                            .toString();
                } else {
                    path = new StringBuilder().append(FileStorage.buildThumbPath(BizConfig.context,
                                    String.valueOf(ClockHelper.getUserId()),
                                    msg.getTargetType().toString(),
                                    msg.getTargetID(), msg.getTargetAppKey()))
                            .append(File.separator)
                            .append(StringUtils2.getLastSegment(url))
                            .toString();
                }
                break;
            case voice:
                path = new StringBuilder().append(FileStorage.buildTempPath(BizConfig.context,
                                String.valueOf(ClockHelper.getUserId()),
                                msg.getTargetType().toString(),
                                msg.getTargetID(), msg.getTargetAppKey()))
                        .append(File.separator)
                        .append(StringUtils2.getLastSegment(url))
                        .toString();
                break;
            case file:
                path = new StringBuilder().append(FileStorage.buildLogPath(BizConfig.context,
                                String.valueOf(ClockHelper.getUserId()),
                                msg.getTargetType().toString(),
                                msg.getTargetID(), msg.getTargetAppKey()))
                        .append(File.separator)
                        .append(StringUtils2.getLastSegment(url))
                        .toString();
                break;
            // Other content types leave path null, so no cache lookup happens and the request
            // still goes to the queue.
            default:
                break;
        }

        File file = null;
        if (path != null) {
            file = new File(path);
        }

        // Already cached locally: report it and skip the download.
        if ((file != null) && file.exists()) {
            // Success code 0 with the cached File as the payload, the same shape notifyCallbacks
            // sends after a finished download.
            MessageHelper.dispatchCallback(true, callback, 0, STRINGS[2],
                    new Object[] { file });
            return false;
        }

        // The queue receives this downloader along with the message, URL and thumbnail flag; a
        // false result stops the caller before any transfer starts.
        return DownloadQueue.getInstance().enqueue(msg, url, useThumbnail,
                this);
    }

    /**
     * Only raises the flag; the transfer stops when it next consults cancelChecker, and the task
     * then reports code 871327.
     */
    public final void cancel() {
        cancelled = true;
    }

    /**
     * Downloads a scaled thumbnail image; width and height are the source size and are reduced by
     * a sample rate before being put into the URL.
     */
    public final void downloadThumbnail(ConversationInfo msg, int width,
            int height, String url, DownloadCompletionCallback callback,
            boolean downloadInUiThread) {
        ContentType type = ContentType.image;
        // Must come before shouldDownload so the cache lookup and queue key use the thumbnail
        // folder and thumbnail flag.
        useThumbnail = true;
        this.callback = callback;
        if (!shouldDownload(type, msg, url, callback)) {
            return;
        }

        // The size is stored in the options so BitmapUtil can compute the sample rate; if it
        // returned 4 for a 1200 by 900 source, the URL would ask for 300 by 225.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        int rate = BitmapUtil.calculateInSampleSize(options, BizConfig.thumbnailSize,
                150);
        width = options.outWidth / rate;
        height = options.outHeight / rate;

        // STRINGS[0] is passed here, while downloadImage passes STRINGS[17] to get the full-size
        // folder.
        File file = getCacheFile(msg, type, url, STRINGS[0]);
        FileDownloadTask task = new FileDownloadTask(file, cancelChecker, msg,
                null, url);
        // Passing true makes download submit the transfer to executor; false runs it on the
        // calling thread.
        task.runOnUi = downloadInUiThread;
        resolveUrl(url, type, useThumbnail, width, height, task);
    }

    /**
     * Downloads a full-size image; a non-null checksum makes onDownloadCompleted verify the bytes
     * before the file is kept.
     */
    public final void downloadImage(ConversationInfo msg, String url,
            FileChecksum checksum, DownloadCompletionCallback callback) {
        ContentType type = ContentType.image;
        this.callback = callback;
        if (!shouldDownload(type, msg, url, callback)) {
            return;
        }
        File file = getCacheFile(msg, type, url, STRINGS[17]);
        FileDownloadTask task = new FileDownloadTask(file, cancelChecker, msg,
                checksum, url);
        // Image downloads always run on the calling thread.
        task.runOnUi = false;
        resolveUrl(url, type, useThumbnail, 0, 0, task);
    }

    /**
     * Downloads a voice attachment without checksum verification.
     */
    public final void downloadVoice(ConversationInfo msg, String url,
            DownloadCompletionCallback callback, boolean downloadInUiThread) {
        ContentType type = ContentType.voice;
        this.callback = callback;
        // The suffix is appended before shouldDownload, so the cache file name, the queue key and
        // the rewritten URL all use the extended URL.
        url = Outlines.builderOf(url)
                .append(STRINGS[20]).toString();
        if (!shouldDownload(type, msg, url, callback)) {
            return;
        }
        File file = getCacheFile(msg, type, url, STRINGS[19]);
        FileDownloadTask task = new FileDownloadTask(file, cancelChecker, msg,
                null, url);
        task.runOnUi = downloadInUiThread;
        resolveUrl(url, type, useThumbnail, 0, 0, task);
    }

    /**
     * Downloads a generic file attachment into the file folder, with optional checksum
     * verification and always on the calling thread.
     */
    public final void downloadFile(ConversationInfo msg, String url,
            FileChecksum checksum, DownloadCompletionCallback callback) {
        ContentType type = ContentType.file;
        this.callback = callback;
        if (!shouldDownload(type, msg, url, callback)) {
            return;
        }
        File file = getCacheFile(msg, type, url, STRINGS[18]);
        FileDownloadTask task = new FileDownloadTask(file, cancelChecker, msg,
                checksum, url);
        task.runOnUi = false;
        resolveUrl(url, type, useThumbnail, 0, 0, task);
    }

    // A zero CRC means the file is verified by its etag instead.
    public static boolean checkHash(FileChecksum key, File f) {
        // Any IOException while hashing is swallowed and the method returns false, which callers
        // treat as a mismatch.
        try {
            if (0L == key.crc32) {
                String etag = Etag.file(f);
                // A null etag counts as a mismatch; otherwise the comparison ignores case.
                return (etag != null) && etag.equalsIgnoreCase(key.etag);
            }
            if (key.crc32 == Crc32.file(f)) {
                return true;
            }
        } catch (IOException ex) {}
        return false;
    }

    /**
     * Rewrites url according to its first segment and, when the result is not empty, starts the
     * transfer; otherwise the callback gets 871101.
     */
    private void resolveUrl(String url, ContentType type,
            boolean requestThumbnail, int width, int height, FileDownloadTask task) {
        // Cleared first so that a value left over from an earlier call cannot be downloaded when
        // no branch below matches.
        this.url = "";
        String prefix =
                StringUtils2.getFirstSegment(url);
        if (TextUtils.isEmpty(prefix)) {
            Logger.warn(STRINGS[3], STRINGS[15]);
            MessageHelper.dispatchResult(callback, 871101, STRINGS[5]);
            return;
        }

        // For this prefix a thumbnail request adds STRINGS[12] and the scaled width and height as
        // extra path parts; a full request joins the URL with no extras.
        if (prefix.equalsIgnoreCase(STRINGS[14])) {
            if (requestThumbnail) {
                url = StringUtils2.joinPath(url, new String[] {
                        STRINGS[12], "", "", String.valueOf(width),
                            "", String.valueOf(height) });
            } else {
                url = StringUtils2.joinPath(url, new String[0]);
            }
            this.url = url;
        } else if (prefix.equalsIgnoreCase(STRINGS[7])) {
            // Within this prefix the content type picks the resource segment, and images also add
            // STRINGS[10] for thumbnails; any other content type leaves this.url empty.
            if (type.equals(ContentType.image)) {
                if (requestThumbnail) {
                    url = StringUtils2.buildResourcePath(url,
                                STRINGS[16], STRINGS[10]);
                } else {
                    url = StringUtils2.buildResourcePath(url,
                                STRINGS[16], null);
                }
                this.url = url;
            } else if (type.equals(ContentType.voice)) {
                url = StringUtils2.buildResourcePath(url,
                            STRINGS[6], null);
                this.url = url;
            } else if (type.equals(ContentType.file)) {
                url = StringUtils2.buildResourcePath(url,
                            STRINGS[8], null);
                this.url = url;
            }
        } else if (prefix.equalsIgnoreCase(STRINGS[9])) {
            // For this prefix StringUtils2 builds the full or thumbnail form from the flag alone;
            // width and height are not used.
            url = StringUtils2.processMediaPath(url,
                        requestThumbnail);
            this.url = url;
        }

        Logger.debug(STRINGS[3],
                    new StringBuilder(STRINGS[11])
                        .append(this.url).toString());

        // An unknown prefix, an unhandled content type or an empty rewrite all reach the failure
        // report below.
        if (!StringUtils2.isEmpty(this.url)) {
            download(this.url, task);
            return;
        }
        Logger.warn(STRINGS[3], STRINGS[13]);
        MessageHelper.dispatchResult(callback, 871101, STRINGS[5]);
    }

    /**
     * Runs the transfer either on executor via TaskExecutor.call or directly on the caller's
     * thread, chosen by the task's runOnUi flag; retry also calls this for later attempts.
     */
    private void download(String url, FileDownloadTask task) {
        if (task.runOnUi) {
            // The callable returns null; exceptions from the transfer are left to
            // TaskExecutor.call.
            TaskExecutor.call(new Callable<Object>() {
                @Override
                public final Object call() throws Exception {
                    MessageHelper.getNetworkClient();
                    HttpFileDownloader.download(url, task);
                    return null;
                }

            }, executor);
            return;
        }
        // The return value of getNetworkClient is not used; it is called before the transfer on
        // both paths.
        MessageHelper.getNetworkClient();
        HttpFileDownloader.download(url, task);
    }

    /**
     * Expected hash of a downloaded file: a nonzero crc32 is compared against Crc32.file, and a
     * zero crc32 switches checkHash to comparing etag.
     */
    public static final class FileChecksum {
        public long crc32 = 0L;
        public String etag = "";
    }

    /**
     * Non-static inner class, so its callbacks read and change the owning downloader's retryCount,
     * url, useThumbnail and download method.
     */
    public final class FileDownloadTask extends FileDownloadHandler {
        public static final String[] STRINGS;

        /**
         * Selects the executor path in download and is passed as the first argument of
         * dispatchCallback in notifyCallbacks.
         */
        public boolean runOnUi;
        /**
         * Last progress fraction sent to listeners; a later report is sent only if it is larger.
         */
        public double progress = 0.0;
        /**
         * Final location; the transfer writes to a temporary sibling file and onDownloadCompleted
         * renames it here.
         */
        public File targetFile;
        public ConversationInfo message;
        public FileChecksum checksum;
        /**
         * The URL the request was queued under, used again to take the matching downloaders from
         * DownloadQueue.
         */
        public String resourceKey;

        // Decodes the string table when the class is loaded.
        static {
            // Same slot-filling state machine as the outer class: the default branch fills slot 0,
            // states 0 to 7 fill slots 1 to 8, and state 8 fills slot 9 and publishes the table.
            String[] table = new String[10];
            String encoded = "";
            int state = -1;
            int slot = 0;
            decode: while (true) {
                char[] chars = encoded.toCharArray();
                int length = chars.length;
                int position = 0;
                int limit = 0;
                int counter = 0;
                int xorNext;
                if (length <= 1) {
                    limit = length;
                    xorNext = length;
                } else {
                    position = length;
                    counter = 0;
                    xorNext = 0;
                }
                while (true) {
                    if (xorNext != 0) {
                        counter = position;
                        do {
                            char current = chars[position];
                            int keySlot = counter % 5;
                            chars[position] = (char) (current ^ (keySlot != 0 ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? 116 : 71 : 12 : 18 : 38));
                            counter++;
                            position = limit;
                        } while (limit == 0);
                        xorNext = 0;
                        continue;
                    }
                    if (position <= counter) {
                        String decoded = Outlines.fromChars(chars);
                        switch (state) {
                            case 0:
                                table[slot] = decoded;
                                encoded = "";
                                state = 1;
                                slot = 2;
                                break;
                            case 1:
                                table[slot] = decoded;
                                encoded = "";
                                state = 2;
                                slot = 3;
                                break;
                            case 2:
                                table[slot] = decoded;
                                encoded = "";
                                state = 3;
                                slot = 4;
                                break;
                            case 3:
                                table[slot] = decoded;
                                encoded = "";
                                state = 4;
                                slot = 5;
                                break;
                            case 4:
                                table[slot] = decoded;
                                encoded = "";
                                state = 5;
                                slot = 6;
                                break;
                            case 5:
                                table[slot] = decoded;
                                encoded = "";
                                state = 6;
                                slot = 7;
                                break;
                            case 6:
                                table[slot] = decoded;
                                encoded = "";
                                state = 7;
                                slot = 8;
                                break;
                            case 7:
                                table[slot] = decoded;
                                encoded = "";
                                state = 8;
                                slot = 9;
                                break;
                            case 8:
                                table[slot] = decoded;
                                STRINGS = table;
                                break decode;
                            default:
                                table[slot] = decoded;
                                encoded = "";
                                state = 0;
                                slot = 1;
                                break;
                        }
                        break;
                    }
                    limit = position;
                    position = counter;
                    xorNext = 1;
                }
            }
        }

        /**
         * Stores where the file must end up and what to check it against; key must equal the URL
         * given to DownloadQueue so notifyCallbacks can find the waiting downloaders.
         */
        public FileDownloadTask(File targetFile, CancelChecker cancelChecker,
                ConversationInfo message, FileChecksum checkSum, String key) {
            // The handler receives targetFile's absolute path plus the STRINGS[0] suffix, so a
            // partial download never appears under the final name.
            super(new File(targetFile.getAbsolutePath() + STRINGS[0]),
                    cancelChecker);
            this.targetFile = targetFile;
            this.message = message;
            this.checksum = checkSum;
            this.resourceKey = key;
        }

        // Retries with exponential backoff, giving up after three attempts.
        private void retry(File source) {
            Logger.notice(STRINGS[6],
                    new StringBuilder(STRINGS[9])
                            .append(retryCount).toString());
            // The counter is raised before the test, so the waits are 2000, 4000 and 8000
            // milliseconds for attempts one to three, and the fourth failure deletes the file and
            // reports 871404.
            retryCount++;
            if (retryCount <= 3) {
                try {
                    // The sleep blocks whichever thread delivered the failure; an interruption is
                    // printed and the retry still goes ahead.
                    Thread.sleep((long) (Math.pow(2.0, retryCount) * 1000.0));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Retries the URL stored by resolveUrl, through the same runOnUi choice as the
                // first attempt.
                MediaDownloader.this.download(url, this);
                return;
            }
            // Removes the partial or unverified file before the final failure is reported.
            source.delete();
            notifyCallbacks(871404, STRINGS[4], null);
        }

        /**
         * Sends one result to every downloader queued for this message, URL and thumbnail flag, so
         * duplicate requests that DownloadQueue grouped together all finish with the same code.
         */
        private void notifyCallbacks(int code, String desc,
                File filePath) {
            // Registered callbacks for the message are dropped first, so progress listeners stop
            // receiving updates once a final result exists.
            CallbackRegistry.removeCallbacks(message.getTargetID(),
                    message.getTargetAppKey(), message.getId());
            // takeDownloaders may return null, in which case no callback is invoked.
            List<MediaDownloader> downloaders = DownloadQueue.getInstance()
                    .takeDownloaders(message, resourceKey, useThumbnail);
            if (downloaders != null) {
                for (MediaDownloader downloader : downloaders) {
                    MessageHelper.dispatchCallback(runOnUi,
                            downloader.callback, code, desc,
                            new Object[] { filePath });
                }
            }
        }

        /**
         * Verifies the finished temporary file when a checksum was supplied, then moves it to
         * targetFile and reports 0 with the file, or reports 871404 if the move fails.
         */
        @Override
        public final void onDownloadCompleted(File file) {
            FileChecksum checksum = this.checksum;
            // A null checksum skips verification; a mismatch goes to retry instead of failing at
            // once.
            if ((checksum != null)
                    && (!checkHash(checksum, file)))
            {
                Logger.debug(STRINGS[6], STRINGS[3]);
                retry(file);
                return;
            }

            // An older file at the target is deleted first because File.renameTo does not reliably
            // replace an existing file on every platform.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            if (file.renameTo(targetFile)) {
                Logger.info(STRINGS[6],
                        new StringBuilder(STRINGS[2]).append(targetFile)
                                .toString());
                notifyCallbacks(0, STRINGS[5], targetFile);
                return;
            }
            // The temporary file is deleted so a failed move leaves nothing behind under either
            // name.
            Logger.error(STRINGS[6], STRINGS[1]);
            file.delete();
            notifyCallbacks(871404, STRINGS[4], null);
        }

        /**
         * A cancelled transfer deletes its partial file and reports 871327 to every grouped
         * downloader.
         */
        @Override
        public final void onDownloadCancelled(File source) {
            source.delete();
            notifyCallbacks(871327, STRINGS[8], null);
        }

        /**
         * Turns byte counts into a fraction and schedules a progress update for each registered
         * progress callback on the main or background executor, as that callback requests.
         */
        @Override
        public final void onProgress(final long downloadedBytes, long totalBytes) {
            // For example, 512 of 2048 bytes gives 0.25.
            final double progressPercent = (double) downloadedBytes / totalBytes;

            Collection<ProgressUpdateCallback> callbacks = CallbackRegistry
                    .getSecondaryProgressCallbacks(message.getTargetID(),
                            message.getTargetAppKey(), message.getId());
            if (callbacks != null) {
                for (ProgressUpdateCallback callback : callbacks) {
                    // isRunOnMainThread decides the executor per callback, so one download can
                    // report to main-thread and background listeners at once.
                    Executor ex = callback.isRunOnMainThread() ? TaskExecutor.mainExecutor
                            : TaskExecutor.backgroundExecutor;
                    // Each update runs later on the chosen executor, so the guard on progress is
                    // checked when the task runs, not when the byte counts arrived.
                    TaskExecutor.call(new Callable() {
                        public static final String[] STRINGS;

                        // Decodes the string table when the class is loaded.
                        static {
                            // Two states fill the three slots: the default branch fills slot 0,
                            // state 0 fills slot 1, and state 1 fills slot 2 and publishes the
                            // table.
                            String[] table = new String[3];
                            String encoded = "";
                            int state = -1;
                            int slot = 0;
                            decode: while (true) {
                                char[] chars = encoded.toCharArray();
                                int length = chars.length;
                                int position = 0;
                                int limit = 0;
                                int counter = 0;
                                int xorNext;
                                if (length <= 1) {
                                    limit = length;
                                    xorNext = length;
                                } else {
                                    position = length;
                                    counter = 0;
                                    xorNext = 0;
                                }
                                while (true) {
                                    if (xorNext != 0) {
                                        counter = position;
                                        do {
                                            char current = chars[position];
                                            int keySlot = counter % 5;
                                            chars[position] = (char) (current
                                                    ^ (keySlot != 0 ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? 56 : 123 : 20 : 11 : 81));
                                            counter++;
                                            position = limit;
                                        } while (limit == 0);
                                        xorNext = 0;
                                        continue;
                                    }
                                    if (position <= counter) {
                                        String decoded = Outlines.fromChars(chars);
                                        if (state != 0) {
                                            if (state == 1) {
                                                table[slot] = decoded;
                                                STRINGS = table;
                                                break decode;
                                            }
                                            table[slot] = decoded;
                                            encoded = "";
                                            state = 0;
                                            slot = 1;
                                        } else {
                                            table[slot] = decoded;
                                            encoded = "";
                                            state = 1;
                                            slot = 2;
                                        }
                                        break;
                                    }
                                    limit = position;
                                    position = counter;
                                    xorNext = 1;
                                }
                            }
                        }

                        // Sends the captured fraction to this listener only if it is larger than
                        // the task's progress field, then stores it, so repeated or late reports
                        // never move progress backwards.
                        private Void updateProgress() throws Exception {
                            try {
                                // The check reads and writes the task-wide progress field, not a
                                // value kept per listener.
                                if (progress < progressPercent) {
                                    MessageHelper.dispatchCallback(true,
                                            callback, 0, STRINGS[1],
                                            new Object[] { Double.valueOf(progressPercent) });
                                    progress = progressPercent;
                                }
                            } catch (Throwable e) {
                                // Any failure while dispatching is logged and swallowed so a
                                // faulty listener cannot break the progress loop.
                                Logger.logThrowable(STRINGS[0], STRINGS[2], e);
                            }
                            return null;
                        }

                        @Override
                        public final Object call() throws Exception {
                            return updateProgress();
                        }
                    }, ex);
                }
            }
        }

        /**
         * Logs the HTTP status code and passes the partial file to retry, which either tries again
         * after a wait or deletes the file and reports 871404.
         */
        @Override
        public final void onDownloadFailed(int statusCode, File source) {
            Logger.warn(STRINGS[6],
                    new StringBuilder(STRINGS[7])
                            .append(statusCode).toString());
            retry(source);
        }
    }
}
