/*
 * Base for tests whose screens are expected to throw while starting. Before each test it makes
 * sure the emulated external storage folder exists. assertStopsWith resolves the activity class
 * from the intent's component, then runs setup and pending tasks inside assertThrows. Whatever
 * happens, it takes the activity and its fragments off the EventBus, so a half-started screen
 * cannot receive events in later tests.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Tests of cleaning screens on files under external storage, some of which a hidden string stops while they start. */
public abstract class StoppedScreenTest extends AppTest {

    @Before
    public void makeStorage() {
        Environment.getExternalStorageDirectory().mkdirs();
    }

    /** Starts the screen, which fails; its subscribers are then taken off the bus so that none is left behind. */
    protected static FragmentActivity assertStopsWith(Class<? extends Throwable> error, Intent intent) {
        // buildActivity creates the instance before setup, so controller.get() is usable even when
        // setup throws; the class comes from the intent, so callers pass only what the app
        // started.
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screenOf(intent), intent);
        try {
            assertThrows(error, () -> {
                controller.setup();
                waitForTasks();
            });
        } finally {
            EventBus.getDefault().unregister(controller.get());
            for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
                EventBus.getDefault().unregister(page);
            }
        }
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends FragmentActivity> screenOf(Intent intent) {
        try {
            return (Class<? extends FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test as an assertion rather than
            // as a checked exception.
            throw new AssertionError(e);
        }
    }
}
