// Stand-in for the ad service's listener type.
package lib.ads.core.api;

public interface AdsListener {
}
