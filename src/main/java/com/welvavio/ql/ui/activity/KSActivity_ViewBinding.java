package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvavio.ql.R;
import com.welvavio.ql.base.FullBaseActivity_ViewBinding;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import app.text.StringDecoder;

import l.b.b;
import l.b.c;

public class KSActivity_ViewBinding extends FullBaseActivity_ViewBinding {
  public View clearButtonView;

  public KSActivity_ViewBinding(KSActivity target, View source) {
    super(target, source);
    target.mRecyclerView = c.c(source, R.id.recycleview,
            StringDecoder.decode(new byte[] {}, new byte[] {}), LRecyclerView.class);
    target.mUIFile = c.c(source, R.id.tv_file_name,
            StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    target.mTotalSize = c.c(source, R.id.tv_total_size,
            StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    target.mTotalUnit = c.c(source, R.id.tv_total_unit,
            StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    View clearButtonView = c.b(source, R.id.clear_button,
            StringDecoder.decode(new byte[] {}, new byte[] {}));
    target.mClearButton = c.a(clearButtonView, R.id.clear_button,
            StringDecoder.decode(new byte[] {}, new byte[] {}), Button.class);
    this.clearButtonView = clearButtonView;
    clearButtonView.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.clearClick();
      }
    });
  }
}
