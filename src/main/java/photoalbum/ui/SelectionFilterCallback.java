/*
 * Clears deleted images out of the fragment's albumList after a delete. It dismisses the loading
 * dialog, drops selected images whose kind matches the netImagesDeleted or localImagesDeleted
 * flag, removes days left empty, then refreshes the adapter and the selected count.
 * setHideLocalImages sets the local flag that the filter reads.
 */
package photoalbum.ui;

import java.util.Iterator;
import java.util.List;

import app.h5.media.Marker;

import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.AlbumItem;
import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

/**
 * 选择过滤回调实现类
 * 按选中状态及图片类型移除列表中的图片
 */
public class SelectionFilterCallback implements Marker {

    public final PhotoAlbumFragment mFragment;

    public SelectionFilterCallback(PhotoAlbumFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void applyFilter() {
        mFragment.mLoadingDialog.dismiss();
        Iterator<AlbumItem> iterator = mFragment.albumList.iterator();
        while (iterator.hasNext()) {
            AlbumItem albumItem = iterator.next();
            List<AlbumImageItem> attachmentList = albumItem.getAttachmentList();
            if (attachmentList != null) {
                Iterator<AlbumImageItem> iterator2 = attachmentList.iterator();
                while (iterator2.hasNext()) {
                    AlbumImageItem albumImageItem = iterator2.next();
                    // An image is either local or remote, so at most one of the two removals runs
                    // for each item.
                    if (albumImageItem.isSelected()) {
                        // Selected remote images leave the list once the server deleted them.
                        if (mFragment.netImagesDeleted && !albumImageItem.isLocalImage()) {
                            iterator2.remove();
                        }
                        // Selected local images leave the list once they were deleted locally.
                        if (mFragment.localImagesDeleted && albumImageItem.isLocalImage()) {
                            iterator2.remove();
                        }
                    }
                }
                // A day is removed only when its list exists and has been emptied; a day with a
                // null attachment list is kept.
                if (attachmentList.isEmpty()) {
                    iterator.remove();
                }
            }
        }
        mFragment.photoAlbumAdapter.notifyDataSetChanged();
        mFragment.updateSelectedCount();
    }

    @Override
    public void setHideLocalImages() {
        mFragment.localImagesDeleted = true;
    }
}
