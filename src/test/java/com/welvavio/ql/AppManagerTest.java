/*
 * Opens the app manager screen the way the app does and checks that building it throws a
 * NullPointerException whose top frame is hasUsageAccess.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.welvavio.ql.ui.activity.AppManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest extends AppTest {

    @Test
    public void appManagerStopsAtItsHiddenUsageAccessCheck() {
        AppManagerActivity.start(main());
        // Under Robolectric the start is only recorded, so the intent is taken back here and used
        // to build the screen.
        Intent intent = nextStarted();
        // the app-ops service is asked for by a hidden name, which names none: the screen fails before its tabs
        NullPointerException stop = assertThrows(NullPointerException.class, () -> start(AppManagerActivity.class, intent));
        assertEquals("hasUsageAccess", stop.getStackTrace()[0].getMethodName());
    }
}
