package app.common.base.preview;

import androidx.viewpager.widget.ViewPager;

import top.torrovio.base.preview.PhotoVideoShowActivity;

/**
 * Keeps the preview's "n/total" title on the page that is showing.
 */
public class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final PhotoVideoShowActivity activity;

    public PhotoPageChangeListener(PhotoVideoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored first, so the activity already holds the new page when its title
        // is updated.
        activity.currentPosition = position;
        activity.updateTitle();
    }
}
