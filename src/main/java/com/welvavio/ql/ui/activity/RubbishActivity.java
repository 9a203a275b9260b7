/*
 * Shows grouped junk files for selection and cleans the selected ones. Groups come from
 * MainFragment's cached list when it has any, and otherwise from a fresh storage scan behind a
 * loading state. The clean button reflects the current selection. An EventBus subscription,
 * registered in initViews and dropped in onDestroy, refreshes the button when an IndexedPair with
 * index 1017 arrives.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvavio.ql.R;
import com.welvavio.ql.base.FullBaseActivity;
import com.welvavio.ql.model.RubbishFileModel;
import com.welvavio.ql.model.RubbishUiModel;
import com.welvavio.ql.ui.fragment.MainFragment;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.cleaner.junk.RubbishScreenScanner;
import app.cleaner.junk.SizeFormatter;
import app.pair.IndexedPair;
import app.ui.adapter.RubbishAdapter;

/**
 * The junk list: the groups that the scan found, with their files to select, and the button that cleans them.
 */
public class RubbishActivity extends FullBaseActivity {
    public LRecyclerView mRecyclerView;
    public Button mClearButton;
    public RubbishAdapter adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RubbishActivity.class));
    }

    /**
     * Does the same as launch.
     */
    public static void start(Context context) {
        launch(context);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_rubbish;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.rubbish));
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RubbishAdapter(this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // Copies the cached list into a new ArrayList; the groups inside are shared, not copied.
        if (!MainFragment.rubbishList.isEmpty()) {
            showList(new ArrayList<>(MainFragment.rubbishList));
        } else {
            showLoading();
            // The callback moves onto the UI thread before hiding the loading state and showing
            // the results.
            RubbishScreenScanner.scanStorage(this, results -> runOnUiThread(() -> {
                hideLoading();
                showList(results);
            }));
        }
    }

    public void showList(ArrayList<RubbishUiModel> groups) {
        adapter.setItems(groups);
        updateClearButton();
    }

    /** The button cleans what is selected: it shows its size, and is off when nothing is selected. */
    public void updateClearButton() {
        int count = 0;
        long size = 0;
        // Two selected files of 1024 and 2048 bytes give a count of 2 and a size of 3072, which is
        // passed to formatSize; groups with a null list add nothing.
        for (RubbishUiModel group : adapter.getItems()) {
            if (group.getList() != null) {
                for (RubbishFileModel file : group.getList()) {
                    if (file.isStatus()) {
                        count++;
                        size += file.getSize();
                    }
                }
            }
        }
        mClearButton.setEnabled(count > 0);
        mClearButton.setText(getString(R.string.rubbish_clean_button, SizeFormatter.formatSize(size)));
    }

    public void clearClick() {
        // Deletes first, then posts an IndexedPair with index 1014, opens the animation screen and
        // finishes this one.
        RubbishScreenScanner.deleteSelected(adapter.getItems());
        EventBus.getDefault().post(new IndexedPair<>(1014, new Pair<>(1, 1)));
        RubbishAnimationActivity.launch(this);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedPair pair) {
        // Only index 1017 refreshes the button; the 1014 event this screen posts itself is ignored
        // here.
        if (pair.getIndex() == 1017) {
            updateClearButton();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
