// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;

/** A content with a file: its local path, the media id the upload gives it and its size. */
public abstract class MediaContent extends MessageContent {
    protected String localPath;
    protected String mediaID;
    protected long fileSize;
    protected String format;
    protected boolean fileUploaded;

    protected MediaContent(ContentType contentType, File file) {
        super(contentType);
        if (file != null) {
            this.localPath = file.getAbsolutePath();
            this.fileSize = file.length();
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            this.format = dot >= 0 ? name.substring(dot + 1) : "";
        }
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMediaID() {
        return mediaID;
    }

    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFormat() {
        return format;
    }

    public boolean isFileUploaded() {
        return fileUploaded;
    }

    public void setFileUploaded(boolean fileUploaded) {
        this.fileUploaded = fileUploaded;
    }

    @Override
    public String toJson() {
        return "{\"media_id\":" + JsonText.quote(mediaID) + ",\"fsize\":" + fileSize + ",\"format\":" + JsonText.quote(format) + "}";
    }
}
