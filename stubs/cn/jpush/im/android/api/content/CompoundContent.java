// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.ArrayList;
import java.util.List;

/** A content made of several media parts; it is uploaded when each part is. */
public class CompoundContent extends MessageContent {
    private final List<MediaContent> parts = new ArrayList<>();

    public CompoundContent(ContentType contentType) {
        super(contentType);
    }

    public void addPart(MediaContent part) {
        parts.add(part);
    }

    public List<MediaContent> getParts() {
        return parts;
    }

    public boolean isUploadFinished() {
        for (MediaContent part : parts) {
            if (!part.isFileUploaded()) {
                return false;
            }
        }
        return true;
    }

    /** Local paths stay on this device: they are dropped from the copy that is sent. */
    public void clearLocalInfosWhenSend() {
        for (MediaContent part : parts) {
            part.setLocalPath(null);
        }
    }

    @Override
    public String toJson() {
        StringBuilder out = new StringBuilder("{\"parts\":[");
        for (int i = 0; i < parts.size(); i++) {
            out.append(i == 0 ? "" : ",").append(parts.get(i).toJson());
        }
        return out.append("]}").toString();
    }
}
