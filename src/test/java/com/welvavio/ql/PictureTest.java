/*
 * Drives the picture-cleaning screens under Robolectric over a real PNG written to emulated
 * external storage, and checks where each screen ends. Two tests start a screen through
 * assertStopsWith from the base class. That helper expects a given exception during setup, then
 * takes the activity and its fragments off the bus. The preview tests launch ViewPreviewActivity
 * with a path and a type, then inspect its image or its failure. Each test first writes its own
 * picture with the picture helper, because the scans and the preview read files from storage.
 */
package com.welvavio.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.PictureCleanActivity;
import com.welvavio.ql.ui.activity.PictureScanningActivity;
import com.welvavio.ql.ui.activity.ViewPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.clean.scan.CacheSizeCalculator;
import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class PictureTest extends StoppedScreenTest {
    /** The type the picture list hands to the preview, and every hidden folder and category of these screens. */
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void pictureScanStopsAtItsHiddenSizeText() throws Exception {
        picture("DCIM/a.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // With MANAGE_EXTERNAL_STORAGE granted beforehand, the launch from CompleteActivity goes
        // to the scanning screen, and the next assertion checks this through the intent popped by
        // nextStarted.
        PictureScanningActivity.startWithPermissions(start(CompleteActivity.class, null));

        Intent scan = nextStarted();
        assertEquals(PictureScanningActivity.class.getName(), scan.getComponent().getClassName());
        // the size text is hidden, and marking its characters 4 to 6 fails before the scan starts
        assertStopsWith(IndexOutOfBoundsException.class, scan);
    }

    @Test
    public void resultWalksTheReleasedFoldersAgainAndStopsAtTheHiddenCategory() throws Exception {
        picture("DCIM/a.png");
        CacheSizeCalculator.getInstance().reset(); // as the closed scan leaves it
        PictureCleanActivity.start(main());

        // The cast is possible because assertStopsWith returns the activity even after setup
        // threw, so its tabs and lists can still be read.
        PictureCleanActivity result = (PictureCleanActivity) assertStopsWith(IllegalArgumentException.class, nextStarted());

        // the four folders are hidden paths: both tabs are there and empty, and their pages know no hidden category
        assertEquals(2, result.tabLayout.getTabCount());
        assertTrue(result.firstTabFiles.isEmpty() && result.secondTabFiles.isEmpty());
    }

    @Test
    public void previewShowsTheErrorPictureForThePathReadUnderTheTypesName() throws Exception {
        File photo = picture("DCIM/a.png");
        ViewPreviewActivity.launch(main(), photo.getAbsolutePath(), HIDDEN);

        ViewPreviewActivity preview = start(ViewPreviewActivity.class, nextStarted());
        // Polls up to 100 times, 20 ms apart, which is about two seconds, because the image loads
        // off the main thread. A null drawable or a ColorDrawable placeholder means loading has
        // not finished, and idle() runs the main-thread work queued between sleeps.
        for (int i = 0; i < 100 && (preview.image.getDrawable() == null || preview.image.getDrawable() instanceof ColorDrawable); i++) {
            Thread.sleep(20);
            idle();
        }

        assertEquals(View.VISIBLE, preview.image.getVisibility());
        assertEquals(View.GONE, preview.videoView.getVisibility());
        // path and type share one hidden extra name, so the path read back is the type and no picture loads
        Drawable error = ContextCompat.getDrawable(preview, R.drawable.image_load_error);
        // Constant states are compared rather than drawables, because getDrawable returns a new
        // instance on each call while the resource's shared state is the same.
        assertSame(error.getConstantState(), preview.image.getDrawable().getConstantState());
    }

    @Test
    public void previewRefusesAnUnknownType() throws Exception {
        // Any type other than HIDDEN is unknown here; the screen must throw
        // IllegalArgumentException while starting.
        ViewPreviewActivity.launch(main(), picture("DCIM/a.png").getAbsolutePath(), "video");

        assertStopsWith(IllegalArgumentException.class, nextStarted());
    }

    /**
     * Creates any missing parent folders, then writes a 64×64 solid red PNG; quality 100 has no
     * effect on lossless PNG output.
     */
    private static File picture(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
