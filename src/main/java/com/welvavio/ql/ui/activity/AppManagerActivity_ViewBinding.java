package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.welvavio.ql.R;

import l.b.b;
import l.b.c;

import app.text.StringDecoder;

public class AppManagerActivity_ViewBinding implements Unbinder {
  public AppManagerActivity_ViewBinding(final AppManagerActivity target, View source) {
    target.mTabLayout = c.c(source, R.id.tl_tab, StringDecoder.decode(new byte[]{}, new byte[]{}), TabLayout.class);
    target.mViewPager = c.c(source, R.id.vp_view, StringDecoder.decode(new byte[]{}, new byte[]{}), ViewPager.class);
    target.mPermissionLayout = c.c(source, R.id.permission_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mListLayout = c.c(source, R.id.list_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    target.adsLayout = c.c(source, R.id.ads_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    View view;
    view = c.b(source, R.id.btn_permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.permissionButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View source) {
        target.clickPermission();
      }
    });
  }

  public View permissionButton;

  
}
