// Stand-in for GSYVideoPlayer's VideoAllCallBack (the library is not served): told when a video
// is ready and when it has played to its end.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /**
     * The library's interface declares many more callbacks; only these two are here.
     */
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
