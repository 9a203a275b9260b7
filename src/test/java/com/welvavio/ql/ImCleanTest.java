/*
 * Exercises the QQ and WeChat scan screens and the all-files access step in front of them. Each
 * scan is asked for the way the app does it, by requestPermissionAndScan from a result page, and
 * the started intents are then taken back and built as screens. All-files access is granted
 * through the shadow application, or refused through AppOpsManager, before that call.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.welvavio.ql.model.DeepCleanUiModel;
import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.im.IMCleanActivity;
import com.welvavio.ql.ui.activity.im.QQCleanActivity;
import com.welvavio.ql.ui.activity.im.QQScanActivity;
import com.welvavio.ql.ui.activity.im.WXScanActivity;
import com.welvavio.ql.ui.activity.permission.CustomizePermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.cleaner.junk.SizeFormatter;
import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ImCleanTest extends StoppedScreenTest {
    /** What every hidden name, path and category of these screens reads as. */
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void qqScanShowsTheStorageFilesAndCleanDeletesThem() throws Exception {
        File photo = file("tencent/a.jpg", 6144);
        File log = file("b.log", 6144);
        File empty = file("empty.txt", 0);

        QQScanActivity scan = qqScanned();

        // the root set is every non-empty file under storage (its path and suffixes are hidden); the five
        // category folders are hidden paths, so their rows are empty and the list's title is hidden
        assertEquals(SizeFormatter.formatSize(12288), scan.totalSize.getText().toString() + scan.totalUnit.getText());
        assertEquals(5, scan.deepCleanModels.size());
        for (DeepCleanUiModel row : scan.deepCleanModels) {
            assertEquals(0L, (long) row.getSize());
        }
        assertEquals(View.GONE, scan.deepCleanTitle.getVisibility());
        assertEquals(View.VISIBLE, scan.btnClear.getVisibility());

        scan.btnClear.performClick();
        // Deletes run on TaskRunner; waiting also delivers their update to the main thread.
        waitForTasks();

        assertFalse(photo.exists() || log.exists());
        // The empty file is not in the root set, so the clean leaves it in place.
        assertTrue(empty.exists());
        assertEquals(View.GONE, scan.btnClear.getVisibility());
        // the 0 bytes left format to the hidden text, and showing them stops at its second part
        assertEquals("", scan.totalSize.getText().toString());
    }

    @Test
    public void scanRowOpensItsCategoryPageWhichStopsAtTheHiddenCategory() throws Exception {
        file("tencent/a.jpg", 12288); // the total is shown split into its characters: it needs two
        QQScanActivity scan = qqScanned();

        // The action button in row 1 opens that row's category page.
        scan.deepCleanList.getLayoutManager().findViewByPosition(1).findViewById(R.id.im_item_action).performClick();
        idle();

        Intent page = nextStarted();
        assertEquals(QQCleanActivity.class.getName(), page.getComponent().getClassName());
        // The category travels as a string extra under IMCleanActivity.extraKey and equals the
        // same decoded text HIDDEN holds.
        assertEquals(HIDDEN, page.getStringExtra(IMCleanActivity.extraKey));
        // the page's category switch knows no category named by the hidden text
        assertStopsWith(IllegalArgumentException.class, page);
    }

    @Test
    public void wechatScanStopsAtItsFirstEmptyCategory() throws Exception {
        file("tencent/a.jpg", 6144);
        // The same grant as in qqScanned, so the WeChat path skips the settings step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // A result page serves as the context requestPermissionAndScan starts from.
        WXScanActivity.requestPermissionAndScan(start(CompleteActivity.class, null));

        Intent scan = nextStarted();
        assertEquals(WXScanActivity.class.getName(), scan.getComponent().getClassName());
        // all its folders are hidden paths: nothing is found, and the 0-byte total cannot be split in two
        assertStopsWith(ArrayIndexOutOfBoundsException.class, scan);
    }

    @Test
    public void scanWaitsForAllFilesAccess() {
        AppOpsManager appOps = main().getSystemService(AppOpsManager.class);
        // MODE_ERRORED for this app's uid and package marks all-files access as refused.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), main().getPackageName(), AppOpsManager.MODE_ERRORED);
        QQScanActivity.requestPermissionAndScan(start(CompleteActivity.class, null));

        // the all-files settings screen with the guide over it, and no scan yet
        assertEquals(CustomizePermissionActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Each nextStarted call removes one intent: the guide, then the settings screen, and the
        // final null shows the scan never started.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());
        assertNull(nextStarted());
    }

    /**
     * Grants all-files access, asks for the scan as the app does, builds the QQ scan screen from
     * the intent that was started, then waits for its background scan.
     */
    private QQScanActivity qqScanned() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        QQScanActivity.requestPermissionAndScan(start(CompleteActivity.class, null));
        Intent scan = nextStarted();
        // Checked before building, so a guide or settings intent fails here rather than when the
        // screen starts.
        assertEquals(QQScanActivity.class.getName(), scan.getComponent().getClassName());
        QQScanActivity activity = start(QQScanActivity.class, scan);
        waitForTasks();
        return activity;
    }
}
