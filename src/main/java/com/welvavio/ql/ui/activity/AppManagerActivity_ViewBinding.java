/*
 * Binds the activity's views by id and assigns them straight to its public fields, which is why
 * those fields cannot be private. It then attaches a click listener to btn_permission that calls
 * clickPermission. unbind clears nothing, so the references last as long as the activity does.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.welvavio.ql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public class AppManagerActivity_ViewBinding implements Unbinder {
  public AppManagerActivity_ViewBinding(final AppManagerActivity target, View source) {
    // findRequiredViewAsType throws when an id is missing or has another view type. A layout that
    // drops one of these ids therefore fails here at bind time rather than later in use.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab, StringDecoder.decode(new byte[]{}, new byte[]{}), TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view, StringDecoder.decode(new byte[]{}, new byte[]{}), ViewPager.class);
    target.mPermissionLayout = Utils.findRequiredViewAsType(source, R.id.permission_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.permissionButton = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap does
    // not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.clickPermission();
      }
    });
  }

  public View permissionButton;

  @Override
  public void unbind() {
  }
}
