/*
 * Tests three short-video cache cleaners. Each one scans external storage into three rows and
 * shows a total split into a number and a unit. Clear hands off to a cleaning animation screen,
 * which deletes what was listed and, after a fixed number of looper seconds, opens
 * FinishAnimationActivity. Each scan test lays out an empty cache folder beside a video file, so
 * it can check that the folder is listed and deleted while the video survives. Other tests cover
 * the finish screen's saved size and share, the redirect to CompleteActivity after a recent clean,
 * empty storage, and back during cleaning.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvavio.ql.model.TikTokUIModel;
import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.FinishAnimationActivity;
import com.welvavio.ql.ui.activity.KSActivity;
import com.welvavio.ql.ui.activity.KsAnimationActivity;
import com.welvavio.ql.ui.activity.TikTokActivity;
import com.welvavio.ql.ui.activity.TikTokAnimationActivity;
import com.welvavio.ql.ui.activity.TikTokFinishActivity;
import com.welvavio.ql.ui.activity.WaterMelonAnimationActivity;
import com.welvavio.ql.ui.activity.WaterMelonVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.cleaner.junk.SizeFormatter;
import app.files.PrefsHelper;
import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest extends AppTest {
    /** The hidden value every empty-array decode gives: scan root suffix, size separator, pref and extra keys. */
    private static final String V = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void tiktokListsCleansAndFinishes() throws Exception {
        // the category patterns are hidden, so only empty directories are listed (in the first row)
        File[] files = cacheAndVideo("douyin");
        TikTokActivity.start(main());
        // scan starts the screen and waits for its background tasks, so the rows are filled before
        // they are read.
        TikTokActivity tiktok = scan(TikTokActivity.class, nextStarted());

        assertScanned(tiktok.adapter.items, tiktok.sizes, tiktok.mTotalSize, tiktok.mTotalUnit, tiktok.mClearButton, files[0],
                R.string.tiktok_category_cache, R.string.tiktok_category_feed, R.string.tiktok_category_tiktok);
        // TikTok's cleaning screen needs 6 looper seconds before it opens the finish screen; the
        // watermelon screen below needs 4.
        cleanAndFinish(tiktok, tiktok.mClearButton, TikTokAnimationActivity.class, files, 6);
    }

    @Test
    public void ksListsCleansAndFinishes() throws Exception {
        File[] files = cacheAndVideo("kwai");
        KSActivity ks = scan(KSActivity.class, null);

        assertScanned(ks.adapter.items, ks.sizes, ks.mTotalSize, ks.mTotalUnit, ks.mClearButton, files[0],
                R.string.ks_cache, R.string.ks_uninstalled_residual_file, R.string.ks_empty_folder);
        cleanAndFinish(ks, ks.mClearButton, KsAnimationActivity.class, files, 6);
    }

    @Test
    public void watermelonListsCleansAndFinishes() throws Exception {
        File[] files = cacheAndVideo("xigua");
        WaterMelonVideoActivity.launch(main());
        WaterMelonVideoActivity melon = scan(WaterMelonVideoActivity.class, nextStarted());

        assertScanned(melon.adapter.items, melon.sizes, melon.mTotalSize, melon.mTotalUnit, melon.mClearButton, files[0],
                R.string.garbage, R.string.retaining_film, R.string.cache);
        // The sum of the three row sizes is compared with the long extra the cleaning screen was
        // given.
        long total = melon.sizes[0] + melon.sizes[1] + melon.sizes[2];
        Activity animation = cleanAndFinish(melon, melon.mClearButton, WaterMelonAnimationActivity.class, files, 4);
        assertEquals(total, animation.getIntent().getLongExtra(V, 0));
    }

    @Test
    public void tiktokFinishShowsTheSavedSizeAndShares() {
        PrefsHelper.putPref(main(), V, 5000L);

        TikTokFinishActivity finish = start(TikTokFinishActivity.class, null);
        // The finish screen reads the stored 5000 back, formats it and replaces the separator with
        // a space.
        assertEquals(SizeFormatter.formatSize(5000L).replace(V, " "), finish.bigTitle.getText().toString());
        assertEquals(main().getString(R.string.game_boost), finish.smallTitle.getText().toString());

        finish.shareButton.performClick();
        idle();
        // Share opens a chooser.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    @Test
    public void recentCleanSendsTheEntriesToTheResultPage() {
        // the video screen stores the clean time under the same hidden key the result screens use
        PrefsHelper.putPref(main(), V, System.currentTimeMillis());

        // After a recent clean, both entry points go straight to CompleteActivity instead of
        // scanning.
        TikTokActivity.start(main());
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
        WaterMelonVideoActivity.launch(main());
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyStorageStillGivesEveryRowASize() {
        // Storage must start empty, so nothing found by the scan comes from files.
        assertEquals(0, Environment.getExternalStorageDirectory().list().length);

        TikTokActivity tiktok = start(TikTokActivity.class, null);

        for (int i = 0; i < 3; i++) {
            // Even with nothing found, every row has status 1 and a size from 0 up to, but not
            // including, 50000.
            assertEquals(1, tiktok.adapter.items.get(i).getStatus());
            assertTrue(tiktok.sizes[i] >= 0 && tiktok.sizes[i] < 50000);
        }
        assertEquals(View.VISIBLE, tiktok.mClearButton.getVisibility());
    }

    @Test
    public void backWhileCleaningAsksInsteadOfLeaving() {
        TikTokAnimationActivity animation = start(TikTokAnimationActivity.class, null);

        // Back during cleaning shows a dialog instead of finishing.
        animation.onBackPressed();
        idle();

        assertNotNull(animation.dialogFragment);
        assertFalse(animation.isFinishing());
    }

    /** An empty directory (listed by the scans) and a video file beside it (not listed). */
    private static File[] cacheAndVideo(String app) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), app + "/cache");
        // mkdirs returning true proves the folder was new, so the first row can only come from
        // this test's folder.
        assertTrue(dir.mkdirs());
        return new File[]{dir, file(app + "/video.mp4", 2048)};
    }

    private <T extends Activity> T scan(Class<T> type, Intent intent) {
        T activity = start(type, intent);
        waitForTasks();
        return activity;
    }

    /** Three rows with their sizes; the total is split by the hidden separator into its number and its unit. */
    private static void assertScanned(List<TikTokUIModel> rows, long[] sizes, TextView size, TextView unit, Button clear, File found, int... titles) {
        assertEquals(3, rows.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(main().getString(titles[i]), rows.get(i).getText());
            assertEquals(1, rows.get(i).getStatus());
        }
        // The first row's size is the found folder's length, formatted, with the separator
        // replaced by a space.
        assertEquals(SizeFormatter.formatSize(found.length()).replace(V, " "), rows.get(0).getMb());
        // Splitting on the separator must yield both a number and a unit, or parts[1] throws.
        String[] parts = SizeFormatter.formatSize(sizes[0] + sizes[1] + sizes[2]).split(V);
        assertEquals(parts[0], size.getText().toString());
        assertEquals(parts[1], unit.getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());
    }

    /** Clear goes on to the cleaning screen, which deletes what was listed and ends on the finish screen. */
    private Activity cleanAndFinish(Activity scan, Button clear, Class<? extends Activity> cleaning, File[] files, int seconds) {
        clear.performClick();
        Intent next = nextStarted();
        assertEquals(cleaning.getName(), next.getComponent().getClassName());
        // Clear also finishes the scan screen.
        assertTrue(scan.isFinishing());

        Activity animation = start(cleaning, next);
        waitForTasks();
        // The listed folder is deleted, while the unlisted video is kept.
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());

        // Idling the given seconds lets the cleaning screen's timer open the finish screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertEquals(FinishAnimationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(animation.isFinishing());
        return animation;
    }
}
