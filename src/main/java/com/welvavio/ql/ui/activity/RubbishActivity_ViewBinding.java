/*
 * Binds the rubbish screen's views onto a RubbishActivity after the base class binding has run:
 * the recycler view and the clear button are looked up in the source view, and a tap on the button
 * calls clearClick on the target.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.Button;

import com.welvavio.ql.R;
import com.welvavio.ql.base.FullBaseActivity_ViewBinding;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public class RubbishActivity_ViewBinding extends FullBaseActivity_ViewBinding {
  public View clearView;

  public RubbishActivity_ViewBinding(final RubbishActivity target, View source) {
    super(target, source);

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear_btn, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mClearButton = Utils.castView(view, R.id.clear_btn, StringDecoder.decode(new byte[]{}, new byte[]{}), Button.class);
    clearView = view;
    // The debouncing listener drops further taps that land before the main thread has finished
    // with the first, so one burst of taps reaches clearClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearClick();
      }
    });
  }
}
