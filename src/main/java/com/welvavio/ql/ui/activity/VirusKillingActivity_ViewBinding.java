package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.welvavio.ql.views.recycleview.LRecyclerView;
import com.welvavio.ql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public class VirusKillingActivity_ViewBinding implements Unbinder {
   public View dealAllView;

   public VirusKillingActivity_ViewBinding(VirusKillingActivity target, View source) {
      target.virusResultList = Utils.findRequiredViewAsType(source, R.id.virus_result_list, StringDecoder.decode(new byte[0], new byte[0]), LRecyclerView.class);
      View view = Utils.findRequiredView(source, R.id.virus_deal_all, StringDecoder.decode(new byte[0], new byte[0]));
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
