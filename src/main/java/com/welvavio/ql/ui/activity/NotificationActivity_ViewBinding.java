/*
 * Binds NotificationActivity's four layout and list fields by id, and wires the request-permission
 * button and the clear layout to the activity's click methods. It uses ButterKnife's helpers,
 * which fail if a required view is missing or is the wrong type. The two clickable views are kept
 * in fields. unbind leaves both the listeners and the fields in place.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.welvavio.ql.R;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import app.text.StringDecoder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {
    public View requestPermissionView;
    public View clearView;

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        target.mNoPermissionLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_permission, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.mPermissionLayout = Utils.findRequiredViewAsType(source, R.id.layout_notification_permission, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        requestPermissionView = Utils.findRequiredView(source, R.id.btn_request_permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The debouncing listener drops a repeat click that comes before the previous one has been
        // handled, so a quick double tap starts one permission request.
        requestPermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.requestPermission();
            }
        });
        clearView = Utils.findRequiredView(source, R.id.layout_clear, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same debounce here, so clearNotification runs once per burst of taps and the activity
        // finishes only once.
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clearNotification();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
