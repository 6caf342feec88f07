/*
 * Supplies a prepared list of fragments to a ViewPager, one page per entry, and keeps video pages
 * attached when they leave the pager's range.
 */
package top.torrovio.base.preview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import top.torrovio.base.preview.fragment.VideoPreviewFragment;

public class PhotoVideoShowAdapter extends FragmentPagerAdapter {

    public List<Fragment> mFragments;

    public PhotoVideoShowAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        mFragments = fragments;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Video pages skip the normal detach, so their views and player state survive being swiped
        // away; all other pages are detached as usual.
        if (!(mFragments.get(position) instanceof VideoPreviewFragment)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return null == mFragments ? 0 : mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return null == mFragments ? null : mFragments.get(position);
    }
}
