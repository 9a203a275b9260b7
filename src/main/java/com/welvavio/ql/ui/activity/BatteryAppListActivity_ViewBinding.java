package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welvavio.ql.R;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import l.b.b;
import l.b.c;

import app.text.StringDecoder;

public class BatteryAppListActivity_ViewBinding implements Unbinder {
  public BatteryAppListActivity_ViewBinding(final BatteryAppListActivity target, View source) {
    target.mLayout = c.c(source, R.id.layout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mNoApp = c.c(source, R.id.no_app, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mTotalApp = c.c(source, R.id.total_app, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mRecyclerView = c.c(source, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
    target.mICheckBox = c.c(source, R.id.ic_checkbox, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    View view;
    view = c.b(source, R.id.btn_select, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.selectButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View source) {
        target.selectClick();
      }
    });
    view = c.b(source, R.id.ad_uninstall, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.uninstallButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View source) {
        target.uninstall();
      }
    });
  }

  public View selectButton;

  public View uninstallButton;

  
}
