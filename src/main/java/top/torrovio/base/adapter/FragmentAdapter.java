/*
 * Feeds a pager from two parallel lists, one of fragments and one of titles, which addFragment
 * fills and which getCount, getItem and getPageTitle index by position. Besides the base class's
 * attach and detach handling, instantiateItem shows the returned fragment and destroyItem hides
 * the fragment stored at that position, each in its own committed transaction on the manager given
 * to the constructor. Because the two lists must stay index-aligned, fill them through addFragment
 * rather than the public lists.
 */
package top.torrovio.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Pager adapter that shows a fragment when its page is instantiated and hides it when the page is destroyed.
 */
public class FragmentAdapter<T extends SupportFragment> extends FragmentPagerAdapter
{

    public List<T> fragments = new ArrayList<>();

    public List<String> titles = new ArrayList<>();

    public FragmentManager fragmentManager;


    public FragmentAdapter(FragmentManager fm)
    {
        super(fm);
        fragmentManager = fm;
    }

    /**
     * A null fragment is skipped along with its title, so both lists keep the same length. The
     * method returns this so calls can be chained.
     */
    public FragmentAdapter addFragment(T fragment, String title)
    {
        if (fragment != null)
        {
            fragments.add(fragment);
            titles.add(title);
        }
        return this;
    }

    public T getFragment(int position)
    {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // The base class detaches the page first. The hide then targets the list entry at this
        // position rather than the passed object, so the list must not be reordered while pages
        // are live.
        super.destroyItem(container, position, object);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(fragments.get(position));
        fragmentTransaction.commit();
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // The base class reuses a fragment already held by the manager for this page, or adds the
        // one from getItem, so the fragment shown here may be an existing instance.
        Fragment currentFragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(currentFragment);
        fragmentTransaction.commit();
        return currentFragment;
    }
}
