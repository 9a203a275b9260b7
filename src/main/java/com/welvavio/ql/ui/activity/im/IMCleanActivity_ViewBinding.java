/*
 * Finds the tab layout and the pager of an IMCleanActivity by id in the source view and assigns
 * them to the target's fields. Utils fails during construction if either view is absent or has
 * another type.
 */
package com.welvavio.ql.ui.activity.im;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvavio.ql.R;
import com.google.android.material.tabs.TabLayout;

import app.text.StringDecoder;

public class IMCleanActivity_ViewBinding implements Unbinder {
  public IMCleanActivity_ViewBinding(IMCleanActivity target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.im_clean_tabs, StringDecoder.decode(new byte[]{}, new byte[]{}), TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.im_clean_pager, StringDecoder.decode(new byte[]{}, new byte[]{}), ViewPager.class);
  }
  
  // No listeners or views are held by this binding.
  @Override
  public void unbind() {
  }
}
