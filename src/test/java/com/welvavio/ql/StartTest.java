/*
 * Checks the launch path: the application object is MainApplication, the splash screen starts
 * MainActivity and finishes during setup, and the main screen then builds from that intent.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welvavio.ql.ui.activity.MainActivity;
import com.welvavio.ql.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void splashOpensMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Setting MainActivity up from the splash's own intent checks that it starts with exactly
        // what the splash sends; any exception fails the test.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
