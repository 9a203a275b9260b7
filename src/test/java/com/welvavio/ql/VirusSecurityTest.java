/*
 * Robolectric tests that drive the virus scan, the kill screen and the security check through
 * their lifecycles and judge each flow by the next activity it starts, by the risk and grant
 * counts AppAuthUtils reads back and by the texts on screen. The scan tests run
 * VirusScanningActivity until its progress reaches 100 and expect the kill screen when risks
 * remain, or CompleteActivity when none remain or a finish time is stored. The kill screen tests
 * remove risks one at a time or all at once and then leave through FinishAnimationActivity. The
 * security tests set the notification and overlay grants first, since what the check shows, and
 * whether it resumes at all, depends on them. Several tests end by destroying a screen to prove
 * that it, its tab or its banner's view holder leaves the process-wide default EventBus.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.welvavio.adsstatebaidupit.temp.IAccessibilityService;
import com.welvavio.ql.model.security.SecurityEntryItemUiModel;
import com.welvavio.ql.ui.activity.AppManagerActivity;
import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.FinishAnimationActivity;
import com.welvavio.ql.ui.activity.VirusKillingActivity;
import com.welvavio.ql.ui.activity.VirusScanningActivity;
import com.welvavio.ql.ui.activity.security.SecurityActivity;
import com.welvavio.ql.ui.fragment.SecurityFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import app.cleaner.core.util.storage.auth.AppAuthUtils;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class VirusSecurityTest extends AppTest {
    /** The key the finished jobs store their time under. */
    private static final String FINISH_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The permission the security check's rows ask for, under the name they ask by. */
    private static final String PERMISSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void scanOfTheInstalledAppsEndsOnTheKillScreen() throws Exception {
        install("com.example.one");
        install("com.example.two");
        // nextStarted is read right after startVirusScan so that the intent it started is the one
        // the scanning screen is launched with.
        VirusScanningActivity.startVirusScan(main());
        VirusScanningActivity scan = start(VirusScanningActivity.class, nextStarted());
        // Waits in real time, at most 200 × 50 ms = 10 s, running the main looper after each
        // sleep, until the progress bar reads 100; a scan that never gets there leaves the loop
        // after 200 rounds and the check below then fails.
        for (int i = 0; i < 200 && scan.virusProgress.getProgress() < 100; i++) {
            Thread.sleep(50);
            idle();
        }
        // One more short wait and idle let the step that follows full progress run and start the
        // kill screen.
        Thread.sleep(100);
        idle();
        assertEquals(VirusKillingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The row must already be laid out (call measure after the list changes), since
     * findViewByPosition returns null for a position without a view; the idle afterwards lets the
     * click's posted work run before the caller asserts.
     */
    private static void tap(VirusKillingActivity kill, int row, int button) {
        kill.virusResultList.getLayoutManager().findViewByPosition(row).findViewById(button).performClick();
        idle();
    }

    @Test
    public void killScreenDealsWithTheRisksOneByOne() {
        // setup runs the activity through create, start and resume; the controller is kept so the
        // test can destroy the screen at the end and check the bus.
        ActivityController<VirusKillingActivity> controller = Robolectric.buildActivity(VirusKillingActivity.class).setup();
        VirusKillingActivity kill = controller.get();
        measure(kill);
        // Three adapter items with a risk count of 2; the count text takes the number as a string,
        // not an int.
        assertEquals(3, kill.adapter.getItemCount());
        assertEquals(main().getString(R.string.virus_risk_count, "2"), kill.countText.getText().toString());
        // The banner sits at list position 3 though kill.adapter reports 3 items, so the list
        // shows more than that adapter's items; its title and action views are kept and checked
        // again after the risks are gone.
        View banner = kill.virusResultList.getLayoutManager().findViewByPosition(3);
        TextView title = banner.findViewById(R.id.virus_banner_title);
        TextView action = banner.findViewById(R.id.virus_banner_action);
        // The expected title uses the same stored grant count the screen reads, so it matches
        // whatever the setup granted.
        assertEquals(main().getString(R.string.virus_safe_granted, String.valueOf(AppAuthUtils.getGrantedCount(main()))), title.getText().toString());
        assertEquals(main().getString(R.string.protection_fix), action.getText().toString());

        // Removing the risk at row 1 takes the adapter from 3 to 2 items and the count text from 2
        // to 1.
        tap(kill, 1, R.id.virus_card_action);
        measure(kill);
        assertEquals(2, kill.adapter.getItemCount());
        assertEquals(main().getString(R.string.virus_risk_count, "1"), kill.countText.getText().toString());
        // The remaining risk at row 1 has its button under virus_row_action, not
        // virus_card_action; tapping it brings the stored virus count to 0.
        tap(kill, 1, R.id.virus_row_action);
        assertEquals(0, AppAuthUtils.getVirusCount(main()));
        // the banner follows the event that the last risk's removal posts
        assertEquals(main().getString(R.string.virus_safe_content), title.getText().toString());
        assertEquals(main().getString(R.string.virus_check_action), action.getText().toString());
        // Two rows are gone, so the banner has moved from list position 3 to 1, and the list is
        // laid out again so tap can find it there.
        measure(kill);
        tap(kill, 1, R.id.virus_banner_action);
        // With no risks left, the banner's action opens FinishAnimationActivity and closes the
        // kill screen.
        assertEquals(FinishAnimationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(kill.isFinishing());
        // The holder is taken while the list still exists, so it can be checked after the screen
        // is destroyed.
        RecyclerView.ViewHolder holder = kill.virusResultList.getChildViewHolder(banner);
        controller.pause().stop().destroy();
        // The banner's holder follows bus events, so it has to leave the bus with its screen or it
        // would keep receiving them after destroy.
        assertFalse(EventBus.getDefault().isRegistered(holder));
    }

    @Test
    public void scanWithoutRisksOrRecentlyFinishedGoesToTheResultPage() {
        // With no stored risks, full progress leads to the result page instead of the kill screen.
        AppAuthUtils.clearAllVirus(main());
        VirusScanningActivity scan = start(VirusScanningActivity.class, null);
        // The timer is cancelled so progress does not move on its own; progress is then set to 100
        // and the updater run once by hand, so it sees a finished scan at once.
        scan.scanTimer.cancel();
        scan.virusProgress.setProgress(100);
        scan.progressUpdater.run();
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A finish time of now counts as recently finished: startVirusScan then starts
        // CompleteActivity itself instead of the scanning screen.
        PrefsHelper.putPref(main(), FINISH_TIME, System.currentTimeMillis());
        VirusScanningActivity.startVirusScan(main());
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void dealAllClearsTheRisksThenAsksAndEndsWhenRefused() {
        // Listing the app's accessibility service as enabled and denying all-files access set the
        // grants the kill screen sees; in this state it starts with 2 items.
        Settings.Secure.putString(main().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(main(), IAccessibilityService.class).flattenToString());
        main().getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), main().getPackageName(), AppOpsManager.MODE_ERRORED);
        VirusKillingActivity kill = start(VirusKillingActivity.class, null);
        assertEquals(2, kill.adapter.getItemCount());

        kill.findViewById(R.id.virus_deal_all).performClick();
        // Risks go one at a time on looper time: after 1 s one stored risk is left, and after 3 s
        // in all the list is empty and the dialog is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, AppAuthUtils.getVirusCount(main()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        assertEquals(0, kill.adapter.getItemCount());
        // The dialog is taken as the screen's first fragment; if another fragment came first, the
        // cast would throw.
        DynamicDialogFragment dialog = (DynamicDialogFragment) kill.getSupportFragmentManager().getFragments().get(0);
        // Refusing the dialog ends the flow: FinishAnimationActivity starts and the kill screen
        // finishes.
        dialog.getView().findViewById(R.id.dialog_negative).performClick();
        idle();
        assertEquals(FinishAnimationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(kill.isFinishing());
    }

    /** Gives the app the protections the security check looks at; the overlay only when asked. */
    private static void grantProtections(boolean overlay) {
        grantNotificationAccess();
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    @Test
    public void securityCheckShowsTheGrantedProtectionsAndOpensTheirTools() {
        // With the overlay granted too, nothing is missing: the done star shows, the risk count
        // subtitle is hidden and the list holds 2 groups.
        grantProtections(true);
        SecurityActivity security = start(SecurityActivity.class, null);
        measure(security);
        assertEquals(View.VISIBLE, security.riskDoneStar.getVisibility());
        assertEquals(View.INVISIBLE, security.riskCountSubtitle.getVisibility());
        assertEquals(2, security.adapter.getItemCount());
        // Rows are nested: the group at outer position 0 holds its own list, security_group_list,
        // with 2 entries, and the action of its row 1 opens AppManagerActivity.
        RecyclerView rows = security.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.security_group_list);
        assertEquals(2, rows.getAdapter().getItemCount());

        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.entry_action).performClick();
        idle();
        assertEquals(AppManagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void securityRepairRowAsksForItsPermission() {
        grantProtections(true);
        SecurityActivity security = start(SecurityActivity.class, null);
        // The event goes straight to the default bus, where the started activity receives it; the
        // pair carries the SUGGEST_NOTI entry type with 0, and the activity answers by asking for
        // PERMISSION.
        EventBus.getDefault().post(new IndexedPair<>(10021, new Pair<>(SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI, 0)));
        idle();
        // The activity's last request asks for exactly one permission, PERMISSION.
        assertArrayEquals(new String[]{PERMISSION}, shadowOf(security).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void securityTabLeavesTheBusWhenClosed() {
        grantProtections(true);
        SecurityFragment tab = new SecurityFragment();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the tab at once, so it is created and on the bus before the
        // assertion; a plain commit would still be pending.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(tab));

        // Destroying the host activity takes the tab down with it, and the tab is then expected
        // off the bus.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(tab));
    }

    @Test
    public void securityCheckStopsOnAMissingProtection() {
        // the risk banner spans the first character of a hidden text, which is empty here
        grantProtections(false);
        // Only create and start run here, so that resume, where the exception comes, happens
        // inside assertThrows.
        ActivityController<SecurityActivity> controller = Robolectric.buildActivity(SecurityActivity.class).create().start();
        assertThrows(IndexOutOfBoundsException.class, controller::resume);
        // The exception stops the lifecycle before destroy, so the test takes the activity off the
        // process-wide default bus itself, keeping it from receiving events posted in later tests.
        EventBus.getDefault().unregister(controller.get());
    }
}
