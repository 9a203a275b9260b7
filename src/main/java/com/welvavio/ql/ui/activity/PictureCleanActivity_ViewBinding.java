/*
 * Binds the tab strip and the view pager from the inflated layout when constructed;
 * findRequiredViewAsType throws if sliding_tabs or viewPager is missing or of the wrong type, and
 * unbind leaves both fields set.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvavio.ql.R;

import app.text.StringDecoder;

public class PictureCleanActivity_ViewBinding implements Unbinder {
    public PictureCleanActivity_ViewBinding(PictureCleanActivity target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, StringDecoder.decode(new byte[]{}, new byte[]{}), TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, StringDecoder.decode(new byte[]{}, new byte[]{}), ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
