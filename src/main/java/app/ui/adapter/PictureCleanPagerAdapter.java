/*
 * Pages a PictureCleanFragment for each of two positions, each built from the shared category
 * string and its page index.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvavio.ql.ui.fragment.cleanup.PictureCleanFragment;

public class PictureCleanPagerAdapter extends FragmentPagerAdapter {
    public String category;

    public PictureCleanPagerAdapter(@NonNull FragmentManager fm, int behavior, String category) {
        super(fm);
        this.category = category;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
        // position yet.
        return PictureCleanFragment.newInstance(category, position);
    }

    @Override
    public int getCount() {
        // Fixed at two, so getItem only receives positions 0 and 1.
        return 2;
    }
}
