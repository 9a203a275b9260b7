/*
 * Binds the list field from the inflated layout when constructed; findRequiredViewAsType throws if
 * lRecyclerView is absent or of another type, and unbind leaves the field set.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvavio.ql.R;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import app.text.StringDecoder;

public class NotificationSettingActivity_ViewBinding implements Unbinder {

    public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
