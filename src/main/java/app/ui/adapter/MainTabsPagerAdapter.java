/*
 * Pages through a list of fragments supplied by the caller. A fragment is shown when its page is
 * instantiated, and hidden rather than detached when the page leaves the pager's window.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainTabsPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fm;

    public MainTabsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Committed in its own transaction, separate from the one that super.instantiateItem
        // queues and finishUpdate commits.
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // super.destroyItem is not called, so the fragment stays attached with its view. A later
        // instantiateItem finds it again and shows it.
        Fragment old = fragments.get(position);
        fm.beginTransaction().hide(old).commitAllowingStateLoss();
    }
}
