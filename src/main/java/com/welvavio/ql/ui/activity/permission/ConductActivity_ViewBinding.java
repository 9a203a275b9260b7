package com.welvavio.ql.ui.activity.permission;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;

import l.b.b;
import l.b.c;

import app.text.StringDecoder;

/**
 * @desc ConductActivity ButterKnife绑定
 */
public class ConductActivity_ViewBinding implements Unbinder {
    public View backBtnView;
    public View conductBtnView;

    public ConductActivity_ViewBinding(final ConductActivity target, View source) {
        target.recycler = c.c(source, 2131362654, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        View view = c.b(source, 2131362045, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.conductBtn = c.a(view, 2131362045, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatButton.class);
        conductBtnView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.title = c.c(source, R.id.title, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        view = c.b(source, 2131362038, StringDecoder.decode(new byte[]{}, new byte[]{}));
        backBtnView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
