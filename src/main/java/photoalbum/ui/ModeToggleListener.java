/*
 * Title-bar text action that changes the fragment's status, stores the tapped view as
 * actionTextView, then lets updateViewByStatus redraw.
 */
package photoalbum.ui;

import android.view.View;
import android.widget.TextView;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.garderix.subfragment.PhotoAlbumFragment;

/**
 * 模式切换监听器
 * 点击后切换状态并刷新视图
 */
public class ModeToggleListener extends NavigatorTitleBar.TextAction {

    public final PhotoAlbumFragment fragment;

    public ModeToggleListener(PhotoAlbumFragment fragment, String text) {
        super(text);
        this.fragment = fragment;
    }

    @Override
    public void performAction(View view) {
        // Status 0 moves to 1, after which taps alternate between 1 and 2; any other value is left
        // unchanged.
        int i = this.fragment.status;
        if (i != 0) {
            if (i == 1) {
                this.fragment.status = 2;
            } else if (i == 2) {
                this.fragment.status = 1;
            }
        } else {
            this.fragment.status = 1;
        }
        this.fragment.actionTextView = (TextView) view;
        this.fragment.updateViewByStatus();
    }
}
