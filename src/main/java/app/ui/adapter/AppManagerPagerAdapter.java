/*
 * Three-tab pager for the app manager. The tab titles come from string resources in a fixed order,
 * and getItem maps the same positions to fragments.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvavio.ql.R;
import com.welvavio.ql.ui.fragment.AllAppFragment;
import com.welvavio.ql.ui.fragment.AppResetFragment;
import com.welvavio.ql.ui.fragment.MainFragment;
import com.welvavio.ql.ui.fragment.More4weekFragment;

public class AppManagerPagerAdapter extends FragmentPagerAdapter {
    public String[] titles;

    public AppManagerPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.titles = new String[]{context.getResources().getString(R.string.text_le), context.getResources().getString(R.string.text_reset), context.getResources().getString(R.string.text_6)};
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 give More4weekFragment, AppResetFragment and AllAppFragment, in the
        // order of the titles. FragmentPagerAdapter calls getItem only when no fragment exists yet
        // for a position, so each case builds a new instance.
        switch (position) {
            case 1: {

                return new AppResetFragment();
            }
            case 2: {

                return new AllAppFragment();
            }
            case 0: {

                return new More4weekFragment();
            }
            default: {

                return new MainFragment();
            }
        }
    }
}
