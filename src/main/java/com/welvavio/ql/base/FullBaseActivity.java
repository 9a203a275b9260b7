/*
 * Activity base with a full-screen content layout and a bound top bar, drawn behind a transparent
 * status bar.
 */
package com.welvavio.ql.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.base.BaseActivity;

import butterknife.BindView;

import com.welvavio.ql.R;

public abstract class FullBaseActivity extends BaseActivity {
    @BindView(R.id.topBar)
    public LinearLayout topBar;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_full_base;
    }

    @Override
    public void onStart() {
        // Flags are set before super.onStart. API 23 and up lays out behind the status bar with
        // dark status icons. API 21 and 22 only get the transparent colour, and older versions get
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
    }

}
