/*
 * Base screen that shows a TabLayout and a ViewPager with four tabs, labelled from string
 * resources for a week, a month, three months and older. Subclasses supply getPageMode. That mode
 * is passed to CleanPagerAdapter together with a category string read from the launching Intent.
 * Listeners in both directions keep the selected tab and the visible page in step.
 */
package com.welvavio.ql.ui.activity.im;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welvavio.ql.R;
import com.google.android.material.tabs.TabLayout;

import app.text.StringDecoder;
import app.ui.adapter.CleanPagerAdapter;
import app.ui.base.BaseActivity;

public abstract class IMCleanActivity extends BaseActivity {


  /**
   * Intent extra key that setupTabs reads for the category passed to the adapter, so launchers
   * must store the extra under this same key.
   */
  public static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  public androidx.viewpager.widget.PagerAdapter pagerAdapter;
  @BindView(R.id.im_clean_tabs)
  public TabLayout tabLayout;
  @BindView(R.id.im_clean_pager)
  public ViewPager viewPager;

  public abstract int getPageMode();

  @Override
  public int getBodyLayoutId() {
    return R.layout.activity_im_clean;
  }

  @Override
  public void initViews() {
    showIcon();
    Intent intent = getIntent();
    // With no Intent, no tabs or adapter are set up and pagerAdapter stays null.
    if (intent != null) {
      setupTabs(intent);
    }
  }

  public final void setupTabs(Intent intent) {
    // Null when the extra is absent, and passed to the adapter as is.
    String category = intent.getStringExtra(extraKey);
    TabLayout.Tab firstTab = tabLayout.newTab();
    firstTab.setText(R.string.im_tab_within_week);
    tabLayout.addTab(firstTab);
    TabLayout.Tab secondTab = tabLayout.newTab();
    secondTab.setText(R.string.im_tab_within_month);
    tabLayout.addTab(secondTab);

    TabLayout.Tab thirdTab = tabLayout.newTab();
    thirdTab.setText(R.string.im_tab_within_three_months);
    tabLayout.addTab(thirdTab);

    TabLayout.Tab fourthTab = tabLayout.newTab();
    fourthTab.setText(R.string.im_tab_older);
    tabLayout.addTab(fourthTab);
    // The page count is taken from the tab count, four here, so each tab position maps to the page
    // at the same index.
    pagerAdapter = new CleanPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), getPageMode(), category);
    viewPager.setAdapter(pagerAdapter);
    // Keeps every other page alive: with four pages the limit is 3, so switching tabs does not
    // recreate pages. An adapter with one page or none still gets limit 1.
    viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
    // This pager-to-tab listener and the tab-to-pager listener below together keep the selection
    // in sync both ways.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
      }
    });
  }
}
