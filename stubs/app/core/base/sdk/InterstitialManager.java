// Stand-in for the ad service's interstitial manager: it shows no ad and reports the placement as done.
package app.core.base.sdk;

import android.app.Activity;

public final class InterstitialManager {
    public static final InterstitialManager INSTANCE = new InterstitialManager();

    public void show(Activity activity, String placement, InterstitialCallback callback, Object extra) {
        callback.onResult(placement);
    }
}
