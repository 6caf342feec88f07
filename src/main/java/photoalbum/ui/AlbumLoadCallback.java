/*
 * Fills the album fragment's public albumList after the album request ends. On failure it builds
 * the list only from local database rows; on success it merges those rows into the server's list
 * by date. Both paths read the rows through the asynchronous queryAllAsync, then sort albumList,
 * hand it to the adapter with setNewData and call refreshViewStatic, so the view only changes once
 * the database query returns.
 */
package photoalbum.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.network.request.RequestHelper;

import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.AlbumItem;
import top.torrovio.foundation.datasource.db.entity.garderix.PhotoAlbumTable;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

/**
 * 相册数据加载回调
 * 处理网络请求失败和成功的情况
 */
public class AlbumLoadCallback implements RequestHelper.FailureCallback<List<AlbumItem>> {

    public final PhotoAlbumFragment mFragment;

    public AlbumLoadCallback(PhotoAlbumFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onFailure(Throwable t, ResponseBean<List<AlbumItem>> response) {
        // The list is reset before the asynchronous query starts, and the error and response are
        // ignored, so the shown days come only from the database.
        mFragment.albumList = new ArrayList<>();
        mFragment.mGardeRixDBMgr.queryAllAsync(photoAlbumTables -> {
            // Each database row becomes one day entry: its date string becomes ctDateStr, and each
            // stored image path becomes a local item built by createLocalImageItem.
            for (PhotoAlbumTable photoAlbumTable : photoAlbumTables) {
                AlbumItem albumItem = new AlbumItem();
                List<String> imgSrcList = photoAlbumTable.getImgSrcList();
                ArrayList<AlbumImageItem> imageItems = new ArrayList<>();
                for (String imgSrc : imgSrcList) {
                    AlbumImageItem albumImageItem = PhotoAlbumFragment.createLocalImageItem(mFragment, photoAlbumTable.getDate(), imgSrc);
                    imageItems.add(albumImageItem);
                }
                albumItem.setAttachmentList(imageItems);
                albumItem.setCtDateStr(photoAlbumTable.getDate());
                mFragment.albumList.add(albumItem);
            }
            Collections.sort(mFragment.albumList);
            mFragment.photoAlbumAdapter.setNewData(mFragment.albumList);
            PhotoAlbumFragment.refreshViewStatic(mFragment);
        });
    }

    @Override
    public void onSuccess(ResponseBean<List<AlbumItem>> response) {
        // A null response keeps whatever albumList the fragment already holds; a response whose
        // data is null leaves albumList null, which the next check turns into an empty list.
        if (response != null) {
            mFragment.albumList = response.getData();
        }
        if (mFragment.albumList == null) {
            mFragment.albumList = new ArrayList<>();
        }
        mFragment.mGardeRixDBMgr.queryAllAsync(photoAlbumTables -> {
            for (PhotoAlbumTable photoAlbumTable : photoAlbumTables) {
                boolean isFound = false;
                Iterator<AlbumItem> iterator = mFragment.albumList.iterator();
                while (iterator.hasNext()) {
                    AlbumItem albumItem = iterator.next();
                    // Rows match server days by exact date-string equality, and the break merges a
                    // row into the first matching day only. Example: a server day with 3 images
                    // and a row for that date with 2 paths ends with 5 attachments, the server's 3
                    // first.
                    if (albumItem.getCtDateStr().equals(photoAlbumTable.getDate())) {
                        List<String> imgSrcList = photoAlbumTable.getImgSrcList();
                        List<AlbumImageItem> attachmentList = albumItem.getAttachmentList();
                        // A matched server day may carry no attachment list, so one is created and
                        // stored on the item before the local images are appended.
                        if (attachmentList == null) {
                            ArrayList<AlbumImageItem> newList = new ArrayList<>();
                            albumItem.setAttachmentList(newList);
                            attachmentList = newList;
                        }
                        for (String imgSrc : imgSrcList) {
                            AlbumImageItem albumImageItem = PhotoAlbumFragment.createLocalImageItem(mFragment, photoAlbumTable.getDate(), imgSrc);
                            attachmentList.add(albumImageItem);
                        }
                        isFound = true;
                        break;
                    }
                }
                // Rows whose date the server did not return become new day entries, appended
                // before the sort.
                if (!isFound) {
                    AlbumItem albumItem2 = new AlbumItem();
                    List<String> imgSrcList = photoAlbumTable.getImgSrcList();
                    ArrayList<AlbumImageItem> imageItems = new ArrayList<>();
                    for (String imgSrc : imgSrcList) {
                        AlbumImageItem albumImageItem = PhotoAlbumFragment.createLocalImageItem(mFragment, photoAlbumTable.getDate(), imgSrc);
                        imageItems.add(albumImageItem);
                    }
                    albumItem2.setAttachmentList(imageItems);
                    albumItem2.setCtDateStr(photoAlbumTable.getDate());
                    mFragment.albumList.add(albumItem2);
                }
            }
            Collections.sort(mFragment.albumList);
            mFragment.photoAlbumAdapter.setNewData(mFragment.albumList);
            PhotoAlbumFragment.refreshViewStatic(mFragment);
        });
    }
}
