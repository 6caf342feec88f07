/*
 * Wraps a list of album images in a single body object that has one getter and one setter.
 */
package top.torrovio.feature.garderix.entity;

import java.util.List;

public class UploadBody {

    public List<AlbumImageItem> attachmentList;

    public List<AlbumImageItem> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AlbumImageItem> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
