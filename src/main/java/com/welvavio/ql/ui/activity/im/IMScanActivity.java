/*
 * Base screen for a scan-and-clean page. It listens on the default EventBus for scan, delete and
 * click messages, each tagged with a numeric index, and shows them as list rows and a size header.
 * initViews registers with the bus and then runs init: the subclass's prepareScan, then
 * showCleaning, which starts the FileScanner scan, then the list setup. Each scanned item is
 * posted onto the RecyclerView's queue and added as a row, and the header is re-read from the
 * scanner's running total at that point. Tapping delete calls the subclass hook before the clean
 * starts, and back presses are held while the scan animation is visible.
 */
package com.welvavio.ql.ui.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.model.DeepCleanUiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.text.StringDecoder;
import app.ui.adapter.DeepCleanAdapter;
import app.ui.base.TransparentStatusActivity;
import app.clean.scan.FileScanner;
import app.pair.IndexedPair;
import app.cleaner.junk.SizeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class IMScanActivity extends TransparentStatusActivity {

  @BindView(R.id.clean_scan_img)
  public LottieAnimationView cleanAnimationView;
  @BindView(R.id.deep_clean_total_size)
  public TextView totalSize;
  @BindView(R.id.clean_scan_text)
  public TextView cleanAnimationText;
  @BindView(R.id.im_bottom_clean)
  public Button btnClear;
  @BindView(R.id.deep_clean_list)
  public RecyclerView deepCleanList;
  @BindView(R.id.im_bottom_assured_size)
  public TextView assuredSize;
  @BindView(R.id.clean_top_layout)
  public RelativeLayout topLayout;
  @BindView(R.id.deep_clean_total_unit)
  public TextView totalUnit;
  @BindView(R.id.deep_clean_title)
  public TextView deepCleanTitle;
  @BindView(R.id.deep_clean_scanning_text)
  public TextView scanningText;
  public DeepCleanAdapter adapter;
  /**
   * Backing list shared with the adapter; rows are only appended, and the adapter is told about
   * each new row by its position.
   */
  public List<DeepCleanUiModel> deepCleanModels = new ArrayList();
  /**
   * Never assigned here, so prepareScan must set it before showCleaning uses it. Its totalBytes is
   * both read and overwritten by this class.
   */
  public FileScanner cleanManager;

  @Override
  public int getBodyLayoutId() {
    return R.layout.activity_im_scan;
  }

  @Override
  public void initViews() {
    EventBus.getDefault().register(this);
    showIcon();
    init();
  }

  public abstract void onItemSelected();

  public abstract void prepareScan();

  public abstract void onDeleteRequested();

  public abstract void openItem(String category);

  public final void updateTotalSize() {
    Long totalBytes = cleanManager.getTotalBytes();
    showTotalSize(totalBytes);
  }

  public final void showCleaning() {

    btnClear.setVisibility(View.GONE);
    cleanAnimationText.setVisibility(View.VISIBLE);
    cleanAnimationView.setVisibility(View.VISIBLE);
    // A repeat count of Integer.MAX_VALUE keeps the animation looping until the 4011 message
    // cancels it.
    cleanAnimationView.setRepeatCount(Integer.MAX_VALUE);
    cleanManager.startScan();
  }


  public final void showTotalSize(Long size) {
    String animText = SizeFormatter.formatSize(size);
    // The formatted size is split on one separator into number and unit, so the text must contain
    // that separator for index 1 to exist.
    totalSize.setText(animText.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
    totalUnit.setText(animText.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
  }


  public final void init() {
    prepareScan();
    showCleaning();
    // The adapter is created after the scan has started. Scan rows still arrive safely because
    // they are added through post, which runs on the main thread only after init returns.
    deepCleanList.setLayoutManager(new LinearLayoutManager(this));
    adapter = new DeepCleanAdapter(this, deepCleanModels);
    deepCleanList.setAdapter(adapter);
  }

  @OnClick({R.id.im_bottom_clean})
  public void onDeleteClick(View view) {
    // The loading view appears before onDeleteRequested and startClean; the 6001 message hides it
    // when cleaning reports back.
    showLoading();
    onDeleteRequested();
    cleanManager.startClean();
  }

  private void addDeepCleanItem(File file, String size, long totalSize) {
    // The header is refreshed from the scanner's total before the row is added, so it shows the
    // sizes counted up to this event.
    updateTotalSize();
    deepCleanModels.add(new DeepCleanUiModel(file == null ? null : file.getAbsolutePath(), size, totalSize));
    // Notifying only the new last position avoids rebinding the rows already shown.
    adapter.notifyItemInserted(deepCleanModels.size() - 1);
  }

  public final void postDeepCleanItem(final long totalSize, final File file, final String size) {
    // Posting to the list defers the insert to the main thread's message queue instead of running
    // it inside the event delivery.
    deepCleanList.post(new Runnable() {
      public void run() {
        addDeepCleanItem(file, size, totalSize);
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @Keep
  public void onItemClick(IndexedPair<Integer, String> message) {
    androidx.core.util.Pair<Integer, String> pair = message.getPair();
    // EventBus matches subscribers by event class, so every IndexedPair reaches all three
    // handlers. Only index 3001 is handled here; the category in second goes to openItem after the
    // onItemSelected hook.
    if (message.getIndex() == 3001) {
      String category = pair.second;
      onItemSelected();
      openItem(category);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @Keep
  public void onFileDeleted(IndexedPair<String, Long> message) {
    // For 4009 and 4010, second holds the freed byte count. It is subtracted from the scanner's
    // total and written back, so later refreshes also show the smaller size. For example, a total
    // of 500 with 120 freed leaves 380.
    if (message.getIndex() == 4009 || message.getIndex() == 4010) {
      Long totalBytes = message.getPair().second;
      Long currentSize = cleanManager.getTotalBytes();
      currentSize -= totalBytes;
      cleanManager.totalBytes = currentSize;
      totalSize.setText(SizeFormatter.formatSize(currentSize).split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
      totalUnit.setText(SizeFormatter.formatSize(currentSize).split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @Keep
  public void onScan(IndexedPair message) {
    // Cases pick messages by index; any other index, including those meant for the other two
    // handlers, falls through with no effect.
    switch (message.getIndex()) {
      // Indexes 4002 to 4006 share one shape: a Long size in first and a File in second, each
      // turned into one list row. A null File gives a row with a null path.
      case 4002:
        androidx.core.util.Pair pair = message.getPair();
        postDeepCleanItem((Long) pair.first, (File) pair.second, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;

      case 4003:
        androidx.core.util.Pair pair1 = message.getPair();
        postDeepCleanItem((Long) pair1.first, (File) pair1.second, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;

      case 4004:
        androidx.core.util.Pair pair2 = message.getPair();
        postDeepCleanItem((Long) pair2.first, (File) pair2.second, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;

      case 4005:
        androidx.core.util.Pair pair3 = message.getPair();
        postDeepCleanItem((Long) pair3.first, (File) pair3.second, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;

      case 4006:
        androidx.core.util.Pair pair4 = message.getPair();
        postDeepCleanItem((Long) pair4.first, (File) pair4.second, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;

      // 4011 ends the scan. A zero size in first hides the title, the clean button appears, and
      // the looping animation is hidden and cancelled.
      case 4011:
        long mediaShieldSize = (Long) message.getPair().first;
        if (mediaShieldSize == 0L) {
          deepCleanTitle.setVisibility(View.GONE);
        }
        scanningText.setText(getString(R.string.im_scan_done));
        btnClear.setVisibility(View.VISIBLE);
        cleanAnimationText.setVisibility(View.GONE);
        cleanAnimationView.setVisibility(View.GONE);
        if (cleanAnimationView != null) {
          cleanAnimationView.cancelAnimation();
        }
        // Runs when the scan ends, the same point at which the back handlers stop holding the user
        // on the page.
        dismissDialog();
        return;

      // 6001 ends the clean. second is the remaining size for the header, and first is shown in
      // the bottom text with the formatter's separator replaced by a space.
      case 6001:
        hideLoading();
        btnClear.setVisibility(View.GONE);
        androidx.core.util.Pair longPair = message.getPair();
        showTotalSize((Long) longPair.second);
        assuredSize.setText(SizeFormatter.formatSize((Long) longPair.first).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
        return;

      // 4007 updates only the header, from second; 4008 below uses first for both the header and
      // the bottom text.
      case 4007:
        androidx.core.util.Pair pair5 = message.getPair();
        showTotalSize((Long) pair5.second);
        return;

      case 4008:
        androidx.core.util.Pair pair6 = message.getPair();
        showTotalSize((Long) pair6.first);
        assuredSize.setText(SizeFormatter.formatSize((Long) pair6.first).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
        return;
    }
  }

  @Override
  public void onDestroy() {
    // Pairs with the register call in initViews, so the destroyed activity stops receiving bus
    // events.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void goBack() {
    // While the scan animation is visible, leaving is blocked and the loading dialog is shown
    // instead. Once 4011 hides the animation, going back works normally.
    if (cleanAnimationView.getVisibility() == View.VISIBLE) {
      showLoadingDialog();
      return;
    }
    super.goBack();
  }

  @Override
  public void onBackPressed() {
    // The same guard as in goBack, applied to the system back key.
    if (cleanAnimationView.getVisibility() == View.VISIBLE) {
      showLoadingDialog();
      return;
    }
    super.onBackPressed();
  }
}
