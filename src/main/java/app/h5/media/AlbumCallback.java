/*
 * Receives album actions as callbacks: an upload result string, a picked image, and rename,
 * delete, download or remark requests, each keyed by a message id.
 */
package app.h5.media;

import top.torrovio.feature.garderix.entity.AlbumImageItem;

public interface AlbumCallback {

    void onUpload(String result);

    /**
     * select image
     *
     * @param result {AlbumImageItem}
     */
    void onImageSelected(AlbumImageItem result);

    void onRename(String messageId, String name);

    void onDelete(String messageId);

    void onDownload(String messageId);

    void onRemark(String messageId);

}
