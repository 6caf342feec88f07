// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;

public class VoiceContent extends MediaContent {
    private final int duration;

    public VoiceContent(File file, int duration) {
        super(ContentType.voice, file);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
