package com.welvavio.ql.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.welvavio.ql.R;
import com.welvavio.ql.adstate.GlobalAdsControl;

import app.text.StringDecoder;
import app.cleaner.launch.splash.NextActivityProvider;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity implements NextActivityProvider {
    public boolean skipAd = false;

    @Override
    public Class<? extends Activity> getNextActivity() {
        return MainActivity.class;
    }

    public final void showAd() {
        if (!skipAd) {
            GlobalAdsControl.INSTANCE.showSplashAd(SplashActivity.this);
        }else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        skipAd = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{},new byte[]{}),false);
        showAd();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(0);
        }
        super.onStart();
    }
}
