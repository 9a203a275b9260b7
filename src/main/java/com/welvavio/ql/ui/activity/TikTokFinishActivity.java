package com.welvavio.ql.ui.activity;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.PrefsHelper;
import app.cleaner.junk.SizeFormatter;

public class TikTokFinishActivity extends BaseActivity {

    @BindView(R.id.big_title)
    public TextView bigTitle;

    @BindView(R.id.small_title)
    public TextView smallTitle;

    @BindView(R.id.share_btn)
    public RelativeLayout shareButton;

    @BindView(R.id.ads_layout)
    public RelativeLayout mAdsLayout;

    @OnClick
    public void shareTo() {
        Intent share_intent = new Intent();
        share_intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
        share_intent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
        share_intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        share_intent = Intent.createChooser(share_intent, StringDecoder.decode(new byte[]{},new byte[]{}));
        startActivity(share_intent);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_tiktok_finish;
    }

    @Override
    public void initViews() {
        showIconResource(R.drawable.icon);
        setTitleText("");
        Object saveSize = PrefsHelper.getPref(TikTokFinishActivity.this, StringDecoder.decode(new byte[]{},new byte[]{}), 0L);

        String size = SizeFormatter.formatSize((Long) saveSize);
        size = size.replace(StringDecoder.decode(new byte[]{},new byte[]{}), " ");
        bigTitle.setText(size);
        smallTitle.setText(getString(R.string.game_boost));
        Animation anim = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setInterpolator(new LinearInterpolator());
        shareButton.setAnimation(anim);
    }
}
