// Stands in for the video player library's manager (GSYVideoManager) under the name the app's
// files import: release() stops and frees every player's media.
package lib.video.player;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayerManager {

    public static void release() {
        StandardGSYVideoPlayer.releaseAllVideos();
    }
}
