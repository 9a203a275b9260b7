package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.welvavio.ql.R;

import butterknife.internal.Utils;

import app.text.StringDecoder;

public class ViewPreviewActivity_ViewBinding implements Unbinder {
   public ViewPreviewActivity_ViewBinding(ViewPreviewActivity target, View source) {
      target.videoView = Utils.findRequiredViewAsType(source, R.id.preview_video, StringDecoder.decode(new byte[0], new byte[0]), JzvdStd.class);
      target.image = Utils.findRequiredViewAsType(source, R.id.image, StringDecoder.decode(new byte[0], new byte[0]), ImageView.class);
   }

   @Override
   public void unbind() {
   }
}
