/*
 * Shows a web page under a toolbar title. Callers use start, which puts the title in a static
 * field and the URL in an intent extra. onCreate reads both back, so the title shown is whatever
 * the most recent start call set. The system back key and the toolbar home item both play the
 * enter/exit animation pair.
 */
package com.welvavio.adsstatecommonshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.welvavio.adsstatecommonshop.R;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {

    public static String title = "";

    public static void start(Context context, String url, String pageTitle) {
        title = pageTitle;
        Intent intent = new Intent(context, WebViewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a context that is not an Activity, such
        // as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("URL KEY", url);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        TextView textV = findViewById(R.id.toolbar_title);
        textV.setText(title);

        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("URL KEY");
        webView.loadUrl(url);

        AppCompatImageView imageView = findViewById(R.id.toolbar_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
