/*
 * Shows a URL in an in-app WebView. open stores the page title in a static field and passes the
 * URL as an intent extra, and initViews reads both. The back key and the up button both close the
 * page with the same custom transition.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvavio.ql.R;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    public static final String extraUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by every instance. open sets it before starting the activity, and initViews reads it,
     * so a later open call replaces the title.
     */
    public static String title = "";

    public static void open(Context context, String url, String pageTitle) {
        title = pageTitle;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(extraUrlKey, url);
        context.startActivity(intent);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(title);
        WebView webView = findViewById(R.id.webview);
        // Setting a plain WebViewClient keeps link clicks loading inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(extraUrlKey));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the transition replaces the default one for this close.
        overridePendingTransition(R.anim.activity_in_anim,R.anim.activity_out_anim);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button closes the page the same way as the back key.
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.activity_in_anim,R.anim.activity_out_anim);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
