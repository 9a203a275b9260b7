package com.welvavio.ql.ui.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import l.b.b;
import l.b.c;

import app.text.StringDecoder;

public class IMScanActivity_ViewBinding implements Unbinder {
    public View btnClearView;

    public IMScanActivity_ViewBinding(final IMScanActivity target, View source) {
        target.topLayout = c.c(source, R.id.clean_top_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        target.deepCleanList = c.c(source, R.id.deep_clean_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.totalSize = c.c(source, R.id.deep_clean_total_size, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.totalUnit = c.c(source, R.id.deep_clean_total_unit, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.scanningText = c.c(source, R.id.deep_clean_scanning_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.assuredSize = c.c(source, R.id.im_bottom_assured_size, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        View view = c.b(source, R.id.im_bottom_clean, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.btnClear = c.a(view, R.id.im_bottom_clean, StringDecoder.decode(new byte[]{}, new byte[]{}), Button.class);
        btnClearView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onDeleteClick(v);
            }
        });
        target.cleanAnimationView = c.c(source, R.id.clean_scan_img, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.cleanAnimationText = c.c(source, R.id.clean_scan_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.deepCleanTitle = c.c(source, R.id.deep_clean_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }
}
