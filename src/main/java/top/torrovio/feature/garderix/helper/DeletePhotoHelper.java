/*
 * Deletes the selected photos from a list of date groups. Server images are removed by one API
 * call that takes their ids joined by commas. Local images are removed from per-date database rows
 * on a background executor. Each side has a completion flag that is set false when that side has
 * work and set back true when it finishes. Whichever side finishes last, finding both flags true,
 * calls applyFilter on the listener. The listener is cast to SelectionFilterCallback wherever it
 * is used, so it must be of that type.
 */
package top.torrovio.feature.garderix.helper;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import garderix.api.AlbumApi;
import garderix.task.CompleteRunnable;
import app.h5.media.CompleteCallback;
import app.h5.media.Marker;
import app.network.request.RequestHelper;
import app.util.ToastUtils;
import photoalbum.ui.SelectionFilterCallback;

import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.AlbumItem;
import top.torrovio.foundation.datasource.db.AppDatabase;
import top.torrovio.foundation.datasource.db.GardeRixDBMgr;
import top.torrovio.foundation.datasource.db.entity.garderix.PhotoAlbumTable;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.garderix.R;
import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

/**
 * 删除照片Helper
 */
public class DeletePhotoHelper implements RequestHelper.ViewHost {

    public static final String TAG = "DeletePhotoHelper";

    public Activity mActivity;
    public GardeRixDBMgr mDBMgr;
    public RequestHelper netWorkDelegate = new RequestHelper(this);
    public Marker mListener;
    /**
     * True when server deletion has finished or was not needed. Together with the next flag, it
     * decides when applyFilter may run.
     */
    public boolean mNetImageDeleteCompleteOrNoNeedDelete = true;
    public boolean mLocalImageDeleteCompleteOrNoNeedDelete = true;


    public DeletePhotoHelper(Activity activity) {
        this.mActivity = activity;
        init();
    }

    private void init() {
        mDBMgr = GardeRixDBMgr.getInstance(mActivity);
    }

    /**
     * Example: take two groups. The first has a selected server image with id 7 and one selected
     * local image; the second has nothing selected. The result is netImageIds [7] and a
     * localImages list with one new group that holds only that local image under the first group's
     * date.
     */
    public void deleteImages(List<AlbumItem> albumItemList) {
        if (albumItemList == null || albumItemList.isEmpty()) {
            return;
        }

        ArrayList<Integer> netImageIds = new ArrayList<>();
        ArrayList<AlbumItem> localImages = new ArrayList<>();

        // 取出将要删除的图片
        for (AlbumItem albumItem : albumItemList) {
            List<AlbumImageItem> attachmentList = albumItem.getAttachmentList();
            if (attachmentList != null) {
                // Local images are kept per group so they keep their date, which deleteLocalImages
                // uses to find the database row.
                ArrayList<AlbumImageItem> localImageItems = new ArrayList<>();
                for (AlbumImageItem albumImageItem : attachmentList) {
                    if (albumImageItem.isSelected()) {
                        if (albumImageItem.isLocalImage()) {
                            localImageItems.add(albumImageItem);
                        } else {
                            netImageIds.add(albumImageItem.getImageId());
                        }
                    }
                }

                if (localImageItems.size() > 0) {
                    AlbumItem localAlbumItems = new AlbumItem();
                    localAlbumItems.setAttachmentList(localImageItems);
                    localAlbumItems.setCtDateStr(albumItem.getCtDateStr());
                    localImages.add(localAlbumItems);
                }
            }
        }

        // If nothing is selected, a toast is shown and the flags are left alone. The cast requires
        // the listener to be a SelectionFilterCallback.
        if (netImageIds.isEmpty() && localImages.isEmpty()) {
            if (mListener != null) {
                ToastUtils.showToast(((SelectionFilterCallback) mListener).mFragment.getString(R.string.garderix_select_at_least_one_image));
            }
        } else {
            if (mListener != null) {
                SelectionFilterCallback callback = (SelectionFilterCallback) mListener;
                // The loading dialog is shown, and the fragment's two deleted flags are cleared so
                // that only this run can set them.
                callback.mFragment.mLoadingDialog.show();
                PhotoAlbumFragment fragment = callback.mFragment;
                fragment.netImagesDeleted = false;
                fragment.localImagesDeleted = false;
            }

            // Both flags are reset to true first, so a side with nothing to delete counts as
            // already done. Each side's flag is cleared just before that side starts.
            mNetImageDeleteCompleteOrNoNeedDelete = true;
            mLocalImageDeleteCompleteOrNoNeedDelete = true;
            if (netImageIds.size() > 0) {
                mNetImageDeleteCompleteOrNoNeedDelete = false;
                deleteNetImages(netImageIds);
            }

            if (localImages.size() > 0) {
                mLocalImageDeleteCompleteOrNoNeedDelete = false;
                deleteLocalImages(localImages);
            }
        }
    }


    /**
     * On the networkIO executor, each image's row is loaded by date and its url is removed from
     * the row's source list. If the list becomes empty the row is deleted, otherwise the row is
     * updated. The callback is then posted to the main thread. With null or empty input it returns
     * without calling the callback.
     */
    public void deleteLocalImagesWithCallback(List<AlbumImageItem> localImages, CompleteCallback callback) {


        if (localImages == null || localImages.isEmpty()) {
            return;
        }

        AppDatabase.getAppExecutors().networkIO().execute(() -> {
            for (AlbumImageItem localAlbum : localImages) {
                String dateStr = localAlbum.getDate();
                PhotoAlbumTable photoAlbumTable = mDBMgr.queryByDate(dateStr);
                List<String> imgSrcList = photoAlbumTable.getImgSrcList();
                // List.remove(Object) drops only the first equal url, and a url that is not in the
                // list leaves it unchanged.
                imgSrcList.remove(localAlbum.getUrl());
                if (imgSrcList.size() == 0) {
                    //集合为空，说明当天的图片全部删除
                    mDBMgr.deleteByDate(dateStr);
                } else {
                    mDBMgr.update(photoAlbumTable);
                }
            }

            AppDatabase.getAppExecutors().mainThread().execute(new CompleteRunnable(callback));
        });
    }

    public void setDeletePhotoListener(Marker listener) {
        this.mListener = listener;
    }


    /**
     * Works like deleteLocalImagesWithCallback, but makes one query per date group and removes all
     * of that group's urls from the row before saving or deleting it.
     */
    private void deleteLocalImages(List<AlbumItem> localImages) {

        if (localImages == null || localImages.isEmpty()) {
            return;
        }

        AppDatabase.getAppExecutors().networkIO().execute(() -> {
            for (AlbumItem localAlbum : localImages) {
                String dateStr = localAlbum.getCtDateStr();
                PhotoAlbumTable photoAlbumTable = mDBMgr.queryByDate(dateStr);
                List<String> imgSrcList = photoAlbumTable.getImgSrcList();
                List<AlbumImageItem> attachmentList = localAlbum.getAttachmentList();
                if (attachmentList != null) {
                    for (AlbumImageItem imageItem : attachmentList) {
                        imgSrcList.remove(imageItem.getUrl());
                    }

                }

                if (imgSrcList.size() == 0) {
                    //集合为空，说明当天的图片全部删除
                    mDBMgr.deleteByDate(dateStr);
                } else {
                    mDBMgr.update(photoAlbumTable);
                }
            }

            AppDatabase.getAppExecutors().mainThread().execute(() -> {
                if (mListener != null) {
                    ((SelectionFilterCallback) mListener).setHideLocalImages();
                    mLocalImageDeleteCompleteOrNoNeedDelete = true;
                    if (mNetImageDeleteCompleteOrNoNeedDelete) {
                        ((SelectionFilterCallback) mListener).applyFilter();
                    }
                }
            });

        });


    }

    /**
     * 删除网络图片
     *
     * @param netImageIds 需要删除的网络图片id集合
     */
    private void deleteNetImages(List<Integer> netImageIds) {

        if (netImageIds == null || netImageIds.isEmpty()) {
            return;
        }

        // Each id is followed by a comma, so [3, 8] builds "3,8," and deleteCharAt trims it to
        // "3,8". The earlier non-empty check ensures there is a trailing comma to remove.
        StringBuilder ids = new StringBuilder();
        for (Integer id : netImageIds) {
            ids.append(id).append(",");
        }

        ids.deleteCharAt(ids.length() - 1);

        netWorkDelegate.requestWithCallback(netWorkDelegate.createApi(AlbumApi.class)
                .deleteAlbumImages(ids.toString()), new RequestHelper.FailureCallback<Object>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Object> errorResponseBean) {
                // On failure the server message is toasted, and the server side still counts as
                // done so the refresh is not held up. The fragment's netImagesDeleted flag stays
                // false.
                if (mListener != null) {
                    ToastUtils.showToast(errorResponseBean.getMsg());
                    mNetImageDeleteCompleteOrNoNeedDelete = true;
                    if (mNetImageDeleteCompleteOrNoNeedDelete && mLocalImageDeleteCompleteOrNoNeedDelete) {
                        ((SelectionFilterCallback) mListener).applyFilter();
                    }

                }
            }

            @Override
            public void onSuccess(ResponseBean<Object> response) {
                // On success, netImagesDeleted is set on the fragment before the final check
                // decides whether to refresh.
                if (mListener != null) {
                    ((SelectionFilterCallback) mListener).mFragment.netImagesDeleted = true;
                    mNetImageDeleteCompleteOrNoNeedDelete = true;
                    if (mNetImageDeleteCompleteOrNoNeedDelete && mLocalImageDeleteCompleteOrNoNeedDelete) {
                        ((SelectionFilterCallback) mListener).applyFilter();
                    }
                }
            }
        }, false);
    }

    @Override
    public Context getCurrentContext() {
        // RequestHelper takes its Context from the Activity given to the constructor.
        return mActivity;
    }

    @Override
    public void setCompositeDisposable(io.reactivex.disposables.CompositeDisposable disposable) {

    }
}
