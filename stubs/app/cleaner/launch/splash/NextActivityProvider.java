// Stand-in for the ad service's splash contract: the screen to open once the splash ad is done.
package app.cleaner.launch.splash;

import android.app.Activity;

public interface NextActivityProvider {
    Class<? extends Activity> getNextActivity();
}
