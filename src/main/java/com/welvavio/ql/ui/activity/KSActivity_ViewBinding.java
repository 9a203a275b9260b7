/*
 * Binds KSActivity's recycler, file-name, total-size and total-unit views by id with type checks,
 * after the parent binding has done its own work. The clear button is found as a plain View, cast
 * to Button for the field, and kept in clearButtonView so that same view receives the click
 * listener. Clicks go through DebouncingOnClickListener, which drops rapid repeat taps, and then
 * call clearClick on the target.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvavio.ql.R;
import com.welvavio.ql.base.FullBaseActivity_ViewBinding;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import app.text.StringDecoder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KSActivity_ViewBinding extends FullBaseActivity_ViewBinding {
  public View clearButtonView;

  public KSActivity_ViewBinding(KSActivity target, View source) {
    // The parent binding runs first, so the views it owns are bound before these fields are set.
    super(target, source);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview,
            StringDecoder.decode(new byte[] {}, new byte[] {}), LRecyclerView.class);
    target.mUIFile = Utils.findRequiredViewAsType(source, R.id.tv_file_name,
            StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size,
            StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    target.mTotalUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_unit,
            StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    View clearButtonView = Utils.findRequiredView(source, R.id.clear_button,
            StringDecoder.decode(new byte[] {}, new byte[] {}));
    target.mClearButton = Utils.castView(clearButtonView, R.id.clear_button,
            StringDecoder.decode(new byte[] {}, new byte[] {}), Button.class);
    this.clearButtonView = clearButtonView;
    // The listener captures target, so each accepted click calls clearClick on the activity bound
    // here.
    clearButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearClick();
      }
    });
  }
}
