/*
 * Robolectric tests for the cleanup features: memory boost, CPU cooling, battery saver, the
 * battery app list, the game booster, and the shortcut to a result page once a job has recently
 * finished. Shadows supply the system state these screens read: memory info, a sticky battery
 * broadcast, installed packages with update times, and the overlay setting. Several screens load
 * on other threads and post to the main looper, so tests poll with a short sleep and idle(),
 * capped at about two seconds. Each launch helper is checked through the intent it queues before
 * the activity is created from that intent.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.InflateException;
import android.view.View;

import com.welvavio.ql.ui.activity.BatteryAnimationActivity;
import com.welvavio.ql.ui.activity.BatteryAppListActivity;
import com.welvavio.ql.ui.activity.BatteryOptimizationActivity;
import com.welvavio.ql.ui.activity.CPUCoolActivity;
import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.FinishAnimationActivity;
import com.welvavio.ql.ui.activity.GameBoosterActivity;
import com.welvavio.ql.ui.activity.GameBoosterDetailActivity;
import com.welvavio.ql.ui.activity.MemoryCleanActivity;
import com.welvavio.ql.ui.activity.SpeedUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.time.Duration;

import app.cleaner.core.util.storage.auth.AppAuthUtils;
import app.files.DeviceChecker;
import app.files.PrefsHelper;
import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class MemoryBoostTest extends AppTest {
    /** The key the jobs store their finish time and the chosen games under. */
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void memoryBoostStopsAtItsHiddenSizePattern() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The shadow ActivityManager reports 1.5 × 10^9 bytes of available memory for the screen
        // to show.
        memory.availMem = 1_500_000_000L;
        shadowOf((ActivityManager) main().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        MemoryCleanActivity.launch(main());
        Intent boost = nextStarted();
        assertEquals(MemoryCleanActivity.class.getName(), boost.getComponent().getClassName());
        // the free memory text is cut before a hidden pattern's match: an empty pattern matches at 0
        assertThrows(IndexOutOfBoundsException.class, () -> start(MemoryCleanActivity.class, boost));
    }

    @Test
    public void cpuCoolingLowersTheTemperatureAndEndsOnTheResultPage() throws Exception {
        // The temperature extra is in tenths of a degree, so 365 stands for 36.5 °C.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 365);
        // A sticky broadcast stays registered, so the screen can read it without waiting for a new
        // broadcast.
        main().sendStickyBroadcast(battery);

        CPUCoolActivity.launch(main());
        CPUCoolActivity cool = start(CPUCoolActivity.class, nextStarted());
        // the kernel's thermal zones come before the battery's temperature
        File[] zones = new File("/sys/class/thermal").listFiles();
        if (zones == null || zones.length == 0) {
            // With no thermal zone files, the temperature comes only from the battery: 365 / 10 =
            // 36.5.
            assertEquals(36.5f, cool.cpuTemperature, 0.001f);
        }
        // The drop must be 5–14% of the start temperature, e.g. 1.825 to 5.11 for 36.5; the 0.001
        // margins absorb float rounding.
        assertTrue(cool.coolDelta >= cool.cpuTemperature * 0.05f - 0.001f && cool.coolDelta <= cool.cpuTemperature * 0.14f + 0.001f);
        // The animation cannot play until its composition has loaded, so this waits before the
        // clock is advanced.
        waitForComposition(cool);
        // Ten seconds of looper time run the whole animation and the step that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // the frames show the temperature less the part of the drop played so far, to one decimal
        String text = cool.textTemperature.getText().toString();
        // The text before the degree sign is the number shown.
        float shown = Float.parseFloat(text.substring(0, text.indexOf('°')));
        // The 0.05 margin covers rounding to one decimal, e.g. 36.5 − 5.11 = 31.39 may show as
        // 31.4.
        assertTrue(shown < cool.cpuTemperature && shown >= cool.cpuTemperature - cool.coolDelta - 0.05f);
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(cool.isFinishing());
        // After a full run the CPU-cool job counts as done, which is what later launches check.
        assertTrue(DeviceChecker.isCpuCoolDone(main()));
    }

    @Test
    public void batterySaverStopsAtTheWaterGaugesHiddenColour() {
        BatteryOptimizationActivity.launch(main());
        Intent saver = nextStarted();
        assertEquals(BatteryOptimizationActivity.class.getName(), saver.getComponent().getClassName());
        InflateException error = assertThrows(InflateException.class, () -> start(BatteryOptimizationActivity.class, saver));
        Throwable cause = error;
        // Inflation wraps errors, so the loop walks the cause chain to the innermost throwable.
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        assertTrue(cause instanceof IllegalArgumentException);
    }

    @Test
    public void batteryAppListStopsTheAppsAndEndsOnTheDonePage() throws Exception {
        // Update times 1000 and 2000 let the list's ordering be checked: the newer package comes
        // first.
        install("com.example.old", 1000);
        install("com.example.new", 2000);
        BatteryAppListActivity.start(main());
        BatteryAppListActivity list = start(BatteryAppListActivity.class, nextStarted());
        // The adapter is only set once loading finishes, so this polls for up to 100 × 20 ms.
        for (int i = 0; i < 100 && list.adapter == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(2, list.apps.size());
        assertEquals("com.example.new", list.apps.get(0).getPkg());
        // The total text joins the app count between two fixed parts.
        assertEquals(HIDDEN + 2 + HIDDEN, list.mTotalApp.getText().toString());

        // Layout has to run before findViewByPosition can return row views.
        measure(list);
        list.mRecyclerView.getLayoutManager().findViewByPosition(1).performClick();
        // Rows start selected; clicking row 1 clears it, and with that the all-selected state.
        assertFalse(list.apps.get(1).isSelect());
        assertFalse(list.isAllSelected());

        // The stop button opens the animation page for the selected apps.
        list.findViewById(R.id.ad_uninstall).performClick();
        BatteryAnimationActivity animation = start(BatteryAnimationActivity.class, nextStarted());
        // Six seconds of looper time run the animation, after which it opens the finish page and
        // closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(FinishAnimationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(animation.isFinishing());
        // The shadow remembers the last package whose background processes were killed, and it
        // must be one of the installed test apps.
        assertTrue(shadowOf((ActivityManager) main().getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage().startsWith("com.example."));
    }

    @Test
    public void batteryAppListOffersAtMostTenOfManyApps() throws Exception {
        for (int i = 0; i < 13; i++) {
            // Thirteen packages with update times 0 to 12, so com.example.app12 is the newest.
            install("com.example.app" + i, i);
        }
        BatteryAppListActivity.start(main());
        BatteryAppListActivity list = start(BatteryAppListActivity.class, nextStarted());
        for (int i = 0; i < 100 && list.adapter == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // At most ten of the thirteen apps are offered, and at least eight.
        assertTrue(list.apps.size() >= 8 && list.apps.size() <= 10);
        // The list is sorted newest first.
        assertEquals("com.example.app12", list.apps.get(0).getPkg());
    }

    @Test
    public void gameBoosterShowsTheGamesChosenInThePicker() throws Exception {
        GameBoosterActivity.launch(main());
        GameBoosterActivity booster = start(GameBoosterActivity.class, nextStarted());
        // With no games chosen, the boost button is disabled and the add-game area is shown.
        assertFalse(booster.btnBooster.isEnabled());
        assertEquals(View.VISIBLE, booster.llAddGameContainer.getVisibility());

        booster.findViewById(R.id.rl_select_game_button).performClick();
        // The picker is started for a result, and the test later delivers that result itself.
        ShadowActivity.IntentForResult pick = shadowOf(booster).getNextStartedActivityForResult();
        assertEquals(GameBoosterDetailActivity.class.getName(), pick.intent.getComponent().getClassName());
        GameBoosterDetailActivity picker = start(GameBoosterDetailActivity.class, pick.intent);
        // Polls until the picker's loading view is no longer visible, for up to about two seconds.
        for (int i = 0; i < 100 && picker.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        // the recently used apps come from a service and a start date under hidden names: none are listed
        assertNull(picker.adapter);

        // what the picker stores for a chosen game
        PrefsHelper.putPref(main(), HIDDEN, "[ab]");
        // Delivering RESULT_OK makes the booster reload the stored games, enable the button and
        // show the chosen list.
        shadowOf(booster).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertTrue(booster.btnBooster.isEnabled());
        assertEquals(View.VISIBLE, booster.llSelectedGameContainer.getVisibility());
        // the stored list is split by a hidden separator, here into its characters, and ends with the add cell
        assertEquals("[ab]".length() + 1, booster.rvSelectedGameList.getAdapter().getItemCount());
    }

    @Test
    public void finishedJobsSkipToTheirResultPages() {
        // Storing the current time as the finish time makes the jobs treat themselves as just
        // finished.
        PrefsHelper.putPref(main(), HIDDEN, System.currentTimeMillis());
        AppAuthUtils.markCooled(main());
        CPUCoolActivity.launch(main());
        // Each launch helper routes straight to CompleteActivity instead of its own screen.
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
        BatteryOptimizationActivity.launch(main());
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
        GameBoosterActivity.launch(main());
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
        // memory boost skips to the done page while the app may draw over others
        ShadowSettings.setCanDrawOverlays(true);
        MemoryCleanActivity.launch(main());
        // Memory boost goes to FinishAnimationActivity rather than CompleteActivity.
        assertEquals(FinishAnimationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void speedUpStopsAtItsHiddenAnimationName() {
        Intent speedUp = new Intent(main(), SpeedUpActivity.class);
        speedUp.putExtra(SpeedUpActivity.EXTRA_TYPE, HIDDEN);
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> start(SpeedUpActivity.class, speedUp));
        // Only part of the message is matched: the error must mention the composition.
        assertTrue(error.getMessage().contains("composition"));
    }

    private static void waitForComposition(CPUCoolActivity cool) throws InterruptedException {
        // Waits up to 100 × 20 ms for the thermometer animation's composition to load.
        for (int i = 0; i < 100 && cool.thermometerAnimView.getComposition() == null; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Installs a bare package whose lastUpdateTime sets its place in the newest-first lists.
     */
    private static void install(String pkg, long updated) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.lastUpdateTime = updated;
        // The application info must carry the package name as well.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(main().getPackageManager()).installPackage(info);
    }
}
