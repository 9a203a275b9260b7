package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.Button;

import com.welvavio.ql.R;
import com.welvavio.ql.base.FullBaseActivity_ViewBinding;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import lib.bind.ClickListener;
import lib.bind.ViewBinder;

import app.text.StringDecoder;

public class RubbishActivity_ViewBinding extends FullBaseActivity_ViewBinding {
  public View clearView;

  public RubbishActivity_ViewBinding(final RubbishActivity target, View source) {
    super(target, source);

    View view;
    target.mRecyclerView = ViewBinder.findViewAsType(source, R.id.recycler_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
    view = ViewBinder.findView(source, R.id.clear_btn, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mClearButton = ViewBinder.castView(view, R.id.clear_btn, StringDecoder.decode(new byte[]{}, new byte[]{}), Button.class);
    clearView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearClick();
      }
    });
  }
}
