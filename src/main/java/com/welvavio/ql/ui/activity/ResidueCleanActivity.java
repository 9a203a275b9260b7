/*
 * Scans the folders under Android/data on external storage and keeps those whose name is not an
 * installed package. It then shows their file names one by one before listing each folder with its
 * size. Rows and residueFolders share positions, so once the result is shown, row i stands for
 * folder i. Checked rows drive the clean button, and cleaning deletes the chosen folders and
 * passes on how many files were removed.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.ResiduCleanModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.residual.ResidualCleaner;
import app.cleaner.junk.SizeFormatter;
import app.ui.adapter.ResiduCleanAdapter;
import app.ui.base.BaseActivity;

/**
 * Residue clean screen: looks through the app folders on external storage for those of apps that are no longer
 * installed, lists them with their sizes, and deletes the ones the user keeps chosen.
 */
public class ResidueCleanActivity extends BaseActivity {
    /** How long each file name found stays on screen while scanning. */
    private static final long SCAN_STEP = 100L;
    /**
     * Sets a floor on the scan display: 4 names would take 400 ms, but the result still waits 1500
     * ms, while 30 names take 3000 ms.
     */
    private static final long MIN_SCAN_TIME = 1500L;

    public TextView scanFileText;
    public RecyclerView residueList;
    public TextView cleanButton;
    public final ResidualCleaner cleaner = new ResidualCleaner();
    public ResiduCleanAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from scan until showResult; toggleItem ignores taps while it is set.
     */
    public boolean scanning;
    /** The left-over folders found, in the order of the rows. */
    public final List<File> residueFolders = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResidueCleanActivity.class));
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_residue_clean;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.residue_clean_title));
        scanFileText = findViewById(R.id.residue_scan_file);
        residueList = findViewById(R.id.residue_list);
        cleanButton = findViewById(R.id.residue_clean_button);
        adapter = new ResiduCleanAdapter(cleaner.defaultCleanModels());
        adapter.setOnItemClickListener((view, position) -> toggleItem(position));
        residueList.setLayoutManager(new LinearLayoutManager(this));
        residueList.setAdapter(adapter);
        cleanButton.setOnClickListener(view -> clean());
        scan();
    }

    /** Finds the folders of apps not installed, shows each file name in them in turn, then the folders found. */
    public final void scan() {
        scanning = true;
        // Stays off until showResult, since only updateCleanButton turns it on and toggleItem is
        // blocked while scanning.
        cleanButton.setEnabled(false);
        // Cleared so a repeated scan does not list folders twice.
        residueFolders.clear();
        List<String> fileNames = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable; in that case nothing is
        // found, and showResult still runs after 1500 ms.
        File[] folders = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        if (folders != null) {
            for (File folder : folders) {
                // The folder name is looked up as a package name; a match means the app is
                // installed, and its folder is left alone.
                if (folder.isDirectory() && !isInstalled(folder.getName())) {
                    residueFolders.add(folder);
                    List<String> names = cleaner.listFileNames(folder.getAbsolutePath());
                    if (names != null) {
                        fileNames.addAll(names);
                    }
                }
            }
        }
        for (int i = 0; i < fileNames.size(); i++) {
            String fileName = fileNames.get(i);
            // Name i shows at i times 100 ms on the main thread, so three names appear at 0, 100
            // and 200 ms.
            handler.postDelayed(() -> scanFileText.setText(fileName), i * SCAN_STEP);
        }
        // The last name, posted at (n-1) times 100 ms, stays up for 100 ms before the result
        // unless the floor makes it wait longer.
        handler.postDelayed(this::showResult, Math.max(fileNames.size() * SCAN_STEP, MIN_SCAN_TIME));
    }

    public final void showResult() {
        scanning = false;
        scanFileText.setText(R.string.residue_scan_done);
        List<ResiduCleanModel> models = new ArrayList<>();
        for (File folder : residueFolders) {
            // One row per folder, in the same order, with its recursive size formatted; the short
            // constructor makes each row start checked.
            models.add(new ResiduCleanModel(folder.getName(), SizeFormatter.formatSize(sizeOf(folder)), R.mipmap.residue_storage));
        }
        adapter.updateItems(models, false);
        // Because every row starts checked, the button turns on when any folder was found and
        // stays off when none was.
        updateCleanButton();
    }

    public final void toggleItem(int position) {
        if (scanning) {
            return;
        }
        ResiduCleanModel model = adapter.getItems().get(position);
        model.setChecked(!model.getChecked());
        adapter.notifyItemChanged(position);
        updateCleanButton();
    }

    public final void updateCleanButton() {
        boolean anyChecked = false;
        for (ResiduCleanModel model : adapter.getItems()) {
            // There is no early exit; an empty list leaves false, which disables the button.
            anyChecked |= model.getChecked();
        }
        cleanButton.setEnabled(anyChecked);
    }

    /** Deletes the chosen folders and shows how many files went. */
    public final void clean() {
        int cleanedFiles = 0;
        List<ResiduCleanModel> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getChecked()) {
                // Row i maps to folder i by position, and only deleted files add to the count.
                cleanedFiles += deleteFiles(residueFolders.get(i));
                // Runs after the folder's contents are gone, since File.delete removes only empty
                // folders; a failure here is ignored.
                residueFolders.get(i).delete();
            }
        }
        CompleteActivity.finishAndStartWithCount(this, cleanedFiles);
    }

    private boolean isInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private long sizeOf(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles is null for a plain file, so its length is used; a folder with files of 10
            // and 20 bytes and a subfolder holding 5 bytes sums to 35.
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    private int deleteFiles(File directory) {
        int deleted = 0;
        File[] files = directory.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recurses first so the subfolder is empty when it is deleted; folders themselves
                // are never counted, so a.txt plus sub/b.txt gives 2.
                deleted += deleteFiles(file);
                file.delete();
            } else if (file.delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public void onDestroy() {
        // Drops every pending name update and the pending showResult, so none of them runs on a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
