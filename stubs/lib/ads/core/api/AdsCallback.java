// Stand-in for the ad service's callback type, which the application hands to the ad layer.
package lib.ads.core.api;

public interface AdsCallback {
}
