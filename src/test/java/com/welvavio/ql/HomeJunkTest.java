/*
 * Checks the home tab's junk header, its memory shortcut, the junk list screen and the cleaning
 * animation chain, against files written to external storage and the static junk list the home tab
 * fills. Scans and deletes run on TaskRunner, so each test waits for its tasks before reading
 * results. The animation screens are moved on by advancing the main looper's clock.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.model.RubbishFileModel;
import com.welvavio.ql.model.RubbishUiModel;
import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.FinishAnimationActivity;
import com.welvavio.ql.ui.activity.MainActivity;
import com.welvavio.ql.ui.activity.MemoryCleanActivity;
import com.welvavio.ql.ui.activity.RubbishActivity;
import com.welvavio.ql.ui.activity.RubbishAnimationActivity;
import com.welvavio.ql.ui.fragment.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.cleaner.core.util.storage.auth.AppAuthUtils;
import app.cleaner.junk.SizeFormatter;
import app.files.PrefsHelper;
import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class HomeJunkTest extends AppTest {
    /** The storage permission the home tab asks for, under the name it asks by. */
    private static final String STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The key the cleaning screens store their finish time under. */
    private static final String FINISH_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Before
    public void setUp() {
        // Makes the storage root exist for the scans, also in tests that write no file.
        Environment.getExternalStorageDirectory().mkdirs();
        // The list is static and outlives each test, so it is emptied here, or one test's groups
        // would be counted in the next.
        MainFragment.rubbishList.clear();
    }

    @Test
    public void homeHeaderShowsTheScannedJunkSize() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        file("a.log", 6144);
        file("b.tmp", 6144);
        file("empty.txt", 0);
        // old.bin is dated 60 days back, which makes it junk by age.
        old(file("old.bin", 1024));
        // directories below the storage root are passed over (every name starts with the hidden prefix)
        file("cache/c.tmp", 4096);

        MainActivity main = start(MainActivity.class, null);
        MainFragment home = homeOf(main);
        waitForTasks();

        // 6144 + 6144 + 1024 + 0 = 13312 from a.log, b.tmp, old.bin and empty.txt; the 4096 bytes
        // of cache/c.tmp are not counted.
        String expected = SizeFormatter.formatSize(13312);
        // The header shows number and unit in two views, so they are joined before comparing with
        // the formatted size.
        assertEquals(expected, home.valueText.getText().toString() + home.unitText.getText());
        assertEquals(4, MainFragment.rubbishList.size());
        // a file untouched for two months is junk, beside the empty one
        assertEquals(2, MainFragment.rubbishList.get(1).getList().size());
        assertEquals(View.VISIBLE, home.actionButton.getVisibility());
    }

    @Test
    public void homeHeaderAsksForStorageWithoutThePermission() throws Exception {
        file("a.log", 6144);

        MainFragment home = homeOf(start(MainActivity.class, null));

        // Without the permission the header title shows the permission text instead of a size, and
        // no scan fills the list.
        assertEquals(main().getString(R.string.system_launch_failed_permission_cant_use), home.titleText.getText().toString());
        assertEquals(View.GONE, home.valueText.getVisibility());
        assertTrue(MainFragment.rubbishList.isEmpty());
    }

    @Test
    public void homeHeaderFollowsTheFinishedJobs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // A finish time of now records a cleaning job that has just ended; with the permission
        // granted, the header lands in state 3.
        PrefsHelper.putPref(main(), FINISH_TIME, System.currentTimeMillis());
        MainActivity activity = start(MainActivity.class, null);
        MainFragment home = homeOf(activity);
        assertEquals(3, home.headerState);
        assertEquals(View.VISIBLE, home.actionButton.getVisibility());

        AppAuthUtils.markCooled(main());
        // refreshState reads the cooled mark again; state 4 is the all-clean header, and its
        // button stays shown.
        home.refreshState();
        assertEquals(4, home.headerState);
        assertEquals(main().getString(R.string.first_alert_all_clean), home.titleText.getText().toString());
        assertEquals(View.VISIBLE, home.actionButton.getVisibility());
    }

    @Test
    public void homeMemoryTileCleansEveryOtherTime() {
        MainFragment home = homeOf(start(MainActivity.class, null));
        // Row 1 of the home list holds the shortcut tiles.
        View shortcuts = home.mRecyclerView.getLayoutManager().findViewByPosition(1);

        shortcuts.findViewById(R.id.shortcut_memory_clean).performClick();
        assertEquals(MemoryCleanActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The second tap on the same tile goes to the result page instead of cleaning again.
        shortcuts.findViewById(R.id.shortcut_memory_clean).performClick();
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void junkGroupToggleSelectsAllOrNone() throws Exception {
        file("a.log", 6144);
        file("b.tmp", 6144);
        RubbishActivity rubbish = start(RubbishActivity.class, null);
        waitForTasks();
        // Group 2 holds a.log and b.tmp, both chosen once the scan is done.
        RubbishUiModel cache = rubbish.adapter.getItems().get(2);
        View toggle = rubbish.mRecyclerView.getLayoutManager().findViewByPosition(2).findViewById(R.id.toggleRow);

        toggle.performClick();
        idle();
        // After the first tap the group reads type 3 with no file chosen, so the clean button
        // turns off.
        assertEquals(3, cache.getType());
        assertFalse(cache.getList().get(0).isStatus() || cache.getList().get(1).isStatus());
        assertFalse(rubbish.mClearButton.isEnabled());

        toggle.performClick();
        idle();
        // A second tap chooses both files again; type 1 stands for a fully chosen group.
        assertEquals(1, cache.getType());
        assertTrue(cache.getList().get(0).isStatus() && cache.getList().get(1).isStatus());
        assertTrue(rubbish.mClearButton.isEnabled());
    }

    @Test
    public void junkListCleansTheSelectedFiles() throws Exception {
        File kept = file("b.tmp", 6144);
        File log = file("a.log", 6144);
        File empty = file("empty.txt", 0);
        File old = old(file("old.bin", 1024));

        RubbishActivity rubbish = start(RubbishActivity.class, null);
        waitForTasks();

        List<RubbishUiModel> groups = rubbish.adapter.getItems();
        assertEquals(4, groups.size());
        // Group 1 holds empty.txt and old.bin; group 2 holds the two 6144-byte files, 12288 bytes
        // in all.
        assertEquals(2, groups.get(1).getList().size());
        assertEquals(2, groups.get(2).getList().size());
        assertEquals(12288, groups.get(2).getMb());

        // open the third group and take b.tmp off the selection
        View group = rubbish.mRecyclerView.getLayoutManager().findViewByPosition(2);
        // The header tap expands the group so its nested file list gets rows; measure then lays
        // them out.
        group.findViewById(R.id.header).performClick();
        RecyclerView files = group.findViewById(R.id.fileList);
        measure(rubbish);
        int keptRow = indexOf(groups.get(2).getList(), kept);
        // Tapping b.tmp's row takes it off the selection; idle lets the change reach the group
        // model.
        files.getLayoutManager().findViewByPosition(keptRow).performClick();
        idle();
        assertFalse(groups.get(2).getList().get(keptRow).isStatus());

        rubbish.mClearButton.performClick();
        // The deletes run on TaskRunner, so the test waits before checking the files.
        waitForTasks();

        assertTrue(kept.exists());
        assertFalse(log.exists());
        assertFalse(empty.exists());
        assertFalse(old.exists());
        assertEquals(RubbishAnimationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cleaningAnimationEndsOnTheResultPage() throws Exception {
        RubbishAnimationActivity animation = start(RubbishAnimationActivity.class, null);
        // Six seconds of main-looper time let the animation screen finish and start the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(animation.isFinishing());

        Intent finishIntent = nextStarted();
        assertEquals(FinishAnimationActivity.class.getName(), finishIntent.getComponent().getClassName());
        FinishAnimationActivity finish = start(FinishAnimationActivity.class, finishIntent);
        LottieAnimationView lottie = finish.cleanAnimation;
        // Lottie loads the composition off the main looper, so the test sleeps and idles in turns,
        // up to 100 × 20 ms = 2 s, until it arrives.
        for (int i = 0; i < 100 && lottie.getComposition() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(lottie.getComposition());
        // Three more seconds let the finish animation end and open the result page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent completeIntent = nextStarted();
        assertEquals(CompleteActivity.class.getName(), completeIntent.getComponent().getClassName());
        assertTrue(finish.isFinishing());
        CompleteActivity complete = start(CompleteActivity.class, completeIntent);
        assertEquals(complete.getString(R.string.clean_complete_title), complete.parentTitle.getText().toString());
    }

    private static File old(File file) {
        // Dates the file 60 days back, beyond the two-month age the scan treats as junk.
        file.setLastModified(System.currentTimeMillis() - Duration.ofDays(60).toMillis());
        return file;
    }

    private MainFragment homeOf(MainActivity main) {
        // Idling first lets the fragment transaction commit, so the fragment manager lists the
        // home fragment at index 0.
        idle();
        return (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static int indexOf(List<RubbishFileModel> list, File file) {
        for (int i = 0; i < list.size(); i++) {
            // Rows are matched by absolute path, the form the scan stores in each row.
            if (file.getAbsolutePath().equals(list.get(i).getPath())) {
                return i;
            }
        }
        throw new AssertionError(file + " not in the list");
    }
}
