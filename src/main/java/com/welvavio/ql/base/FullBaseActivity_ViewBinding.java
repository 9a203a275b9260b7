/*
 * Binds a full-screen activity's top bar from its view, typed as LinearLayout.
 */
package com.welvavio.ql.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import app.text.StringDecoder;

import com.welvavio.ql.R;

public class FullBaseActivity_ViewBinding implements Unbinder {
    public FullBaseActivity_ViewBinding(FullBaseActivity fullBaseActivity, View view) {
        // Fails with an exception when the id is absent or the view is not a LinearLayout.
        fullBaseActivity.topBar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.topBar, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
