package cn.zensaro.biz.download;

import java.util.HashMap;
import java.util.Map;

/**
 * Where each media file downloaded in this session lies (media id to local path), so a second
 * request for the same media finds the file instead of fetching it again. Cleared on logout.
 */
public final class DownloadCache {
    private static final DownloadCache instance = new DownloadCache();

    /**
     * Guarded by this object's lock: every access goes through a synchronized method.
     */
    private final Map<String, String> paths = new HashMap<>();

    private DownloadCache() {
    }

    public static DownloadCache getInstance() {
        return instance;
    }

    /**
     * A second put for the same media id replaces the path kept before.
     */
    public synchronized void put(String mediaId, String localPath) {
        paths.put(mediaId, localPath);
    }

    /** The local path of the media, or null when it was not downloaded in this session. */
    public synchronized String get(String mediaId) {
        return paths.get(mediaId);
    }

    public synchronized void clear() {
        paths.clear();
    }
}
