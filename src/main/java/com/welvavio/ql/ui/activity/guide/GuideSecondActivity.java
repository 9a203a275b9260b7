/*
 * Works like the first guide page but shows the second guide image. It has no static launcher, so
 * callers build their own Intent to start it.
 */
package com.welvavio.ql.ui.activity.guide;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.text.StringDecoder;
import app.files.PrefsHelper;

public class GuideSecondActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_guide_image);
    AppCompatImageView guideImage = findViewById(R.id.guide_image);
    guideImage.setImageResource(R.mipmap.guide_second);
    findViewById(R.id.guide_close).setOnClickListener(v -> onCloseClicked(v));
  }
  
  /**
   * Routes the close button through onBackPressed so both ways out share the tracking, result and
   * preference steps.
   */
  private void onCloseClicked(View view) {
    onBackPressed();
  }
  
  @Override
  public void onBackPressed() {
    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // setResult must come before super.onBackPressed, which finishes the activity, so the result
    // is in place when it is delivered.
    setResult(RESULT_OK);
    PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.valueOf(true));
    super.onBackPressed();
  }
}
