/*
 * Reports loading album images as a failure message or a list of items.
 */
package app.h5.media;

import java.util.List;

import top.torrovio.feature.garderix.entity.AlbumImageItem;

public interface AlbumListCallback {
    void onFail(String message);

    void onSuccess(List<AlbumImageItem> result);
}
