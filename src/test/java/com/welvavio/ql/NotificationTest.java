/*
 * Robolectric tests for the notification cleaner. NotificationCleanListener stores posted
 * notifications through NotificationDao and cancels them; NotificationActivity lists what is
 * stored, asks for access, and clears everything through an animation page that ends on the result
 * page. NotificationSettingActivity marks packages whose notifications are kept. The post() helper
 * builds a listener service, adds active notifications to its shadow and passes each one to
 * onNotificationPosted. Screens load on other threads, so waitFor() polls with sleeps and idle().
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.model.NotificationUIModel;
import com.welvavio.ql.service.NotificationCleanListener;
import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.NotificationActivity;
import com.welvavio.ql.ui.activity.NotificationAnimationActivity;
import com.welvavio.ql.ui.activity.NotificationSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.files.PackageHelper;
import app.files.PrefsHelper;
import app.text.StringDecoder;
import app.util.notify.NotificationDao;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends AppTest {
    /** The extra the listener reads the icon, title and text under; and the key of the finish time. */
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** The database helper is kept for the process, which outlives a test: each test starts with none stored. */
    @Before
    public void clearStored() {
        // Deletion goes by package, so every stored package is removed and the store ends up
        // empty.
        NotificationDao dao = new NotificationDao(main());
        for (NotificationUIModel model : dao.loadAll()) {
            dao.deleteByPackage(model.getPkg());
        }
    }

    private static Notification notification(String text) {
        // Title and text are the same string, so the stored title can be checked against it.
        Notification notification = new Notification.Builder(main(), "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(text).setContentText(text).build();
        // The listener reads a notification only if this extra is present.
        notification.extras.putString(HIDDEN, text);
        return notification;
    }

    /** Posts the notifications as Android does to a connected listener. */
    private static NotificationCleanListener post(String... packages) {
        NotificationCleanListener listener = Robolectric.buildService(NotificationCleanListener.class).create().get();
        ShadowNotificationListenerService shadow = Shadow.extract(listener);
        for (int i = 0; i < packages.length; i++) {
            // Each package gets id i and text "Message i", e.g. the first is "Message 0".
            shadow.addActiveNotification(packages[i], i, notification("Message " + i));
        }
        // Passing every active notification to onNotificationPosted matches what the system does
        // once a listener is connected.
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            listener.onNotificationPosted(sbn);
        }
        return listener;
    }

    /** Waits for the screen's loading thread to hand its result to the main thread. */
    private static void waitFor(BooleanSupplier loaded) throws InterruptedException {
        // Polls for up to 200 × 10 ms, about two seconds, then leaves the caller's asserts to
        // fail.
        for (int i = 0; i < 200 && !loaded.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void listenerStoresAndCancelsThePostedNotifications() {
        NotificationCleanListener listener = post("com.example.chat");
        List<NotificationUIModel> stored = new NotificationDao(main()).loadAll();
        assertEquals(1, stored.size());
        assertEquals("com.example.chat", stored.get(0).getPkg());
        // The stored title comes from the extra, here "Message 0".
        assertEquals("Message 0", stored.get(0).getTitle());
        // The listener cancelled the notification after storing it, so none are active.
        assertEquals(0, listener.getActiveNotifications().length);

        // a notification without the extra the listener reads by its hidden name stays where it is
        Notification plain = new Notification.Builder(main(), "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle("Mail").setContentText("New mail").build();
        ((ShadowNotificationListenerService) Shadow.extract(listener)).addActiveNotification("com.example.mail", 9, plain);
        // Index 0 is now the mail notification, because the chat one was cancelled.
        listener.onNotificationPosted(listener.getActiveNotifications()[0]);
        // Without the extra, nothing new is stored and the notification stays active.
        assertEquals(1, new NotificationDao(main()).loadAll().size());
        assertEquals(1, listener.getActiveNotifications().length);
    }

    @Test
    public void listAsksForAccessThenReloadsWhenTheListenerConnects() throws Exception {
        NotificationActivity list = start(NotificationActivity.class, null);
        // With no notification access, the screen shows only the access prompt.
        assertEquals(View.VISIBLE, list.mNoPermissionLayout.getVisibility());

        // access given in the system settings; the request (for storage, which is given here) then refreshes the screen
        grantNotificationAccess();
        list.findViewById(R.id.btn_request_permission).performClick();
        // After the request the screen reloads and, with nothing stored, shows the empty layout.
        waitFor(() -> list.mNoDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.mNoPermissionLayout.getVisibility());
        assertEquals(View.VISIBLE, list.mNoDataLayout.getVisibility());

        NotificationCleanListener listener = Robolectric.buildService(NotificationCleanListener.class).create().get();
        ((ShadowNotificationListenerService) Shadow.extract(listener)).addActiveNotification("com.example.chat", 1, notification("Hi"));
        // Connecting the listener stores the active notification and makes the open list reload.
        listener.onListenerConnected();
        waitFor(() -> list.notificationAdapter.notifications != null);
        // The reloaded list shows the one stored notification.
        assertEquals(1, list.notificationAdapter.getItemCount());

        // A recent finish time makes launch go straight to the result page.
        PrefsHelper.putPref(main(), HIDDEN, System.currentTimeMillis());
        NotificationActivity.launch(main());
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void listShowsTheStoredNotificationsAndClearAllCleansThemThroughTheAnimation() throws Exception {
        grantNotificationAccess();
        // Two packages each post one notification, so two rows and a count of "2" are expected.
        post("com.example.chat", "com.example.mail");
        NotificationActivity.launch(main());
        NotificationActivity list = start(NotificationActivity.class, nextStarted());
        waitFor(() -> list.notificationAdapter.notifications != null);
        // Layout is needed before the rows exist.
        measure(list);
        assertEquals(View.GONE, list.mNoPermissionLayout.getVisibility());
        assertEquals(2, list.notificationAdapter.getItemCount());
        assertEquals("2", list.countText.getText().toString());

        list.findViewById(R.id.layout_clear).performClick();
        // Clear-all finishes the list and opens the animation page.
        assertTrue(list.isFinishing());
        Intent next = nextStarted();
        assertEquals(NotificationAnimationActivity.class.getName(), next.getComponent().getClassName());
        NotificationAnimationActivity animation = start(NotificationAnimationActivity.class, next);
        // The store is already empty once the animation page has been created.
        assertTrue(new NotificationDao(main()).loadAll().isEmpty());
        animation.onBackPressed();
        // Back is ignored while the animation runs.
        assertTrue(!animation.isFinishing());

        // Six seconds of looper time finish the animation, which opens the result page and closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(animation.isFinishing());
    }

    @Test
    public void whitelistedAppsKeepTheirNotifications() throws Exception {
        install("com.example.chat");
        install("com.example.kept");
        NotificationSettingActivity settings = start(NotificationSettingActivity.class, null);
        waitFor(() -> settings.lRecyclerView.getAdapter() != null);
        measure(settings);
        // Row 1 of the outer list holds the nested group of apps whose notifications are cleaned.
        RecyclerView cleaned = settings.lRecyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.file_group_list);
        assertEquals(2, cleaned.getAdapter().getItemCount());
        // a group row bound again keeps one divider
        settings.lRecyclerView.getAdapter().notifyDataSetChanged();
        measure(settings);
        assertEquals(1, cleaned.getItemDecorationCount());
        // Clicking the second app in the group marks com.example.kept as kept.
        cleaned.getLayoutManager().findViewByPosition(1).performClick();
        assertTrue(PackageHelper.isPackageSelected(main(), "com.example.kept"));

        NotificationCleanListener listener = post("com.example.chat", "com.example.kept");
        // Only the chat notification is stored and cancelled; the kept app's notification stays
        // active.
        assertEquals(1, new NotificationDao(main()).loadAll().size());
        assertEquals("com.example.kept", listener.getActiveNotifications()[0].getPackageName());
    }
}
