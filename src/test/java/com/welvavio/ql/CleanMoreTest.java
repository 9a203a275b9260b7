/*
 * Drives the clean-more screen and the residue clean screen. Entries are clicked through their row
 * buttons and the started intent is checked, and scores are read from the title. The residue tests
 * put app data folders on external storage and check which ones are deleted. Setup state is faked
 * through granted permissions, stored prefs and AppAuthUtils before a screen is built.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welvavio.ql.model.ResiduCleanModel;
import com.welvavio.ql.model.security.SecurityEntryItemUiModel.SecurityEntryItemType;
import com.welvavio.ql.ui.activity.CPUCoolActivity;
import com.welvavio.ql.ui.activity.CleanMoreActivity;
import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.MainActivity;
import com.welvavio.ql.ui.activity.MemoryCleanActivity;
import com.welvavio.ql.ui.activity.ResidueCleanActivity;
import com.welvavio.ql.ui.activity.RubbishActivity;
import com.welvavio.ql.ui.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.cleaner.core.util.storage.auth.AppAuthUtils;
import app.cleaner.junk.SizeFormatter;
import app.files.PrefsHelper;
import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class CleanMoreTest extends AppTest {
    /** The permission the home tab asks by and the key the cleaning screens store their finish time under. */
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void allCleanHomeOpensCleanMoreAndAnEntryOpensItsTool() {
        // The same three steps HomeJunkTest uses to reach the all-clean header, whose action
        // button leads here to the clean-more screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HIDDEN);
        PrefsHelper.putPref(main(), HIDDEN, System.currentTimeMillis());
        AppAuthUtils.markCooled(main());
        MainActivity activity = start(MainActivity.class, null);
        idle();
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().getFragments().get(0);

        assertEquals(View.VISIBLE, home.actionButton.getVisibility());
        home.actionButton.performClick();
        // The click only records an intent, which is then used to build the screen it names.
        CleanMoreActivity more = start(CleanMoreActivity.class, nextStarted());
        assertEquals(8, more.getAdapter().getItemCount());
        // the four entries with nothing left to do count 20 each
        assertEquals("80", more.getTxtTitle().getText().toString());

        clickEntry(more, SecurityEntryItemType.RUBBISH_CLEAN);
        assertEquals(RubbishActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void entriesTakenUpCountAsDoneOnReturn() {
        // Built directly rather than through screen, so this test takes it down itself at the end.
        ActivityController<CleanMoreActivity> controller = Robolectric.buildActivity(CleanMoreActivity.class).setup();
        CleanMoreActivity more = controller.get();
        // With nothing set up, three entries count as done: 3 × 20 = 60.
        assertEquals("60", more.getTxtTitle().getText().toString());

        clickEntry(more, SecurityEntryItemType.CPU_COOL);
        assertEquals(CPUCoolActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickEntry(more, SecurityEntryItemType.PHONE_SPEED);
        assertEquals(MemoryCleanActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Pausing and resuming makes the screen count again; the two entries taken up add 20 each,
        // so 60 + 20 + 20 = 100.
        controller.pause().resume();
        assertEquals("100", more.getTxtTitle().getText().toString());

        // memory is cleaned every other time: the done entry goes to the result page
        clickEntry(more, SecurityEntryItemType.PHONE_SPEED);
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void residueCleanDeletesTheChosenFoldersOfRemovedApps() throws Exception {
        // Two getParentFile calls climb from the file to its package folder under Android/data,
        // the folder a residue row stands for.
        File gone = file("Android/data/com.example.gone/cache/a.tmp", 2048).getParentFile().getParentFile();
        File other = file("Android/data/com.example.other/files/b.dat", 1024).getParentFile().getParentFile();
        File installed = file("Android/data/com.example.kept/files/c.dat", 1024).getParentFile().getParentFile();
        // Only com.example.kept is installed, so its folder is not residue and the list shows two
        // rows.
        install("com.example.kept");

        ResidueCleanActivity residue = openResidueClean();
        // Moves the main-looper clock two seconds ahead, so the scan result is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        measure(residue);

        List<ResiduCleanModel> rows = residue.adapter.getItems();
        assertEquals(2, rows.size());
        int otherRow = titleRow(rows, "com.example.other");
        // With two rows, the other row is at 1 - otherRow: if com.example.other is row 0, the
        // removed app's row is 1, showing its 2048 bytes.
        assertEquals(SizeFormatter.formatSize(2048), rows.get(1 - otherRow).getContent());
        // A tap on the row clears its check, so only com.example.gone stays chosen for the clean.
        residue.residueList.getLayoutManager().findViewByPosition(otherRow).performClick();
        assertFalse(rows.get(otherRow).getChecked());

        residue.cleanButton.performClick();
        assertFalse(gone.exists());
        assertTrue(other.exists());
        assertTrue(installed.exists());
        assertEquals(CompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void residueChoiceWaitsForTheScanAndCleanNeedsAChoice() throws Exception {
        file("Android/data/com.example.gone/a.tmp", 100);
        ResidueCleanActivity residue = openResidueClean();
        // Toggled before the scan is done: the row takes the check, but the clean button stays off
        // until the scan ends.
        residue.toggleItem(0);
        assertTrue(residue.adapter.getItems().get(0).getChecked());
        assertFalse(residue.cleanButton.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(residue.cleanButton.isEnabled());
        // Unchecking the only row leaves nothing chosen, which turns the button off again.
        residue.toggleItem(0);
        assertFalse(residue.cleanButton.isEnabled());
    }

    /** The result page's next-step button, on the page the residue result would point it at (its page names are hidden). */
    private ResidueCleanActivity openResidueClean() {
        CompleteActivity complete = start(CompleteActivity.class, new Intent(main(), CompleteActivity.class));
        // Set directly on the result page, so its button opens the residue screen by its simple
        // class name.
        complete.targetPage = ResidueCleanActivity.class.getSimpleName();
        complete.contentBtn();
        return start(ResidueCleanActivity.class, nextStarted());
    }

    private static void clickEntry(CleanMoreActivity more, SecurityEntryItemType type) {
        for (int i = 0; i < more.getAdapter().getItemCount(); i++) {
            if (more.getAdapter().getItem(i).getSecurityEntryItemType() == type) {
                // Scroll first, then lay out, so the row at i has a view before findViewByPosition
                // is asked for it.
                more.getRecyclerView().scrollToPosition(i);
                measure(more);
                more.getRecyclerView().getLayoutManager().findViewByPosition(i).findViewById(R.id.entry_action).performClick();
                return;
            }
        }
        throw new AssertionError(type + " not listed");
    }

    private static int titleRow(List<ResiduCleanModel> rows, String title) {
        // Returns the first row whose title equals the given text; calling equals on the given
        // title also copes with a null row title.
        for (int i = 0; i < rows.size(); i++) {
            if (title.equals(rows.get(i).getTitle())) {
                return i;
            }
        }
        throw new AssertionError(title + " not listed");
    }
}
