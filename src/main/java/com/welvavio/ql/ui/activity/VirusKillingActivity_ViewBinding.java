package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.welvavio.ql.views.recycleview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public class VirusKillingActivity_ViewBinding implements Unbinder {
   public View dealAllView;

   public VirusKillingActivity_ViewBinding(VirusKillingActivity target, View source) {
      target.virusResultList = Utils.findRequiredViewAsType(source, 2131363143, StringDecoder.decode(new byte[0], new byte[0]), LRecyclerView.class);
      View view = Utils.findRequiredView(source, 2131362089, StringDecoder.decode(new byte[0], new byte[0]));
      this.dealAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onDealAllClick();
         }
      });
   }

   @Override
   public void unbind() {
   }
}
