package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvavio.ql.R;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import app.text.StringDecoder;

public class TikTokActivity_ViewBinding implements Unbinder {
    public View clickTarget;

    public TikTokActivity_ViewBinding(final TikTokActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.append_recyclerView, StringDecoder.decode(new byte[]{},new byte[]{}), LRecyclerView.class);
        target.mUIFile = Utils.findRequiredViewAsType(source, R.id.ui_file, StringDecoder.decode(new byte[]{},new byte[]{}), TextView.class);
        target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, StringDecoder.decode(new byte[]{},new byte[]{}), TextView.class);
        target.mTotalUnit = Utils.findRequiredViewAsType(source, R.id.total_unit, StringDecoder.decode(new byte[]{},new byte[]{}), TextView.class);
        View view = Utils.findRequiredView(source, R.id.clear_button, StringDecoder.decode(new byte[]{},new byte[]{}));
        target.mClearButton = Utils.castView(view, R.id.clear_button, StringDecoder.decode(new byte[]{},new byte[]{}), Button.class);
        clickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
