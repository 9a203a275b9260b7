/*
 * Tests the Wi-Fi speed test flow. This covers the scanner screen reacting to progress events on
 * the EventBus, SpeedTestService run by hand, the result page's ratings and stored figure, and the
 * all-files-access and overlay permission pages. The screens and the service post IndexedPair
 * events: the index selects the step, and the pair carries a test type id and a payload. Events
 * records them in order when a test registers it, and stopListening unregisters it after each
 * test. runService takes the next started service intent, creates the service, handles the intent
 * synchronously and destroys it. dialogOf reads the most recently added fragment, where these
 * screens' dialogs end up.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.welvavio.ql.dialog.PerEnsureDialog;
import com.welvavio.ql.service.SpeedTestService;
import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.WifiSpeedScannerActivity;
import com.welvavio.ql.ui.activity.WifiSpeedStateResultActivity;
import com.welvavio.ql.ui.activity.permission.ConductActivity;
import com.welvavio.ql.ui.activity.permission.ProblemActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.speedtest.SpeedResult;
import app.speedtest.SpeedTestType;
import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest extends AppTest {
    /** The key the scanner hands its figures on under, and the result page stores under. */
    private static final String HIDDEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Events events = new Events();

    /** What the screens and the service post on the bus. */
    public static class Events {
        /**
         * Kept in arrival order so a test can read the first or the last event posted.
         */
        final List<IndexedPair<?, ?>> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(IndexedPair<?, ?> event) {
            seen.add(event);
        }
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void speedTestFromTheResultPageStopsAtTheHiddenAddress() {
        EventBus.getDefault().register(events);
        CompleteActivity complete = start(CompleteActivity.class, null);
        complete.findViewById(R.id.btn_again_wifi).performClick();
        WifiSpeedScannerActivity scanner = start(WifiSpeedScannerActivity.class, nextStarted());

        // The scanner started the service while being created; handling its intent synchronously
        // here delivers all of its events before the assertions run.
        runService();
        // the ping command is hidden, so nothing answers; then JSpeedTest refuses the hidden download address
        assertEquals(0, scanner.pingDelay, 0);
        // The failure is the last event seen: its index is 8004 and the first element of its pair
        // is the download type id.
        IndexedPair<?, ?> failure = events.seen.get(events.seen.size() - 1);
        assertEquals(8004, failure.getIndex());
        assertEquals(SpeedTestType.DOWNLOAD.getId(), failure.getPair().first);
        assertEquals(0, scanner.wifiScanProgress.getProgress());

        // Pressing the failure dialog's positive button sends a new service intent, and the next
        // runService consumes it.
        dialogOf(scanner).getView().findViewById(R.id.dialog_positive).performClick();
        // the service is let go once its intent is handled
        assertFalse(EventBus.getDefault().isRegistered(runService()));
        // The negative button gives up and closes the scanner.
        dialogOf(scanner).getView().findViewById(R.id.dialog_negative).performClick();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void scannerShowsEachStepAndHandsTheFiguresOn() {
        WifiSpeedScannerActivity scanner = start(WifiSpeedScannerActivity.class, null);
        SpeedResult result = new SpeedResult();
        // Each post delivers one event and idles the main looper, so the screen has applied it
        // before the next assertion; index 8001 with 2 and 12.5f shows "50".
        post(8001, 2, 12.5f);
        assertEquals("50", scanner.wifiScanText.getText().toString());
        // The same SpeedResult is changed and posted again, so every later event carries all
        // figures set so far.
        result.setPingProgress(12.5f);
        post(8003, SpeedTestType.PING.getId(), result);
        result.setDownloadProgress(40f);
        result.setDownloadSpeed(new BigDecimal(3000000));
        post(8002, SpeedTestType.DOWNLOAD.getId(), result);
        // The download progress of 40 drives the progress bar directly.
        assertEquals(40, scanner.wifiScanProgress.getProgress());
        post(8003, SpeedTestType.DOWNLOAD.getId(), result);
        result.setUploadProgress(70f);
        result.setUploadSpeed(new BigDecimal(600000));
        post(8005, SpeedTestType.UPLOAD.getId(), result);
        assertEquals("70", scanner.wifiScanText.getText().toString());
        // leaving before the end asks first; going on keeps the screen
        scanner.onBackPressed();
        // Idling lets the confirmation dialog fragment be added before dialogOf reads it.
        idle();
        dialogOf(scanner).getView().findViewById(R.id.dialog_positive).performClick();
        idle();
        assertFalse(scanner.isFinishing());
        assertNull(nextStarted());

        // Index 8003 with the upload type ends the run: the ping delay and download speed are
        // copied into the scanner's fields, the result page is opened and the scanner finishes.
        post(8003, SpeedTestType.UPLOAD.getId(), result);
        assertEquals(12.5, scanner.pingDelay, 0);
        assertEquals(3000000, scanner.downloadSpeed, 0);
        Intent next = nextStarted();
        assertEquals(WifiSpeedStateResultActivity.class.getName(), next.getComponent().getClassName());
        // the three figures go under one hidden key: the page gets the last of them, the upload speed
        assertEquals(600000, next.getDoubleExtra(HIDDEN_KEY, 0), 0);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void resultPageRatesTheFiguresItIsHanded() {
        EventBus.getDefault().register(events);
        // The page is handed 600000.0 as a double extra under the key.
        Intent intent = new Intent(main(), WifiSpeedStateResultActivity.class).putExtra(HIDDEN_KEY, 600000.0);
        WifiSpeedStateResultActivity page = start(WifiSpeedStateResultActivity.class, intent);

        // router delay, download and upload all read the one figure
        assertEquals("600000", page.tvRouterDelay.getText().toString());
        // Read as a delay, 600000 rates slow, like the 101 step in the next test. Read as a speed,
        // it falls between the 1 and 1048577 steps and gives advance_sd.
        assertEquals(main().getString(R.string.wifi_slow), page.wifiSpeedResultContent.getText().toString());
        assertEquals(main().getString(R.string.advance_sd), page.tvVideoSpeedResultContent.getText().toString());
        // The figure is also kept in preferences under the same key and read back as an int.
        assertEquals(600000, PrefsHelper.getPref(main(), HIDDEN_KEY, 0));

        // Both speed-up buttons are clicked, with the looper idled after each; neither starts an
        // activity or closes the page.
        page.btnStartSpeedup.performClick();
        idle();
        page.btnVideoDelaySpeedUp.performClick();
        idle();
        assertNull(nextStarted());
        assertFalse(page.isFinishing());
        // Back posts an event with index 1051, the first one the registered Events sees, and
        // finishes the page.
        page.onBackPressed();
        assertEquals(1051, events.seen.get(0).getIndex());
        assertTrue(page.isFinishing());
    }

    @Test
    public void resultPageRatingSteps() {
        WifiSpeedStateResultActivity page = start(WifiSpeedStateResultActivity.class,
                new Intent(main(), WifiSpeedStateResultActivity.class));
        // no figure: only the random community delay of 15 to 20 ms, and no video
        assertEquals(main().getString(R.string.wifi_fast), page.wifiSpeedResultContent.getText().toString());
        assertEquals(main().getString(R.string.advance_nt), page.tvVideoSpeedResultContent.getText().toString());

        // The delays 101, 51 and 31 must give slow, common and average in that order. Each value
        // is one above a round number, so every step's lower edge is pinned from above.
        int[] delays = {101, 51, 31};
        int[] ratings = {R.string.wifi_slow, R.string.wifi_speed_common, R.string.wifi_average};
        for (int i = 0; i < delays.length; i++) {
            page.showDelayResult(delays[i]);
            assertEquals(main().getString(ratings[i]), page.wifiSpeedResultContent.getText().toString());
        }
        // 2097153 is 2×1048576+1 and 1048577 is 1048576+1, so each speed sits just past one step,
        // and 1 falls in the lowest step.
        double[] speeds = {2097153, 1048577, 1};
        int[] videos = {R.string.advance_speed, R.string.advance_hd, R.string.advance_bt};
        for (int i = 0; i < speeds.length; i++) {
            page.showVideoSpeedResult(speeds[i], 0);
            assertEquals(main().getString(videos[i]), page.tvVideoSpeedResultContent.getText().toString());
        }
        // After the last step, speed 1, the video rating is drawn in red.
        assertEquals(main().getColor(R.color.red), page.tvVideoSpeedResultContent.getCurrentTextColor());
    }

    @Test
    public void explanationPageAsksForAccessAndReturns() {
        // With the app op errored, the scanner starts no service and instead starts the
        // explanation page for a result, which is then read back.
        setAllFilesAccess(AppOpsManager.MODE_ERRORED);
        WifiSpeedScannerActivity scanner = start(WifiSpeedScannerActivity.class, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        Intent explanation = shadowOf(scanner).getNextStartedActivityForResult().intent;

        // Built through a controller rather than start() so the test can pause and resume it
        // later.
        ActivityController<ConductActivity> controller = Robolectric.buildActivity(ConductActivity.class, explanation).setup();
        ConductActivity conduct = controller.get();
        assertEquals(main().getString(R.string.conduct_title), conduct.title.getText().toString());
        assertEquals(3, conduct.adapter.getItemCount());
        conduct.conductBtn.performClick();
        idle();
        dialogOf(conduct).getView().findViewById(R.id.dialog_positive).performClick();
        idle();
        // Confirming the dialog opens the system settings screen for all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());

        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Granting access, then pausing and resuming, acts as a return from settings: on resume
        // the page sees the grant, sets RESULT_OK and finishes.
        controller.pause().resume();
        idle();
        assertTrue(conduct.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(conduct).getResultCode());
        controller.pause().stop().destroy();

        // Handing that result back to the scanner makes it start the service with
        // SpeedTestService.ACTION.
        shadowOf(scanner).receiveResult(explanation, Activity.RESULT_OK, null);
        assertEquals(SpeedTestService.ACTION, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    }

    @Test
    public void deniedAccessExplainsItselfAndOpensTheHelpPage() {
        setAllFilesAccess(AppOpsManager.MODE_ERRORED);
        ConductActivity conduct = start(ConductActivity.class, null);
        PerEnsureDialog ensure = deny(conduct);
        TextView text = ensure.getView().findViewById(R.id.per_ensure_text);
        // Exactly one ForegroundColorSpan must overlap characters 5 to 10 of the explanation text.
        assertEquals(1, ((Spanned) text.getText()).getSpans(5, 10, ForegroundColorSpan.class).length);

        // The help link dismisses the dialog and opens ProblemActivity.
        ensure.getView().findViewById(R.id.per_ensure_help).performClick();
        idle();
        assertFalse(ensure.isAdded());
        assertEquals(ProblemActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second denial, now confirmed, stores true under the key and finishes the page with
        // RESULT_OK.
        deny(conduct).getView().findViewById(R.id.per_ensure_confirm).performClick();
        assertEquals(true, PrefsHelper.getPref(main(), HIDDEN_KEY, null));
        assertTrue(conduct.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(conduct).getResultCode());
    }

    @Test
    public void helpPageAsksForTheOverlayGrant() {
        ProblemActivity.start(main());
        ProblemActivity problem = start(ProblemActivity.class, nextStarted());
        // The web view first loads the URL held in HIDDEN_KEY.
        assertEquals(HIDDEN_KEY, shadowOf(problem.webView).getLastLoadedUrl());
        // a link is loaded by the page itself, once
        assertTrue(shadowOf(problem.webView).getWebViewClient().shouldOverrideUrlLoading(problem.webView, "file:///help.html"));
        assertEquals("file:///help.html", shadowOf(problem.webView).getLastLoadedUrl());

        // Without overlay permission, the request button shows a dialog, and declining it leaves a
        // PerEnsureDialog as the last fragment.
        problem.findViewById(R.id.problem_request_button).performClick();
        idle();
        dialogOf(problem).getView().findViewById(R.id.dialog_negative).performClick();
        idle();
        assertTrue(dialogOf(problem) instanceof PerEnsureDialog);

        // Once the shadow allows overlays, the same button finishes the page.
        ShadowSettings.setCanDrawOverlays(true);
        problem.findViewById(R.id.problem_request_button).performClick();
        idle();
        assertTrue(problem.isFinishing());
    }

    private PerEnsureDialog deny(ConductActivity conduct) {
        // Clicks the explanation button, then the dialog's negative button, and returns the
        // PerEnsureDialog that follows.
        conduct.conductBtn.performClick();
        idle();
        dialogOf(conduct).getView().findViewById(R.id.dialog_negative).performClick();
        idle();
        return (PerEnsureDialog) dialogOf(conduct);
    }

    /** Runs the service for the intent the screen sent, as Android would on its worker thread, and ends it. */
    private static SpeedTestService runService() {
        // getNextStartedService pops the intent, so each call consumes one started service; the
        // package check confirms the intent was addressed to this app.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(main().getPackageName(), intent.getPackage());
        ServiceController<SpeedTestService> controller = Robolectric.buildService(SpeedTestService.class, intent).create();
        // onHandleIntent runs on the test thread, so the service's work is done before idle runs
        // the main-thread work queued meanwhile.
        controller.get().onHandleIntent(intent);
        idle();
        // destroy runs onDestroy; returning the instance lets the caller check its bus
        // registration afterwards.
        return controller.destroy().get();
    }

    private static void post(int index, Object first, Object second) {
        // Wraps the values the way the screens receive them: an IndexedPair of the index and a
        // Pair.
        EventBus.getDefault().post(new IndexedPair<>(index, new Pair<>(first, second)));
        idle();
    }

    private static Fragment dialogOf(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment is the newest; an activity with no fragments would throw
        // IndexOutOfBoundsException here.
        return fragments.get(fragments.size() - 1);
    }

    private static void setAllFilesAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) main().getSystemService(Context.APP_OPS_SERVICE);
        // Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package, which is what
        // the screens check for all-files access.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), main().getPackageName(), mode);
    }
}
