/*
 * Binds the app-list views by id into the activity's public fields and attaches debounced click
 * listeners. btn_select calls selectClick and ad_uninstall calls uninstall. Both button views are
 * kept in fields of this binder, and unbind clears nothing.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welvavio.ql.R;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public class BatteryAppListActivity_ViewBinding implements Unbinder {
  public BatteryAppListActivity_ViewBinding(final BatteryAppListActivity target, View source) {
    // Each lookup throws at bind time if its id is missing or has another view type, so layout
    // edits must keep all five ids and their types.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mNoApp = Utils.findRequiredViewAsType(source, R.id.no_app, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.total_app, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
    target.mICheckBox = Utils.findRequiredViewAsType(source, R.id.ic_checkbox, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_select, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.selectButton = view;
    // Debouncing drops rapid repeat taps, so a double tap does not flip the select-all state
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.selectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_uninstall, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.uninstallButton = view;
    // This also guards against a double tap starting the animation screen twice before finish
    // takes effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.uninstall();
      }
    });
  }

  public View selectButton;

  public View uninstallButton;

  @Override
  public void unbind() {
  }
}
