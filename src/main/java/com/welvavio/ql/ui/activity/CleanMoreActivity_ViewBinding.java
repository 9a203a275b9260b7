package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public final class CleanMoreActivity_ViewBinding implements Unbinder {
   public CleanMoreActivity_ViewBinding(final CleanMoreActivity target, View source) {
      target.recyclerView = Utils.findRequiredViewAsType(source, 2131362655, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
      target.txtTitle = Utils.findRequiredViewAsType(source, 2131363071, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
      target.toolbar = Utils.findRequiredViewAsType(source, 2131362925, StringDecoder.decode(new byte[]{}, new byte[]{}), Toolbar.class);
      target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131362931, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
      target.toolbarBack = Utils.findRequiredViewAsType(source, 2131362928, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
   }

   @Override
   public void unbind() {
   }
}
