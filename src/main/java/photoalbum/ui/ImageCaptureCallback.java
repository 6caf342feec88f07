/*
 * Reacts to album media events by putting new images at the front of the fragment's albumList and
 * notifying photoAlbumAdapter, and by showing the given toast for delete, download and upload.
 * onImageSelected files the item under its own date, while onRename builds a local item for the
 * new path under today's date. A day whose ctDateStr matches gets the image at index 0; otherwise
 * a new day entry is inserted at list position 0.
 */
package photoalbum.ui;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import app.h5.media.AlbumCallback;
import app.util.DateUtils;
import app.util.ToastUtils;

import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.AlbumItem;
import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

/**
 * 图片拍摄回调实现类
 * 将新图片按日期加入相册列表，并显示提示信息
 */
public class ImageCaptureCallback implements AlbumCallback {

    public final PhotoAlbumFragment mFragment;

    public ImageCaptureCallback(PhotoAlbumFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onImageSelected(AlbumImageItem imageItem) {
        boolean isFound = false;
        Iterator<AlbumItem> iterator = mFragment.albumList.iterator();
        while (iterator.hasNext()) {
            AlbumItem albumItem = iterator.next();
            // Matching is by exact date-string equality, and the loop stops at the first match, so
            // an image lands in one day only.
            if (!albumItem.getCtDateStr().equals(imageItem.getDate())) {
                continue;
            }
            albumItem.getAttachmentList().add(0, imageItem);
            mFragment.photoAlbumAdapter.notifyItemChanged(0);
            isFound = true;
            break;
        }
        // No existing day matched, so a one-image day is created and placed first, followed by
        // notifyItemInserted(0) for that position.
        if (!isFound) {
            AlbumItem albumItem2 = new AlbumItem();
            albumItem2.setCtDateStr(imageItem.getDate());
            ArrayList<AlbumImageItem> list = new ArrayList<>();
            list.add(0, imageItem);
            albumItem2.setAttachmentList(list);
            mFragment.albumList.add(0, albumItem2);
            mFragment.photoAlbumAdapter.notifyItemInserted(0);
        }
    }

    @Override
    public void onRemark(String filePath) {
        // 无操作
    }

    @Override
    public void onRename(String newPath, String toastMsg) {
        ToastUtils.showToast(toastMsg);
        // The renamed file is filed under today's date formatted as yyyy-MM-dd, not under any date
        // of the image it came from.
        String currentDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        AlbumImageItem newItem = PhotoAlbumFragment.createLocalImageItem(mFragment, currentDate, newPath);
        boolean isFound = false;
        Iterator<AlbumItem> iterator = mFragment.albumList.iterator();
        while (iterator.hasNext()) {
            AlbumItem albumItem = iterator.next();
            if (!albumItem.getCtDateStr().equals(currentDate)) {
                continue;
            }
            albumItem.getAttachmentList().add(0, newItem);
            mFragment.photoAlbumAdapter.notifyItemChanged(0);
            isFound = true;
            break;
        }
        if (!isFound) {
            AlbumItem album = new AlbumItem();
            album.setCtDateStr(currentDate);
            ArrayList<AlbumImageItem> list = new ArrayList<>();
            list.add(0, newItem);
            album.setAttachmentList(list);
            mFragment.albumList.add(0, album);
            mFragment.photoAlbumAdapter.notifyItemInserted(0);
        }
    }

    @Override
    public void onDelete(String toastMsg) {
        ToastUtils.showToast(toastMsg);
    }

    @Override
    public void onDownload(String toastMsg) {
        ToastUtils.showToast(toastMsg);
    }

    @Override
    public void onUpload(String toastMsg) {
        ToastUtils.showToast(toastMsg);
    }
}
