/*
 * Click handler that starts photo capture through the fragment's photoVideoHelper.takePhoto for
 * each click accepted by its no-double-click base class.
 */
package photoalbum.ui;

import android.view.View;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

/**
 * 拍照点击监听器
 */
public class TakePhotoClickListener extends NoDoubleClickListener {

    public final PhotoAlbumFragment mFragment;

    public TakePhotoClickListener(PhotoAlbumFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        mFragment.photoVideoHelper.takePhoto();
    }
}
