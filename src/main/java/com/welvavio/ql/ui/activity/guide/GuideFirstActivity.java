package com.welvavio.ql.ui.activity.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.text.StringDecoder;
import app.files.PrefsHelper;

public class GuideFirstActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(1);
    getWindow().setFlags(1024, 1024);
    setContentView(2131558457);
    AppCompatImageView iv_image = (AppCompatImageView)findViewById(2131361930);
    iv_image.setImageResource(2131689480);
    findViewById(2131362590).setOnClickListener(v -> onCloseClicked(v));
  }
  
  private void onCloseClicked(View view) {
    onBackPressed();
  }
  
  @Override
  public void onBackPressed() {
    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    setResult(-1);
    PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.valueOf(true));
    super.onBackPressed();
  }
  
  public static void start(Activity activity) {
    activity.startActivityForResult(new Intent(activity, GuideFirstActivity.class),3100);
  }
}
