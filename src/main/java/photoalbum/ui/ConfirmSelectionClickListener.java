/*
 * Turns the album selection into image URLs returned to the calling activity under the extra key
 * "content". Remote images pass their URL through directly. Local files are first uploaded with
 * photoVideoHelper; on success their uploaded URLs are added and the local copies are deleted, and
 * only then does the activity finish with RESULT_OK.
 */
package photoalbum.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.h5.media.AlbumListCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

/**
 * 确认选择点击监听器
 * 负责处理图片选择确认逻辑
 */
public class ConfirmSelectionClickListener extends NoDoubleClickListener {

    public final PhotoAlbumFragment mFragment;

    public ConfirmSelectionClickListener(PhotoAlbumFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        List<AlbumImageItem> selectedImages = PhotoAlbumFragment.getSelectedImages(mFragment);
        ArrayList<String> resultUrls = new ArrayList<>();
        // With nothing selected, the user sees a toast and the activity stays open.
        if (selectedImages.isEmpty()) {
            ToastUtils.showToast("请至少选择一张图片");
            return;
        }
        List<AlbumImageItem> localImageList = new ArrayList<>();
        ArrayList<File> localFiles = new ArrayList<>();
        for (AlbumImageItem item : selectedImages) {
            // Local items are kept both as files for upload and as items for the later local
            // deletion; remote items go straight into resultUrls.
            if (item.isLocalImage()) {
                localFiles.add(new File(item.getUrl()));
                localImageList.add(item);
            } else {
                resultUrls.add(item.getUrl());
            }
        }
        // If every selected image is remote, no upload happens and the result is returned at once.
        if (localFiles.isEmpty()) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("content", resultUrls);
            mFragment._mActivity.setResult(Activity.RESULT_OK, intent);
            mFragment._mActivity.finish();
            return;
        }
        mFragment.photoVideoHelper.uploadImages(localFiles, new AlbumListCallback() {
            @Override
            public void onFail(String message) {
                // On upload failure the local images are dropped. If remote URLs exist, they alone
                // are returned; otherwise a toast asks for a new selection and the activity stays
                // open.
                if (resultUrls.isEmpty()) {
                    ToastUtils.showToast("选择图片均为本地图片且上传失败，请重新选择");
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putStringArrayListExtra("content", resultUrls);
                PhotoAlbumFragment.getHostActivity(mFragment).setResult(Activity.RESULT_OK, intent2);
                mFragment._mActivity.finish();
            }

            @Override
            public void onSuccess(List<AlbumImageItem> uploadedImages) {
                // Uploaded URLs follow the remote ones. For example, 2 remote and 1 local
                // selection return the 2 remote URLs, then the uploaded URL.
                for (AlbumImageItem item2 : uploadedImages) {
                    resultUrls.add(item2.getUrl());
                }
                mFragment.deletePhotoHelper.deleteLocalImagesWithCallback(localImageList, () -> {
                    Intent intent2 = new Intent();
                    intent2.putStringArrayListExtra("content", resultUrls);
                    PhotoAlbumFragment.getHostActivity(mFragment).setResult(Activity.RESULT_OK, intent2);
                    mFragment._mActivity.finish();
                });
            }
        });
    }
}
