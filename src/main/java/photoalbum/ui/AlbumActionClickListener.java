/*
 * Click handler that, on each click accepted by its no-double-click base class, calls the
 * fragment's static triggerBack with the fragment it was built with.
 */
package photoalbum.ui;

import android.view.View;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

/**
 * 相册操作点击监听器
 */
public class AlbumActionClickListener extends NoDoubleClickListener {

    public final PhotoAlbumFragment mFragment;

    public AlbumActionClickListener(PhotoAlbumFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        PhotoAlbumFragment.triggerBack(mFragment);
    }
}
