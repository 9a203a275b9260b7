package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.welvavio.ql.views.recycleview.LRecyclerView;

import l.b.b;
import l.b.c;

import app.text.StringDecoder;

public class VirusKillingActivity_ViewBinding implements Unbinder {
   public View dealAllView;

   public VirusKillingActivity_ViewBinding(VirusKillingActivity target, View source) {
      target.virusResultList = c.c(source, 2131363143, StringDecoder.decode(new byte[0], new byte[0]), LRecyclerView.class);
      View view = c.b(source, 2131362089, StringDecoder.decode(new byte[0], new byte[0]));
      this.dealAllView = view;
      view.setOnClickListener(new b() {
         @Override
         public void a(View clicked) {
            target.onDealAllClick();
         }
      });
   }
}
