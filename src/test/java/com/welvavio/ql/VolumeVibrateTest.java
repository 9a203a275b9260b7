/*
 * Robolectric tests for the volume and vibrate screens, which look up their service under the
 * single name V, so each test first registers what the next step needs through provide. The volume
 * tests check the shown music percentage, the max button that moves music, alarm and ring together
 * to their maxima or back to 60 %, the request for notification policy access made when access is
 * missing, and the refresh after a volume broadcast. The vibrate tests open the screen from the
 * home tab's shortcut and follow its run on looper time to the result page. Because provide
 * replaces whatever is registered, the order of provide, start and allowPolicyAccess matters, and
 * a screen set up with nothing registered stops with a NullPointerException.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.MainActivity;
import com.welvavio.ql.ui.activity.VibrateActivity;
import com.welvavio.ql.ui.activity.VolumeActivity;
import com.welvavio.ql.ui.fragment.MainFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.cleaner.core.util.storage.auth.AppAuthUtils;
import app.text.StringDecoder;

/**
 * The screens ask for their system services, the volume broadcast and its extra by hidden names, all "" here: a test
 * hands out under "" the service that the next step asks for, as HomeJunkTest grants the permission named "".
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeVibrateTest extends AppTest {
    /**
     * One decoded string serves as the service name in provide, as the action and extra key of the
     * volume broadcast, and as the action expected on the policy request.
     */
    private static final String V = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The three streams the max button sets together; both apply tests check every one of them.
     */
    private static final int[] STREAMS = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_RING};

    /**
     * JUnit makes a new instance for each test, so these fields are fresh each time; handing this
     * same object to provide lets the test and the screen share its volumes.
     */
    private final AudioManager audio = (AudioManager) main().getSystemService(Context.AUDIO_SERVICE);
    private final NotificationManager notifications = (NotificationManager) main().getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void volumeShowsAppliesAndFollowsTheVolumes() {
        // Music at 60 % of its maximum, rounded up by percentOf, is what the progress view should
        // show as 60.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, percentOf(AudioManager.STREAM_MUSIC, 60), 0);
        provide(audio);
        VolumeActivity volume = start(VolumeActivity.class, null);
        assertEquals(60, volume.volumeProgress.currentProgress);
        assertEquals(main().getString(R.string.volume_max_button_normal), maxButton(volume).getText().toString());

        // allowPolicyAccess registers the notification manager in the audio manager's place, so it
        // comes after start, once the screen holds the audio manager; with access granted, the
        // click applies at once instead of asking.
        allowPolicyAccess(true);
        maxButton(volume).performClick();
        for (int stream : STREAMS) {
            assertEquals(audio.getStreamMaxVolume(stream), audio.getStreamVolume(stream));
        }
        assertEquals(main().getString(R.string.volume_increase_boosted), volume.volumeIncreaseText.getText().toString());
        assertEquals(main().getString(R.string.volume_max_button_boosted), maxButton(volume).getText().toString());

        // The test sends the volume broadcast itself, with the changed stream as its extra, and
        // the screen reads the new level when it arrives.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        main().sendBroadcast(new Intent(V).putExtra(V, AudioManager.STREAM_MUSIC));
        idle();
        assertEquals(0, volume.volumeProgress.currentProgress);
        assertEquals(main().getString(R.string.volume_increase_normal), volume.volumeIncreaseText.getText().toString());
        // After the drop to 0, the stored volume flag reads false.
        assertFalse(AppAuthUtils.isVolumeAuthorized(main()));
    }

    @Test
    public void volumeApplyOnBoostedVolumesGivesEachStreamSixtyPercentOfItsOwnMaximum() {
        // All three streams at their maxima, with the flag stored as true, make the screen start
        // in the boosted state.
        for (int stream : STREAMS) {
            audio.setStreamVolume(stream, audio.getStreamMaxVolume(stream), 0);
        }
        AppAuthUtils.setVolumeAuthorized(main(), true);
        provide(audio);
        VolumeActivity volume = start(VolumeActivity.class, null);
        assertEquals(main().getString(R.string.volume_max_button_boosted), maxButton(volume).getText().toString());

        allowPolicyAccess(true);
        maxButton(volume).performClick();

        // Each stream goes to 60 % of its own maximum, rounded up, so streams with different
        // maxima end at different levels.
        for (int stream : STREAMS) {
            assertEquals(percentOf(stream, 60), audio.getStreamVolume(stream));
        }
        assertEquals(main().getString(R.string.volume_max_button_normal), maxButton(volume).getText().toString());
    }

    @Test
    public void volumeApplyAsksForPolicyAccessFirst() {
        provide(audio);
        VolumeActivity volume = start(VolumeActivity.class, null);
        allowPolicyAccess(false);

        maxButton(volume).performClick();
        ShadowActivity.IntentForResult request = shadowOf(volume).getNextStartedActivityForResult();
        // Without access, the click starts a request for result with V as its action and code
        // 1001, and leaves the volume untouched.
        assertEquals(V, request.intent.getAction());
        assertEquals(1001, request.requestCode);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        // The result comes back with code 0, RESULT_CANCELED, yet the volume is applied, so the
        // screen goes by the access it finds granted, not by the result code.
        shadowOf(volume).receiveResult(request.intent, 0, null);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void vibrateTileVibratesUntilTheResultPage() {
        MainActivity main = start(MainActivity.class, null);
        // The shortcuts row is position 1 of the home tab's list; its vibrate shortcut starts
        // VibrateActivity, and that intent is passed on to start.
        View shortcuts = homeOf(main).mRecyclerView.getLayoutManager().findViewByPosition(1);
        shortcuts.findViewById(R.id.shortcut_vibrate).performClick();
        Intent intent = nextStarted();
        assertEquals(VibrateActivity.class.getName(), intent.getComponent().getClassName());

        Vibrator vibrator = (Vibrator) main().getSystemService(Context.VIBRATOR_SERVICE);
        provide(vibrator);
        VibrateActivity vibrate = start(VibrateActivity.class, intent);
        // After 1.2 s of looper time the vibrator runs a 1000 ms vibration; 20 s more bring the
        // percent to 100 and open the result page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("100", vibrate.getPercent().getText().toString());
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(vibrate.isFinishing());
    }

    @Test
    public void vibrateTakenDownWithoutFinishingOpensNoResultPage() {
        provide(main().getSystemService(Context.VIBRATOR_SERVICE));
        // as in a rotation: the screen goes while its 20 s run is on
        Robolectric.buildActivity(VibrateActivity.class).create().start().resume().pause().stop().destroy();
        // nextStarted gives null when no activity was started.
        assertNull(nextStarted());
    }

    @Test
    public void screensStopWithoutAServiceUnderTheHiddenName() {
        ActivityController<VolumeActivity> volume = Robolectric.buildActivity(VolumeActivity.class);
        // With nothing registered under V the lookup yields null and setup stops with a
        // NullPointerException; destroy never ran, so the screen is taken off the default bus by
        // hand.
        assertThrows(NullPointerException.class, volume::setup);
        EventBus.getDefault().unregister(volume.get());
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(VibrateActivity.class).setup());
    }

    /**
     * Registers the service under V on the application's shadow; a later call replaces the earlier
     * one, so only one service answers to V at a time.
     */
    private static void provide(Object service) {
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService(V, service);
    }

    /** The max button asks the notification service by the same hidden name: it gets that one from here on. */
    private void allowPolicyAccess(boolean granted) {
        shadowOf(notifications).setNotificationPolicyAccessGranted(granted);
        provide(notifications);
    }

    /**
     * Rounds up: for a maximum of 7, 60 % gives 420 × 0.01 = 4.2, so 5; for a maximum of 15 it
     * gives exactly 9.
     */
    private int percentOf(int stream, int percent) {
        return (int) Math.ceil(percent * audio.getStreamMaxVolume(stream) * 0.01);
    }

    private static TextView maxButton(VolumeActivity volume) {
        // Measures first so that list position 4, the max button's row, is laid out; the button is
        // looked up again on each call, so its current label is read.
        measure(volume);
        return volume.volumeSuggestList.getLayoutManager().findViewByPosition(4).findViewById(R.id.volume_max_button);
    }

    private static MainFragment homeOf(MainActivity main) {
        // Idles first so the home screen's pending fragment transactions commit; a missing home
        // tab fails the test with an assertion error rather than returning null.
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                return (MainFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }
}
