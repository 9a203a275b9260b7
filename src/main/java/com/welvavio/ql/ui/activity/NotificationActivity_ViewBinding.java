package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.welvavio.ql.R;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import app.text.StringDecoder;
import l.b.b;
import l.b.c;

public class NotificationActivity_ViewBinding implements Unbinder {
    public View requestPermissionView;
    public View clearView;

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        target.mNoPermissionLayout = c.c(source, R.id.layout_no_permission, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.mNoDataLayout = c.c(source, R.id.layout_no_data, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.mPermissionLayout = c.c(source, R.id.layout_notification_permission, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.lRecyclerView = c.c(source, R.id.lRecyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        requestPermissionView = c.b(source, R.id.btn_request_permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestPermissionView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.requestPermission();
            }
        });
        clearView = c.b(source, R.id.layout_clear, StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.clearNotification();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
