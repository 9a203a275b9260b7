// Stand-in for the ad service's configuration: keeps the channel id and tag that the app reads back.
package lib.ads.core.config;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class AdsConfig {
    private final String id;
    private final String tag;

    /**
     * Keeps only id and tag and ignores the defaults mask.
     */
    public AdsConfig(String id, String tag, String appKey, String appSecret, String splashId, String bannerId,
                     Class<? extends Activity> splashClass, Class<? extends Activity> testClass, boolean debug,
                     boolean testMode, String interstitialId, String rewardId, String channel, int defaults,
                     DefaultConstructorMarker marker) {
        this.id = id;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}
