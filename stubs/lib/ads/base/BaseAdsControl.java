// Stand-in for the ad service's control: it shows no ad. The splash goes straight on to the
// activity that the splash names, so the app's own flow continues.
package lib.ads.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.cleaner.launch.splash.NextActivityProvider;
import lib.ads.core.api.AdHelper;
import lib.ads.core.api.AdsCallback;
import lib.ads.core.api.AdsListener;
import lib.ads.core.config.AdsConfig;

public abstract class BaseAdsControl {

    public AdHelper createAdHelper(AdsConfig config) {
        return null;
    }

    public boolean isAdShowing() {
        return false;
    }

    public void onEvent(AdsListener listener) {
    }

    public void initialize(Application application, AdsConfig config, AdsCallback callback) {
    }

    public void showSplashAd(Activity activity) {
        if (activity instanceof NextActivityProvider) {
            activity.startActivity(new Intent(activity, ((NextActivityProvider) activity).getNextActivity()));
        }
        activity.finish();
    }
}
