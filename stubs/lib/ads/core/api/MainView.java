// Stand-in for the ad service's marker of the app's main screen.
package lib.ads.core.api;

public interface MainView {
}
