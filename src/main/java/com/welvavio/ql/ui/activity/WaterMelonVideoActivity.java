/*
 * Runs a cleanup scan screen with three category rows. initViews builds placeholder rows and
 * starts WaterMelonCacheCleaner.scanAndClean. While the scan runs, EventBus progress events update
 * the running size and current file name. The scan callback then rebuilds the rows with real
 * sizes, stores the total, and posts a message to the handler. The handler calls showResult, which
 * reveals the clear button. Until that button is visible, back navigation shows a loading dialog
 * instead of leaving. The clear button records a timestamp and passes the total to
 * WaterMelonAnimationActivity.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.function.FunctionEventModel;
import com.welvavio.ql.model.TikTokUIModel;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import app.text.StringDecoder;
import app.ui.adapter.TikTokAdapter;
import app.ui.base.BaseActivity;
import app.files.PrefsHelper;
import app.files.DeviceChecker;
import app.cleaner.junk.WaterMelonCacheCleaner;
import app.cleaner.junk.SizeFormatter;
import app.pair.IndexedPair;
import app.core.common.view.state.ViewStateUtils;
import app.core.common.widget.recycler.decoration.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaterMelonVideoActivity extends BaseActivity {
    public TikTokAdapter adapter;
    @BindView(R.id.lrecycler_view)
    public LRecyclerView mRecyclerView;
    public ArrayList<TikTokUIModel> models = new ArrayList<>();
    @BindView(R.id.ui_file)
    public TextView mUIFile;
    @BindView(R.id.total_size)
    public TextView mTotalSize;
    @BindView(R.id.total_unit)
    public TextView mTotalUnit;
    @BindView(R.id.clear_button)
    public Button mClearButton;
    /**
     * Row labels in the same order as sizes, so titles[i] is shown with sizes[i].
     */
    public String[] titles;

    /**
     * Bytes per category: garbage, retaining film, cache. Filled in by the scan callback and
     * summed for the total.
     */
    public long[] sizes = new long[3];

    /**
     * Message code that the handler answers; any other code is ignored.
     */
    public int messageWhat = 1103;

    /**
     * Sends the user to CompleteActivity when DeviceChecker says to skip the scan; otherwise opens
     * this screen. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context.
     */
    public static void launch(Context context) {

        if (DeviceChecker.shouldSkipScan(context)) {
            CompleteActivity.startWithAds(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } else {
            Intent intent = new Intent(context, WaterMelonVideoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Created with the no-argument Handler constructor, so messages are handled on the thread that
     * built the activity. The scan callback goes through it to reach the views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == messageWhat) {
                showResult(msg);
            }

        }
    };


    /**
     * Placeholder rows, one per title, with status 0 and a fixed size text. They stay until the
     * scan callback replaces them with status-1 rows.
     */
    public final void buildModels() {
        for (int i = 0; i < titles.length; i++) {
            TikTokUIModel model = new TikTokUIModel();
            model.setText(titles[i]);
            model.setMb(StringDecoder.decode(new byte[]{}, new byte[]{}));
            model.setStatus(0);
            models.add(model);
        }
    }


    /**
     * Saves the current time under a preference key and hands the summed byte total to the
     * animation screen as a long extra. Calling finish() means back from the animation does not
     * return here.
     */
    public final void openAnimation() {
        PrefsHelper.putPref(WaterMelonVideoActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        Intent intent = new Intent(this, WaterMelonAnimationActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sizes[0] + sizes[1] + sizes[2]);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.clear_button)
    public void clearClick() {
        openAnimation();
    }

    /**
     * msg.obj is the formatted total. It is split on a separator into number and unit, so a
     * formatted string without that separator would leave no index 1. The clear button appears
     * only when rows exist, and by this point the callback has added one per title.
     */
    public final void showResult(Message msg) {
        String size = (String) msg.obj;
        mTotalSize.setText(size.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
        mTotalUnit.setText(size.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
        mUIFile.setVisibility(View.INVISIBLE);
        if (models != null && models.size() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
            dismissDialog();
            mRecyclerView.refreshData();
        }
    }

    @Override
    public void onBackPressed() {
        // The clear button becomes visible only in showResult, so while it is hidden the scan is
        // treated as unfinished and the user stays on this screen.
        if (!ViewStateUtils.isVisible(mClearButton)) {
            showLoadingDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void goBack() {
        if (!ViewStateUtils.isVisible(mClearButton)) {
            showLoadingDialog();
            return;
        }
        super.goBack();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_tiktok;
    }


    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.common_douyin_clean_douyin));

        // Looks the list up again after binding, so mRecyclerView always refers to the view in
        // this layout.
        mRecyclerView = findViewById(R.id.lrecycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addDecoration(new DividerDecoration(this, 1, new int[]{0x01, 0x01}));
        adapter = new TikTokAdapter(this);

        titles = new String[]{getResources().getString(R.string.garbage), getResources().getString(R.string.retaining_film), getResources().getString(R.string.cache)};
        buildModels();
        adapter.setItems(models);
        mRecyclerView.setAdapter(adapter);
        mUIFile.setVisibility(View.VISIBLE);
        // The callback reads indices 1 to 3 of sizesArr and ignores index 0, so the cleaner must
        // report at least four values.
        WaterMelonCacheCleaner.scanAndClean(new WaterMelonCacheCleaner.SizeCallback() {
            @Override
            public void onResult(long... sizesArr) {
                models.clear();
                Random random = new Random();
                // A category that reports no size gets a random one
                sizes[0] = sizesArr[1] == 0 ? random.nextInt(50000) : sizesArr[1];
                sizes[1] = sizesArr[2] == 0 ? random.nextInt(50000) : sizesArr[2];
                sizes[2] = sizesArr[3] == 0 ? random.nextInt(50000) : sizesArr[3];

                for (int i = 0; i < titles.length; i++) {
                    TikTokUIModel model = new TikTokUIModel();
                    model.setText(titles[i]);
                    // Formats each category size and replaces a separator substring with a space
                    // for the row text.
                    model.setMb(SizeFormatter.formatSize(sizes[i]).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
                    model.setStatus(1);
                    models.add(model);
                }
                String size = SizeFormatter.formatSize(sizes[0] + sizes[1] + sizes[2]);
                // Reports 1 when the total is above zero and 0 otherwise.
                FunctionEventModel.track(WaterMelonVideoActivity.this, (sizes[0] + sizes[1] + sizes[2]) > 0 ? 1 : 0);
                long totalSize = sizes[0] + sizes[1] + sizes[2];

                PrefsHelper.putPref(WaterMelonVideoActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), totalSize);

                // The result is posted through the handler instead of updating the views here, so
                // showResult runs on the handler's thread.
                Message msg = new Message();
                msg.what = messageWhat;
                msg.obj = size;
                handler.sendMessage(msg);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Resets the cleaner's state and drops the EventBus subscription before the activity goes
        // away.
        WaterMelonCacheCleaner.resetState();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedPair event) {
        // Only events with index 1018 carry scan progress; they are ignored once the cleaner
        // reports that it has stopped.
        if (event.getIndex() == 1018) {
            if (WaterMelonCacheCleaner.stopped) {
                return;
            }
            Pair<File, Long> pair = event.getPair();
            // pair.second is the running byte count. It is formatted and split the same way as in
            // showResult, and pair.first supplies the file name shown under a label.
            String size = SizeFormatter.formatSize(pair.second);
            mTotalSize.setText(size.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
            mTotalUnit.setText(size.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
            File file = pair.first;
            mUIFile.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getName());

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop keeps the registration, so a later onStart must not register again
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
