/*
 * Click handler that passes the fragment's whole albumList to deletePhotoHelper.deleteImages on
 * each click, leaving that helper to choose what to delete.
 */
package photoalbum.ui;

import android.view.View;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

/**
 * 删除图片点击监听器
 */
public class DeleteImagesClickListener extends NoDoubleClickListener {

    public final PhotoAlbumFragment mFragment;

    public DeleteImagesClickListener(PhotoAlbumFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        mFragment.deletePhotoHelper.deleteImages(mFragment.albumList);
    }
}
