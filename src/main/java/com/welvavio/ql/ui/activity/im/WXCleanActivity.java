/*
 * WeChat version of IMCleanActivity: start opens it with the chosen category as an intent extra,
 * getPageMode reports mode 0, the WeChat title is set before the base view setup, and closing the
 * screen cancels the tasks of the shared WXJunkScanner.
 */
package com.welvavio.ql.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import com.welvavio.ql.R;

import app.text.StringDecoder;
import app.clean.scan.WXJunkScanner;

public class WXCleanActivity extends IMCleanActivity {
    public static void start(Context context, String category) {
        Intent i = new Intent(context, WXCleanActivity.class);
        i.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        context.startActivity(i);
    }

    @Override
    public int getPageMode() {
        return 0;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.wx_clean_title));
        super.initViews();
    }

    @Override
    public void onDestroy() {
        WXJunkScanner.getInstance().cancelTasks();
        super.onDestroy();
    }
}
