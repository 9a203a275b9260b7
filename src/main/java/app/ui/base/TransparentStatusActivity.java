/*
 * On every start, lets the content draw beneath a transparent status bar with dark icons.
 * setSystemUiVisibility replaces any flags set before.
 */
package app.ui.base;

import android.graphics.Color;
import android.view.View;

/**
 * A screen drawn under a transparent status bar.
 */
public abstract class TransparentStatusActivity extends BaseActivity {

    @Override
    public void onStart() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        super.onStart();
    }
}
