package com.welvavio.ql.ui.activity;

import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import java.util.Random;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.cleaner.junk.CacheScanner;

public class TikTokAnimationActivity extends BaseActivity {

    @BindView(R.id.clean_animation)
    public LottieAnimationView cleanAnimation;

    public boolean finished = false;

    public CountDownTimer timer;

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_tiktok_animation;
    }

    public final void subscribeTasks() {
        CacheScanner.deleteByType(3001, new CacheScanner.SizeCallback() {
            @Override
            public void onSizes(long... sizes) {

            }
        });

        CacheScanner.deleteByType(3002, new CacheScanner.SizeCallback() {
            @Override
            public void onSizes(long... sizes) {

            }
        });

        CacheScanner.deleteByType(3003, new CacheScanner.SizeCallback() {
            @Override
            public void onSizes(long... sizes) {

            }
        });
    }

    public final void goToFinish() {
        FinishAnimationActivity.start(TikTokAnimationActivity.this, StringDecoder.decode(new byte[]{},new byte[]{}));
        finish();
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.tiktok));
        subscribeTasks();
        finished = false;
        Random random = new Random();
        int seconds = 4 + random.nextInt(2);
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                finished = true;
                cleanAnimation.clearAnimation();
                goToFinish();
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        if (!finished)
            showLoadingDialog();
        else super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        CacheScanner.resetState();
        if (cleanAnimation != null)
            cleanAnimation.clearAnimation();
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void goBack() {
        if (!finished)
            showLoadingDialog();
        else super.goBack();
    }
}
