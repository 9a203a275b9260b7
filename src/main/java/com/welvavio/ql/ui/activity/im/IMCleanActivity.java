package com.welvavio.ql.ui.activity.im;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import app.text.StringDecoder;
import app.ui.adapter.CleanPagerAdapter;
import app.ui.base.BaseActivity;

public abstract class IMCleanActivity extends BaseActivity {


  public static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  public androidx.viewpager.widget.PagerAdapter pagerAdapter;
  @BindView(2131362841)
  public TabLayout tabLayout;
  @BindView(2131363123)
  public ViewPager viewPager;

  public abstract int getPageMode();

  @Override
  public int getBodyLayoutId() {
    return 2131558459;
  }

  @Override
  public void initViews() {
    showIcon();
    Intent intent = getIntent();
    if (intent != null) {
      setupTabs(intent);
    }
  }

  public final void setupTabs(Intent intent) {
    String fromUrl = intent.getStringExtra(extraKey);
    TabLayout.Tab firstTab = tabLayout.newTab();
    firstTab.setText(2131886512);
    tabLayout.addTab(firstTab);
    TabLayout.Tab secondTab = tabLayout.newTab();
    secondTab.setText(2131886511);
    tabLayout.addTab(secondTab);

    TabLayout.Tab thirdTab = tabLayout.newTab();
    thirdTab.setText(2131886690);
    tabLayout.addTab(thirdTab);

    TabLayout.Tab fourthTab = tabLayout.newTab();
    fourthTab.setText(2131886296);
    tabLayout.addTab(fourthTab);
    pagerAdapter = new CleanPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), getPageMode(), fromUrl);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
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
