// Stand-in for the ad service's wallpaper promotion: it shows nothing.
package app.permission;

import android.app.Activity;

public final class WallpaperHelper {
    public static final WallpaperHelper INSTANCE = new WallpaperHelper();

    public void showWallpaperPreview(Activity activity) {
    }
}
