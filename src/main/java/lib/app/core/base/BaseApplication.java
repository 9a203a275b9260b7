/*
 * Application base whose onCreate runs the platform setup and then passes an empty InitParams to
 * onInit, which subclasses override for their own startup.
 */
package lib.app.core.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import lib.ads.core.api.AdsCallback;

public class BaseApplication extends Application implements AdsCallback {

    @Override
    public void onCreate() {
        super.onCreate();
        onInit(new InitParams());
    }

    public void onInit(InitParams params) {
    }

    public boolean isDebug() {
        // True when the installed app is marked debuggable.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static class InitParams {
    }
}
