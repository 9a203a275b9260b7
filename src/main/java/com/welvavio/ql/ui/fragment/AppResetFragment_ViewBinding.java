/*
 * Fills the fragment's four view fields by finding each required id in source and casting it to
 * the field's type, with a decoded description for error messages; a missing or wrongly typed view
 * makes the lookup throw.
 */
package com.welvavio.ql.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welvavio.ql.R;
import app.text.StringDecoder;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import butterknife.internal.Utils;

public class AppResetFragment_ViewBinding implements Unbinder {
  public AppResetFragment_ViewBinding(AppResetFragment target, View source) {
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mNoApp = Utils.findRequiredViewAsType(source, R.id.mNoApp, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.mTotalApp, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
  }

  /**
   * Nothing is released, so the fragment's view fields keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}
