package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.welvavio.ql.R;

import java.io.File;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;

public class ViewPreviewActivity extends BaseActivity {
   public static final String EXTRA_PATH = StringDecoder.decode(new byte[0], new byte[0]);
   public static final String EXTRA_TYPE = StringDecoder.decode(new byte[0], new byte[0]);
   @BindView(R.id.preview_video)
   public JzvdStd videoView;
   @BindView(R.id.image)
   public ImageView image;
   public String mediaType;

   public static void launch(Context context, String path, String type) {
      Intent intent = new Intent(context, ViewPreviewActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra(EXTRA_PATH, path);
      intent.putExtra(EXTRA_TYPE, type);
      context.startActivity(intent);
   }

   public final boolean matchesType(String type) {
      return type.equals(this.mediaType);
   }

   @Override
   public int getBodyLayoutId() {
      return R.layout.activity_view_preview;
   }

   @Override
   public void initViews() {
      this.showIcon();
      String path = this.getIntent().getStringExtra(EXTRA_PATH);
      this.mediaType = this.getIntent().getStringExtra(EXTRA_TYPE);
      byte[] data;
      byte[] key;
      if (!this.matchesType(StringDecoder.decode(new byte[0], new byte[0])) && !this.matchesType(StringDecoder.decode(new byte[0], new byte[0]))) {
         if (!this.matchesType(StringDecoder.decode(new byte[0], new byte[0]))) {
            StringBuilder message = new StringBuilder();
            data = new byte[0];
            key = new byte[0];
            throw new IllegalArgumentException(message.append(StringDecoder.decode(data, key)).append(this.mediaType).toString());
         }

         this.videoView.setVisibility(View.VISIBLE);
         File file = null;
         if (path != null) {
            file = new File(path);
         }

         Uri uri = Uri.fromFile(file);
         JZDataSource source = new JZDataSource(uri);
         if (file != null) {
            this.setTitleText(file.getName());
         }

         this.videoView.setUp(source, 0);
         this.videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
         Glide.with(this).load(path).placeholder(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, R.color.image_placeholder))).error(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.image_load_error)).into(this.videoView.posterImageView);
      } else {
         this.image.setVisibility(View.VISIBLE);
         Glide.with(this).load(path).placeholder(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, R.color.image_placeholder))).error(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.image_load_error)).into(this.image);
      }

   }

   @Override
   public void onBackPressed() {
      if (!this.matchesType(StringDecoder.decode(new byte[0], new byte[0])) || !Jzvd.backPress()) {
         super.onBackPressed();
      }

   }

   @Override
   public void onDestroy() {
      if (this.matchesType(StringDecoder.decode(new byte[0], new byte[0]))) {
         Jzvd.releaseAllVideos();
      }

      super.onDestroy();
   }

   @Override
   public void onPause() {
      super.onPause();
      if (this.matchesType(StringDecoder.decode(new byte[0], new byte[0]))) {
         Jzvd.goOnPlayOnPause();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.matchesType(StringDecoder.decode(new byte[0], new byte[0]))) {
         Jzvd.goOnPlayOnResume();
      }

   }
}
