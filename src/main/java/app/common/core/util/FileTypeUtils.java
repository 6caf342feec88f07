package app.common.core.util;

import java.util.Locale;

/**
 * Tells file kinds apart by their name's extension.
 */
public class FileTypeUtils {

    public static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".avi", ".mkv", ".mov", ".wmv", ".flv", ".m4v", ".rmvb", ".webm"};

    public static boolean isVideoFile(String path) {
        // A null path is simply not a video.
        if (path == null) {
            return false;
        }
        // Locale.ROOT keeps the lowering independent of the device language, so "CLIP.MP4" matches
        // ".mp4".
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
