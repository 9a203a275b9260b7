/*
 * Makes the status bar transparent and lays the content out beneath it. The translucent flag is
 * cleared and bar backgrounds are turned on because the status bar color only applies with that
 * setup. The icons keep their default shade.
 */
package app.ui.base.immersive;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * Lays a screen out under the status bar.
 */
public final class StatusBarHelper {

    public static void setTransparentStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
