package cn.zensaro.biz.download;

import cn.zensaro.biz.model.ConversationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The media downloads under way: a second request for the same file of the same message waits
 * for the first download instead of starting its own, and all of them hear its end.
 */
public final class DownloadQueue {
    private static final DownloadQueue instance = new DownloadQueue();

    private final Map<String, List<MediaDownloader>> running = new HashMap<>();

    private DownloadQueue() {
    }

    public static DownloadQueue getInstance() {
        return instance;
    }

    /**
     * Requests share a download only when all six parts match; the thumbnail and the full file of
     * one message get different keys and download apart.
     */
    private static String key(ConversationInfo message, String url, boolean thumbnail) {
        return message.getTargetType() + "/" + message.getTargetID() + "/" + message.getTargetAppKey() + "/"
                + message.getId() + "/" + url + "/" + thumbnail;
    }

    /** Adds the downloader; true when it is the first for this file and must download it. */
    public synchronized boolean enqueue(ConversationInfo message, String url, boolean thumbnail, MediaDownloader downloader) {
        String key = key(message, url, thumbnail);
        List<MediaDownloader> waiting = running.get(key);
        if (waiting != null) {
            waiting.add(downloader);
            return false;
        }
        waiting = new ArrayList<>();
        waiting.add(downloader);
        running.put(key, waiting);
        return true;
    }

    /** The downloaders of the file, which is no longer under way; null when none waited. */
    public synchronized List<MediaDownloader> takeDownloaders(ConversationInfo message, String url, boolean thumbnail) {
        // Removing the key ends the sharing: a request after this starts a new download of its
        // own.
        return running.remove(key(message, url, thumbnail));
    }
}
