// Stands in for the platform's hidden android.content.pm.IPackageStatsObserver (package sizes below API 26).
package system.pkg.stats;

import android.content.pm.PackageStats;

public interface PackageStatsObserver {
    void onStatsCompleted(PackageStats stats, boolean succeeded);

    /** The observer handed to the package manager; callers override onStatsCompleted. */
    abstract class Base implements PackageStatsObserver {
    }
}
