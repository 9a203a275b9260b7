package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.ResiduCleanModel;

import java.io.File;
import java.util.List;

import app.clean.residual.ResidualCleaner;
import app.ui.adapter.ResiduCleanAdapter;
import app.ui.base.BaseActivity;

/**
 * Residue clean screen: looks through the app's leftover files, shows the kinds of residue found with their sizes,
 * and removes the leftover cache files when the user cleans.
 */
public class ResidueCleanActivity extends BaseActivity {
    /** How long each file name found stays on screen while scanning. */
    private static final long SCAN_STEP = 100L;
    private static final long MIN_SCAN_TIME = 1500L;

    public TextView scanFileText;
    public RecyclerView residueList;
    public TextView cleanButton;
    public final ResidualCleaner cleaner = new ResidualCleaner();
    public ResiduCleanAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean scanning;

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

    /** Shows each leftover file name in turn, then the sizes of the residue found. */
    public final void scan() {
        scanning = true;
        cleanButton.setEnabled(false);
        List<String> fileNames = cleaner.listAppFileNames(this);
        for (int i = 0; i < fileNames.size(); i++) {
            String fileName = fileNames.get(i);
            handler.postDelayed(() -> scanFileText.setText(fileName), i * SCAN_STEP);
        }
        handler.postDelayed(this::showResult, Math.max(fileNames.size() * SCAN_STEP, MIN_SCAN_TIME));
    }

    public final void showResult() {
        scanning = false;
        scanFileText.setText(R.string.residue_scan_done);
        adapter.updateItems(cleaner.buildCleanModels(this), false);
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
            anyChecked |= model.getChecked();
        }
        cleanButton.setEnabled(anyChecked);
    }

    /** Deletes the leftover cache files and shows how many went. */
    public final void clean() {
        int cleanedFiles = deleteFiles(getCacheDir());
        CompleteActivity.finishAndStartWithCount(this, cleanedFiles);
    }

    private int deleteFiles(File directory) {
        int deleted = 0;
        File[] files = directory.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isDirectory()) {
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
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
