package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvavio.ql.R;

import app.text.StringDecoder;

public class TikTokFinishActivity_ViewBinding implements Unbinder {
    public View clickTarget;

    public TikTokFinishActivity_ViewBinding(final TikTokFinishActivity target, View source) {
        target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, StringDecoder.decode(new byte[]{},new byte[]{}), TextView.class);
        target.smallTitle = Utils.findRequiredViewAsType(source, R.id.small_title, StringDecoder.decode(new byte[]{},new byte[]{}), TextView.class);
        View view = Utils.findRequiredView(source, R.id.share_btn, StringDecoder.decode(new byte[]{},new byte[]{}));
        target.shareButton = Utils.castView(view, R.id.share_btn, StringDecoder.decode(new byte[]{},new byte[]{}), RelativeLayout.class);
        clickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareTo();
            }
        });
        target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, StringDecoder.decode(new byte[]{},new byte[]{}), RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
