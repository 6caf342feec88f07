/*
 * A pager adapter whose protected constructor passes a null FragmentManager to the base class and
 * whose three overrides each execute throw null, which raises a NullPointerException when called.
 */
package top.torrovio.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentationFragmentAdapter extends FragmentPagerAdapter
{
    protected FragmentationFragmentAdapter()
    {
        super(null);
    }

    @Override
    public int getCount()
    {
        throw null;
    }

    @Override
    public Fragment getItem(int position)
    {
        throw null;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        throw null;
    }
}
