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
  public k.f0.a.a pagerAdapter;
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
    TabLayout.f firstTab = tabLayout.z();
    firstTab.r(2131886512);
    tabLayout.e(firstTab);
    TabLayout.f secondTab = tabLayout.z();
    secondTab.r(2131886511);
    tabLayout.e(secondTab);

    TabLayout.f thirdTab = tabLayout.z();
    thirdTab.r(2131886690);
    tabLayout.e(thirdTab);

    TabLayout.f fourthTab = tabLayout.z();
    fourthTab.r(2131886296);
    tabLayout.e(fourthTab);
    pagerAdapter = new CleanPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), getPageMode(), fromUrl);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
    viewPager.e(new TabLayout.g(tabLayout));
    tabLayout.d(new TabLayout.d() {
      @Override
      public void a(TabLayout.f tab) {
      }

      @Override
      public void b(TabLayout.f tab) {
      }

      @Override
      public void c(TabLayout.f tab) {
        viewPager.setCurrentItem(tab.g());
      }
    });
  }
}
