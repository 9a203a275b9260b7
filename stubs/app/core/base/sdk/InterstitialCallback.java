// Stand-in for the ad service's interstitial callback.
package app.core.base.sdk;

public interface InterstitialCallback {
    void onResult(String placement);
}
