/*
 * Robolectric tests that drive the Me tab, the settings screen, the web pages, the
 * overlay-permission flow, the pages shown when a permission is missing, the guide screens, the
 * device-admin receiver and the tracking helpers. Each test starts screens with start(), reads the
 * intents they launch through nextStarted(), and asserts on target class names, extras and shadow
 * state. Tracking is checked through EventReporter.reported, a static list shared by every test.
 * setUp empties it first, so last() and count() only ever see events recorded by the current test.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.custom.permission.ui.LackPermissionActivity;
import com.welvavio.ql.bi.track.EventType;
import com.welvavio.ql.bi.track.appalive.AppAliveModel;
import com.welvavio.ql.bi.track.page.ClickAction;
import com.welvavio.ql.bi.track.page.PageBrowseEventModel;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.permission.PermissionEventModel;
import com.welvavio.ql.bi.track.permission.PermissionTrackUtilsKt;
import com.welvavio.ql.dialog.NPermissionGrabRedDialog;
import com.welvavio.ql.receiver.DeviceReceiver;
import com.welvavio.ql.ui.activity.DefaultPermissionActivity;
import com.welvavio.ql.ui.activity.GuideActivity;
import com.welvavio.ql.ui.activity.MainActivity;
import com.welvavio.ql.ui.activity.SettingActivity;
import com.welvavio.ql.ui.activity.WebViewActivity;
import com.welvavio.ql.ui.activity.guide.GuideFirstActivity;
import com.welvavio.ql.ui.activity.permission.CustomizePermissionActivity;
import com.welvavio.ql.ui.activity.permission.OverlayActivity;
import com.welvavio.ql.ui.activity.security.SecurityActivity;
import com.welvavio.ql.ui.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.List;

import app.admin.DeviceAdminHelper;
import app.common.track.event.EventReporter;
import app.common.track.event.TrackEvent;
import app.files.PrefsHelper;
import app.text.StringDecoder;
import modules.permission.core.request.PermissionBuilder;

@RunWith(RobolectricTestRunner.class)
public class MeSettingsTest extends AppTest {
    /** Hidden names: extra keys, preference keys and event details are all "" here. */
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Before
    public void setUp() {
        // The list is static and outlives a test, so without this last() could return an event
        // from an earlier test and count() would overcount.
        EventReporter.reported.clear();
    }

    @Test
    public void meTabRowsOpenPermissionSettingsWebPagesAndSecurity() {
        MainActivity main = start(MainActivity.class, null);
        // Selecting tab index 2 records the TAB_THREE click and brings the fragment at the same
        // index into use, which the next lines rely on.
        main.tabLayout.getTabAt(2).select();
        assertEquals(ClickAction.TAB_THREE, ((PageBrowseEventModel) last(EventType.CLICK_ACTION).getData()).getElementName());
        // Assumes the fragment manager lists fragments in tab order, so index 2 is the Me page.
        MeFragment me = (MeFragment) main.getSupportFragmentManager().getFragments().get(2);

        click(me, R.id.me_setting);
        // The setting row opens the in-app web page and passes url_setting under extraUrlKey.
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(main().getString(R.string.url_setting), web.getStringExtra(WebViewActivity.extraUrlKey));
        click(me, R.id.me_permission_question);
        assertEquals(SecurityActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the settings action and the uri's scheme are hidden names
        click(me, R.id.me_user_permission);
        // The user-permission row opens a system settings screen for this app.
        Intent settings = nextStarted();
        assertEquals(HIDDEN, settings.getAction());
        // The data URI's scheme-specific part must be this package's name, so the settings screen
        // opens on this app.
        assertEquals(main.getPackageName(), settings.getData().getSchemeSpecificPart());
        click(me, R.id.me_feed);
        assertEquals(PageClickType.APP_CLICK.getEventName(), ((PageBrowseEventModel) last(EventType.CLICK_ACTION).getData()).getElementName());
        // Feedback only records an APP_CLICK event and starts nothing, so no further intent is
        // queued.
        assertNull(nextStarted());
    }

    @Test
    public void menuButtonOpensSettingsWhoseRowsOpenTheirPages() {
        MainActivity main = start(MainActivity.class, null);
        // The menu button records a MAIN_MENU click whose source is MainActivity before it opens
        // the settings screen.
        main.findViewById(R.id.main_menu).performClick();
        PageBrowseEventModel click = (PageBrowseEventModel) last(EventType.CLICK_ACTION).getData();
        assertEquals(ClickAction.MAIN_MENU, click.getElementName());
        assertEquals(MainActivity.class.getName(), click.getElementSource());

        SettingActivity settings = start(SettingActivity.class, nextStarted());
        // Creating SettingActivity from the queued intent records a PAGE_BROWSE event named after
        // its class.
        assertEquals(SettingActivity.class.getName(), ((PageBrowseEventModel) last(EventType.PAGE_BROWSE).getData()).getPageBrowseName());
        settings.privacy.performClick();
        WebViewActivity page = start(WebViewActivity.class, nextStarted());
        WebView web = page.findViewById(R.id.webview);
        // The privacy row opens WebViewActivity, and the shadow WebView reports url_privacy as the
        // last URL loaded.
        assertEquals(main().getString(R.string.url_privacy), shadowOf(web).getLastLoadedUrl());

        // The update row only records a click and starts no screen.
        settings.updateLayout.performClick();
        assertEquals(PageClickType.APP_CLICK.getEventName(), ((PageBrowseEventModel) last(EventType.CLICK_ACTION).getData()).getElementName());
        assertNull(nextStarted());
    }

    @Test
    public void commonShopWebPageLoadsItsAddressAndCloses() {
        // The static start helper puts the address and title into the intent it launches; the test
        // then creates the page from that intent.
        com.welvavio.adsstatecommonshop.activity.WebViewActivity.start(main(), "http://127.0.0.1/help.html", "Help");
        com.welvavio.adsstatecommonshop.activity.WebViewActivity page =
                start(com.welvavio.adsstatecommonshop.activity.WebViewActivity.class, nextStarted());

        assertEquals("Help", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("http://127.0.0.1/help.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.toolbar_back).performClick();
        // The toolbar's back button finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void overlayPageAsksThroughThePermissionRequestAndGivesUpAfterSixChecks() {
        AppCompatActivity host = start(AppCompatActivity.class, null);
        // Without the overlay grant the check returns false and starts OverlayActivity for result
        // code 3002.
        assertFalse(OverlayActivity.checkOrRequestOverlay(host));
        assertEquals(3002, shadowOf(host).getNextStartedActivityForResult().requestCode);
        // without the overlay grant the request asks for all-files access, switched off here
        AppOpsManager appOps = (AppOpsManager) main().getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED makes all-files access read as denied, so the permission request goes on to
        // the all-files settings screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), main().getPackageName(), AppOpsManager.MODE_ERRORED);

        ActivityController<OverlayActivity> controller = Robolectric.buildActivity(OverlayActivity.class, nextStarted()).setup();
        OverlayActivity overlay = controller.get();
        assertEquals(main().getString(R.string.overlay_title), overlay.title.getText().toString());
        // The overlay page lists three rows.
        assertEquals(3, overlay.adapter.getItemCount());
        overlay.conductBtn.performClick();
        // Idling lets the permission request's dialog fragment be added before it is looked up by
        // tag.
        idle();
        assertEquals(PageClickType.APP_CLICK.getEventName(), ((PageBrowseEventModel) last(EventType.CLICK_ACTION).getData()).getElementName());
        // The request dialog is tagged with PermissionBuilder's simple class name.
        Fragment dialog = overlay.getSupportFragmentManager().findFragmentByTag(PermissionBuilder.class.getSimpleName());
        // The positive button first opens the CustomizePermissionActivity guide and then the
        // all-files access settings action.
        dialog.getView().findViewById(R.id.dialog_positive).performClick();
        idle();
        // the guide page goes over the settings screen
        assertTrue(start(CustomizePermissionActivity.class, nextStarted()).isFinishing());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());

        // A pause and resume stands in for coming back from the settings screen, which starts the
        // page's timed rechecks.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Still open after 1500 ms of looper time but finished by 1800 ms, so the page gives up
        // within that window even though the grant never came.
        assertFalse(overlay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(overlay.isFinishing());
        // The page still reports RESULT_OK to its caller after giving up.
        assertEquals(Activity.RESULT_OK, shadowOf(overlay).getResultCode());
        // The activity is taken through its full lifecycle before the static check runs again with
        // the grant on.
        controller.pause().stop().destroy();

        ShadowSettings.setCanDrawOverlays(true);
        // Once the shadow settings allow overlays, the check returns true.
        assertTrue(OverlayActivity.checkOrRequestOverlay(host));
    }

    @Test
    public void lackingPermissionPagesAskAndClose() {
        // The same intent serves both permission pages: one storage permission and request code 7.
        Intent intent = new Intent(main(), DefaultPermissionActivity.class)
                .putExtra(LackPermissionActivity.EXTRA_PERMISSIONS, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .putExtra(LackPermissionActivity.EXTRA_REQUEST_CODE, 7);
        DefaultPermissionActivity page = start(DefaultPermissionActivity.class, intent);
        page.findViewById(R.id.dialog_confirm).performClick();
        // The confirm button requests the permissions with the request code from the extra.
        assertEquals(7, shadowOf(page).getLastRequestedPermission().requestCode);
        page.findViewById(R.id.dialog_setting).performClick();
        // The settings button opens this app's details screen and finishes the page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertTrue(page.isFinishing());

        // setClass changes the existing intent in place, so its extras carry over to the second
        // page.
        com.welvavio.adsstatecommonshop.activity.DefaultPermissionActivity shop = start(
                com.welvavio.adsstatecommonshop.activity.DefaultPermissionActivity.class,
                intent.setClass(main(), com.welvavio.adsstatecommonshop.activity.DefaultPermissionActivity.class));
        shop.findViewById(R.id.btn_request_permission).performClick();
        // The shop page requests the first permission from the array.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(shop).getLastRequestedPermission().requestedPermissions[0]);
        shop.findViewById(R.id.toolbar_back).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void grabRedDialogClosesOnItsButton() {
        AppCompatActivity host = start(AppCompatActivity.class, null);
        NPermissionGrabRedDialog dialog = new NPermissionGrabRedDialog();
        dialog.show(host.getSupportFragmentManager(), null);
        // Idling commits the show transaction; before that the dialog has no view to click.
        idle();

        dialog.getView().findViewById(R.id.grab_red_close).performClick();
        idle();
        // The close button dismisses the dialog, so it is no longer attached to the host.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void firstGuideReturnsOkAndRemembersItWasSeen() {
        AppCompatActivity host = start(AppCompatActivity.class, null);
        GuideFirstActivity.start(host);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // GuideFirstActivity.start launches the guide for result with request code 3100.
        assertEquals(3100, started.requestCode);

        GuideFirstActivity guide = start(GuideFirstActivity.class, started.intent);
        guide.findViewById(R.id.guide_close).performClick();

        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        // Closing the guide stores true in preferences, which marks the guide as seen.
        assertEquals(true, PrefsHelper.getPref(main(), HIDDEN, null));
        // The close button records a click whose source is the guide's class.
        assertEquals(GuideFirstActivity.class.getName(), ((PageBrowseEventModel) last(EventType.CLICK_ACTION).getData()).getElementSource());
    }

    @Test
    public void deviceAdminGuideAndReceiver() {
        // the policy service is asked for by a hidden name that names no service here
        assertThrows(NullPointerException.class, () -> new DeviceAdminHelper(main()).requestAdmin());

        GuideActivity guide = start(GuideActivity.class, null);
        // The guide page inflates exactly one child into its container.
        assertEquals(1, guide.container.getChildCount());
        assertEquals(HIDDEN, guide.titleView.getText().toString());
        guide.closeLayout.performClick();
        assertTrue(guide.isFinishing());

        new DeviceReceiver().onEnabled(main(), new Intent(HIDDEN));
        // Index 0 is only correct if nothing earlier in this test recorded an event, so the guide
        // page must record none.
        PageBrowseEventModel enabled = (PageBrowseEventModel) EventReporter.reported.get(0).getData();
        assertEquals(DeviceReceiver.class.getName(), enabled.getElementSource());
    }

    @Test
    public void permissionEventCarriesItsModelAndAppAliveIsThrottled() {
        PermissionTrackUtilsKt.track("overlay", "granted");
        // The permission event's data is compared with equals against a model built from the same
        // two strings.
        assertEquals(new PermissionEventModel("overlay", "granted"), EventReporter.reported.get(0).getData());

        AppAliveModel.track(true, "start");
        AppAliveModel.track(true, "again");
        // The second call comes straight after the first and is not recorded.
        assertEquals(1, count(EventType.APP_ALIVE));
        // Advancing the main looper clock by 3 s lets the next call through, even with a false
        // flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppAliveModel.track(false, "later");
        assertEquals(2, count(EventType.APP_ALIVE));
    }

    /** A click on the row, after the clicks before it have been let through again. */
    private static void click(Fragment fragment, int id) {
        // Idling first lets earlier clicks finish, so a row that ignores rapid repeated clicks
        // still reacts to this one.
        idle();
        fragment.getView().findViewById(id).performClick();
    }

    private static TrackEvent<?> last(EventType type) {
        List<TrackEvent<?>> events = EventReporter.reported;
        // Scanning from the end returns the newest matching event, so repeated events of one type
        // resolve to the last one.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.getEventName().equals(events.get(i).getEventName())) {
                return events.get(i);
            }
        }
        // Failing with the type in the message shows which event was never recorded.
        throw new AssertionError("no " + type + " event");
    }

    private static int count(EventType type) {
        int count = 0;
        for (TrackEvent<?> event : EventReporter.reported) {
            // Events match by event name, the same way last() matches them.
            count += type.getEventName().equals(event.getEventName()) ? 1 : 0;
        }
        return count;
    }
}
