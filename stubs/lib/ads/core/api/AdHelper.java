// Stand-in for the ad service's helper type; no ad network is reached here.
package lib.ads.core.api;

import android.app.Application;

import lib.ads.core.config.AdsConfig;

public interface AdHelper {
    void onEvent(AdsListener listener);

    void initialize(Application application, AdsConfig config, AdsCallback callback);
}
