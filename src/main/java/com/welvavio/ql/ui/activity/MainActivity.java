/*
 * Main screen: a pager of three fragments kept in step with a tab bar whose titles come from a
 * string array. Tabs and pages are linked both ways, and each tab selection is tracked with the
 * action for its position. A menu button tracks its click and opens settings, and
 * GlobalAdsControl's checkAndShow runs last, once the views are wired.
 */
package com.welvavio.ql.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvavio.ql.R;
import com.welvavio.ql.adstate.GlobalAdsControl;
import com.welvavio.ql.bi.track.page.ClickAction;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.ui.fragment.MainFragment;
import com.welvavio.ql.ui.fragment.MeFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.MainTabsPagerAdapter;
import lib.ads.core.api.MainView;

public class MainActivity extends AppCompatActivity implements MainView {
    /**
     * Indexed by tab position, so it needs one entry per fragment, in the same order.
     */
    private static final String[] TAB_ACTIONS = {ClickAction.TAB_ONE, ClickAction.TAB_TWO, ClickAction.TAB_THREE};

    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.main_pager);
        tabLayout = findViewById(R.id.main_tabs);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new ToolBoxFragment());
        fragments.add(new MeFragment());
        viewPager.setAdapter(new MainTabsPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 covers every page on either side of any other, so swiping never tears down
        // any of the three fragments.
        viewPager.setOffscreenPageLimit(TAB_ACTIONS.length);

        String[] titles = getResources().getStringArray(R.array.main_tabs);
        for (int i = 0; i < fragments.size(); i++) {
            // titles must hold at least as many entries as there are fragments, or this index
            // fails.
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        // Swiping selects the matching tab, which runs onTabSelected, so page swipes are tracked
        // as well.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Added after the tabs, so the first tab's automatic selection on add is not tracked.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                PageTrackUtils.trackElement(MainActivity.this, TAB_ACTIONS[tab.getPosition()], titles[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        findViewById(R.id.main_menu).setOnClickListener(v -> {
            PageTrackUtils.trackElement(this, ClickAction.MAIN_MENU, ClickAction.SETTING);
            startActivity(new Intent(this, SettingActivity.class));
        });

        GlobalAdsControl.INSTANCE.checkAndShow(this);
    }
}
