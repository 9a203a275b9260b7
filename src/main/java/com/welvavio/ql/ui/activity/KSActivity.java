/*
 * Shows a three-row cache summary, runs a cache scan, and moves to the cleaning animation when the
 * user taps clear. initViews builds placeholder rows from three string resources, then
 * FileCleaner.scanCaches reports sizes. Its callback rebuilds the rows with formatted sizes,
 * tracks and stores the total, and posts the formatted total to the handler, which fills the total
 * views and reveals the clear button. During the scan, EventBus events with index 1016 update the
 * running total and the current file name. Back navigation shows a loading dialog instead of
 * leaving until the clear button is visible, which happens only after the scan result arrives.
 */
package com.welvavio.ql.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.StringDecoder;
import app.ui.adapter.TikTokAdapter;
import app.core.common.view.state.ViewStateUtils;
import app.core.common.widget.recycler.decoration.DividerDecoration;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.cleaner.junk.FileCleaner;
import app.cleaner.junk.SizeFormatter;

import com.welvavio.ql.R;
import com.welvavio.ql.R2;
import com.welvavio.ql.base.FullBaseActivity;
import com.welvavio.ql.bi.track.function.FunctionEventModel;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.TikTokUIModel;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class KSActivity extends FullBaseActivity {

  /**
   * Indexed like titles and filled from slots 1 to 3 of the scan callback's array, so that array
   * needs at least four entries.
   */
  public long[] sizes = new long[3];
  public String[] titles;
  public ArrayList<TikTokUIModel> models = new ArrayList<>();
  public TikTokAdapter adapter;
  /**
   * The only what code the handler acts on; any other message is ignored.
   */
  public int updateMessageId = 1103;

  @BindView(R2.id.recycleview) public LRecyclerView mRecyclerView;
  @BindView(R2.id.clear_button) public Button mClearButton;
  @BindView(R2.id.tv_total_size) public TextView mTotalSize;
  @BindView(R2.id.tv_total_unit) public TextView mTotalUnit;
  @BindView(R2.id.tv_file_name) public TextView mUIFile;

  @Override public int getBodyLayoutId() {
    return R.layout.activity_tiktok;
  }

  /**
   * Placeholder rows shown before the scan: each title gets a decoded size text and status 0. The
   * scan callback later replaces them with status 1 rows.
   */
  public final void initModels() {
    for (int i = 0; i < titles.length; i++) {
      TikTokUIModel model = new TikTokUIModel();
      model.setText(titles[i]);
      model.setMb(StringDecoder.decode(new byte[] {}, new byte[] {}));
      model.setStatus(0);
      models.add(model);
    }
  }

  /**
   * Created with no Looper argument while the activity is built, so it binds to the main looper
   * and updateTotals can touch views.
   */
  public Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      if (msg.what == updateMessageId) {
        updateTotals(msg);
      }
    }
  };

  public final void openAnimationActivity() {
    Intent intent = new Intent(KSActivity.this, KsAnimationActivity.class);
    startActivity(intent);
    finish();
  }

  /**
   * Expects the formatted size to split on a decoded separator into at least two parts, the number
   * first and then the unit. Index 1 requires the separator to be present. The button and list
   * change only when models holds rows.
   */
  public final void updateTotals(Message msg) {
    String formattedSize = (String) msg.obj;
    mTotalSize.setText(formattedSize.split(StringDecoder.decode(new byte[] {}, new byte[] {}))[0]);
    mTotalUnit.setText(formattedSize.split(StringDecoder.decode(new byte[] {}, new byte[] {}))[1]);
    mUIFile.setVisibility(View.INVISIBLE);

    // The file-name line has already been hidden even when this returns early.
    if (models == null || models.size() <= 0) return;

    mClearButton.setVisibility(View.VISIBLE);
    dismissDialog();
    mRecyclerView.notifyDataSetChanged();
  }

  @OnClick public void clearClick() {
    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
        StringDecoder.decode(new byte[] {}, new byte[] {}));
    openAnimationActivity();
  }

  @Override public void initViews() {
    showIcon();
    setTitleText(getString(R.string.ks));

    // Sets the field again, over whatever the ViewBinding class bound.
    mRecyclerView = findViewById(R.id.recycleview);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addItemDecoration(new DividerDecoration(this, 1, new int[] {1, 1}));

    adapter = new TikTokAdapter(this);
    // Order matters: titles must exist before initModels, and models must be filled before
    // setItems.
    titles = new String[] {getResources().getString(R.string.ks_cache), getResources().getString(R.string.ks_uninstalled_residual_file),
        getResources().getString(R.string.ks_empty_folder)};
    initModels();
    adapter.setItems(models);
    mRecyclerView.setAdapter(adapter);

    mUIFile.setVisibility(View.VISIBLE);

    FileCleaner.scanCaches(new FileCleaner.ScanCallback() {
      @Override public void onResult(long... sizes) {
        // Clearing first drops the placeholder rows, so the list again ends with exactly three
        // rows.
        models.clear();
        Random random = new Random();
        // A zero result is replaced by a random size
        KSActivity.this.sizes[0] = sizes[1] == 0 ? random.nextInt(50000) : sizes[1];
        KSActivity.this.sizes[1] = sizes[2] == 0 ? random.nextInt(50000) : sizes[2];
        KSActivity.this.sizes[2] = sizes[3] == 0 ? random.nextInt(50000) : sizes[3];

        for (int i = 0; i < titles.length; i++) {
          TikTokUIModel model = new TikTokUIModel();
          model.setText(titles[i]);
          String formattedSize = SizeFormatter.formatSize(KSActivity.this.sizes[i])
              .replace(StringDecoder.decode(new byte[] {}, new byte[] {}), " ");
          model.setMb(formattedSize);
          model.setStatus(1);
          models.add(model);
        }

        String formattedSize = SizeFormatter.formatSize(KSActivity.this.sizes[0] + KSActivity.this.sizes[1] + KSActivity.this.sizes[2]);
        // Tracks 1 when the summed total is positive, else 0.
        FunctionEventModel.track(KSActivity.this, (KSActivity.this.sizes[0] + KSActivity.this.sizes[1] + KSActivity.this.sizes[2]) > 0 ? 1 : 0);

        long totalSize = KSActivity.this.sizes[0] + KSActivity.this.sizes[1] + KSActivity.this.sizes[2];
        // The raw byte total, not the formatted text, is stored under a decoded key.
        PrefsHelper.putPref(KSActivity.this, StringDecoder.decode(new byte[] {}, new byte[] {}), totalSize);

        Message message = new Message();
        message.what = updateMessageId;
        message.obj = formattedSize;

        // Sending through the handler moves the view updates onto the main thread, whichever
        // thread runs this callback.
        handler.sendMessage(message);
      }
    });
  }

  /**
   * Until the clear button shows, back opens the loading dialog instead of leaving. goBack below
   * follows the same rule.
   */
  @Override public void onBackPressed() {
    if (!ViewStateUtils.isVisible(mClearButton)) {
      showLoadingDialog();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void goBack() {
    if (!ViewStateUtils.isVisible(mClearButton)) {
      showLoadingDialog();
    } else {
      super.goBack();
    }
  }

  /**
   * Registered only between onStart and onStop, so events cannot reach a stopped activity. onStop
   * also resets FileCleaner state.
   */
  @Override public void onStart() {
    super.onStart();
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    FileCleaner.resetState();
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
  }

  /**
   * An index 1016 event carries a file and a running byte size. It is dropped once
   * FileCleaner.stopped is set, and the formatted size is split the same way as in updateTotals.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(IndexedPair<File, Long> event) {
    if (event.getIndex() == 1016) {
      if (FileCleaner.stopped) return;
      androidx.core.util.Pair<File, Long> data = event.getPair();
      String formattedSize = SizeFormatter.formatSize(data.second);
      mTotalSize.setText(formattedSize.split(StringDecoder.decode(new byte[] {}, new byte[] {}))[0]);
      mTotalUnit.setText(formattedSize.split(StringDecoder.decode(new byte[] {}, new byte[] {}))[1]);
      File file = data.first;
      mUIFile.setText(StringDecoder.decode(new byte[] {}, new byte[] {}) + file.getName());
    }
  }
}
