/*
 * Base for the app's Robolectric tests. Screens are built through screen or start and remembered,
 * so the after-test step can take them down; that step also resets static state that would
 * otherwise leak into the next test. The static helpers fake what the tests need: installed
 * packages, files on external storage, notification access, a fixed window size, and waiting for
 * background tasks.
 */
package com.welvavio.ql;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.welvavio.ql.service.NotificationCleanListener;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.cleaner.junk.TaskRunner;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric makes a new MainApplication for each test in the same class loader, while the holder that lets
 * MainApplication start only once is static: each test lets the next one start the app again.
 * Also what the tests share: starting screens, the next started activity, files under external storage.
 */
public abstract class AppTest {
    /**
     * A fresh list for each test, since JUnit makes a new instance per test; screen adds to it in
     * build order.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void releaseApplication() throws ReflectiveOperationException {
        // ButterKnife lets one click through and re-enables clicks (a static flag) in a post that a test can leave unrun
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so after setAccessible lifts the private access, setBoolean is
        // given a null target.
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        MainApplication.instanceHolder.value = null;
        // the compat library keeps the packages with notification access in a static set, renewed when the setting changes
        setNotificationListener("");
        // Reading the setting right after clearing it makes the compat library refresh its cached
        // set, so the next test does not see this test's grant.
        NotificationManagerCompat.getEnabledListenerPackages(main());
        for (ActivityController<?> controller : controllers) {
            // Each screen goes through pause, stop and destroy in turn, the order Android uses, so
            // its teardown callbacks run.
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return screen(type, intent).get();
    }

    /** Starts a screen whose life the test then drives; it is taken down after the test. */
    protected <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the window visible, so views are attached
        // before the test reads them.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller;
    }

    /** Gives notification access to the app's listener. */
    protected static void grantNotificationAccess() {
        // flattenToString joins package and class with a slash, the form the setting lists
        // listeners in.
        setNotificationListener(new ComponentName(main(), NotificationCleanListener.class).flattenToString());
    }

    private static void setNotificationListener(String component) {
        Settings.Secure.putString(main().getContentResolver(), "enabled_notification_listeners", component);
    }

    protected static Intent nextStarted() {
        // Removes the intent it returns, so each start is seen once; it gives null when no start
        // is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Context main() {
        return RuntimeEnvironment.getApplication();
    }

    /** A file of the given size under external storage. */
    protected static File file(String name, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // The parent is made first so nested names such as cache/c.tmp can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** An installed app of the given package name. */
    protected static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(main().getPackageManager()).installPackage(info);
    }

    /**
     * Lays the window out at a fixed 480 by 800 pixels, so RecyclerViews bind their rows and
     * findViewByPosition can find them.
     */
    protected static void measure(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** Waits for the scans and deletes that run on TaskRunner, then runs what they handed to the main thread. */
    protected static void waitForTasks() {
        // Up to 500 rounds with 10 ms sleeps, about five seconds, after which it goes on even if
        // tasks are still running. Idle runs first in each round, since main-thread work may hand
        // new tasks to the executor that the counts must include.
        for (int i = 0; i < 500; i++) {
            idle();
            if (TaskRunner.executor.getCompletedTaskCount() == TaskRunner.executor.getTaskCount()) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
