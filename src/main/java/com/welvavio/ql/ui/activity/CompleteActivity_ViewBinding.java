/*
 * Wires a CompleteActivity's fields to the views in its layout and routes three button clicks to
 * the activity's againWifi, back and contentBtn methods. The constructor looks up each required
 * view by id and stores the typed result on the target. It also keeps the three clickable views in
 * its own fields. unbind later detaches their listeners and clears those references, so it must
 * run after the constructor and only once, because a second call would dereference null fields.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvavio.ql.R;

import app.text.StringDecoder;

public class CompleteActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can remove the listener set on the again-wifi button.
   */
  public View againWifiView;

  public View backView;

  public View contentView;

  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    View field;
    target.parentTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, StringDecoder.decode(new byte[] {}, new byte[] {}), AppCompatTextView.class);
    target.topIcon = Utils.findRequiredViewAsType(source, R.id.icon_top, StringDecoder.decode(new byte[] {}, new byte[] {}), AppCompatImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.title_top, StringDecoder.decode(new byte[] {}, new byte[] {}), AppCompatTextView.class);
    target.topContent = Utils.findRequiredViewAsType(source, R.id.content_top, StringDecoder.decode(new byte[] {}, new byte[] {}), AppCompatTextView.class);
    target.contentIcon = Utils.findRequiredViewAsType(source, R.id.image, StringDecoder.decode(new byte[] {}, new byte[] {}), AppCompatImageView.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.title, StringDecoder.decode(new byte[] {}, new byte[] {}), AppCompatTextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text, StringDecoder.decode(new byte[] {}, new byte[] {}), AppCompatTextView.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.rl_ads_layout, StringDecoder.decode(new byte[] {}, new byte[] {}), RelativeLayout.class);
    // The again-wifi view is first looked up untyped so the same instance can be cast to
    // LinearLayout for the target and also given a click listener.
    field = Utils.findRequiredView(source, R.id.btn_again_wifi, StringDecoder.decode(new byte[] {}, new byte[] {}));
    target.againWifiLayout = Utils.castView(field, R.id.btn_again_wifi, StringDecoder.decode(new byte[] {}, new byte[] {}), LinearLayout.class);
    againWifiView = field;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one tap calls againWifi once.
    field.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.againWifi();
      }
    });
    // The back view is not stored on the target; only this listener ties it to back().
    field = Utils.findRequiredView(source, R.id.iv_action_back, StringDecoder.decode(new byte[] {}, new byte[] {}));
    backView = field;
    field.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.back();
      }
    });
    field = Utils.findRequiredView(source, R.id.btn_content, StringDecoder.decode(new byte[] {}, new byte[] {}));
    contentView = field;
    field.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.contentBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing each listener removes the reference from the view back to the target activity.
    againWifiView.setOnClickListener(null);
    againWifiView = null;

    backView.setOnClickListener(null);
    backView = null;

    contentView.setOnClickListener(null);
    contentView = null;
  }

}
