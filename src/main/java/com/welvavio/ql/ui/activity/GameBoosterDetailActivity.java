/*
 * Shows recently used apps in a list and lets the user tick some of them, keeping the ticked
 * package names in a preference as one string. initViews first rebuilds selectedPkgs from that
 * stored string. It then starts a background thread that runs loadApps, which hands the app list
 * back to the main-thread handler with what code 1. The handler marks stored packages as selected,
 * installs the adapter and wires item clicks to toggleSelect. Each toggle updates both the item
 * flag and selectedPkgs, writes the whole list back to the preference and refreshes the list.
 */
package com.welvavio.ql.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.text.StringDecoder;
import app.ui.adapter.AppFileAdapter;
import app.ui.base.BaseActivity;
import app.core.common.widget.recycler.decoration.DividerDecoration;
import app.files.AppFileUtils;
import app.files.PrefsHelper;

import com.welvavio.ql.R;
import com.welvavio.ql.R2;
import com.welvavio.ql.model.AppFileModel;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameBoosterDetailActivity extends BaseActivity {

  /**
   * Created only once the loaded list is non-empty; item clicks read the rows back from it.
   */
  public AppFileAdapter adapter;
  /**
   * Package names the user picked. It is created in initViews and must exist before markSelected
   * or toggleSelect run, since both read its size.
   */
  public List<String> selectedPkgs;
  public static final String TAG = GameBoosterDetailActivity.class.getCanonicalName();

  @BindView(R2.id.rv_game_list) public LRecyclerView rvGameList;

  @Override public int getBodyLayoutId() {
    return R.layout.activity_game_booster_detail;
  }

  /**
   * Runs on the worker thread started in initViews and does no UI work. It passes the result as
   * the message obj so the handler, on the main thread, can touch views.
   */
  private void loadApps(Handler handler) {

    ArrayList<AppFileModel> sourceFiles = AppFileUtils.getRecentlyUsedApps(this);
    Message message = new Message();
    message.what = 1;
    message.obj = sourceFiles;

    handler.sendMessage(message);
  }

  /**
   * Flips selection for the clicked row. Deselecting walks selectedPkgs backwards so remove(i)
   * doesn't shift entries not yet checked, and it removes every copy of the package. Selecting
   * appends with no duplicate check. position must lie inside items, or get throws.
   */
  public final void toggleSelect(List<AppFileModel> items, int position) {
    if (items != null && items.size() > 0) {
      if (items.get(position).isSelect()) {
        items.get(position).setSelect(false);
        if (selectedPkgs.size() != 0) {
          for (int i = selectedPkgs.size() - 1; i >= 0; i--) {
            String pkg = items.get(position).getPkg();

            if (selectedPkgs.get(i).equals(pkg)) {
              // Text is built but not used
              String removedText = StringDecoder.decode(new byte[] {}, new byte[] {}) + selectedPkgs.get(i);
              selectedPkgs.remove(i);
            }
          }
        }
      } else {
        items.get(position).setSelect(true);
        String pkg = items.get(position).getPkg();
        // Text is built but not used
        String addedText = StringDecoder.decode(new byte[] {}, new byte[] {})
            + items.get(position)
            .getName();
        selectedPkgs.add(pkg);
      }
      // The whole list is rewritten after each click. ArrayList.toString gives bracketed,
      // comma-separated text, which initViews takes apart on the next launch by removing decoded
      // markers and spaces and splitting.
      PrefsHelper.putPref(this, StringDecoder.decode(new byte[] {}, new byte[] {}), selectedPkgs.toString());

      rvGameList.notifyDataSetChanged();
    }
  }

  /**
   * Sets the flag on each loaded app whose package appears in selectedPkgs. It never clears flags,
   * so apps not listed keep the flag they were loaded with.
   */
  public final void markSelected(List<AppFileModel> sourceFiles) {
    if (selectedPkgs.size() == 0) {
      return;
    }

    // Text is built but not used
    String selectedText = StringDecoder.decode(new byte[] {}, new byte[] {}) + selectedPkgs.toString();

    for (int i = 0; i < sourceFiles.size(); i++) {
      for (String sel : selectedPkgs) {
        if (sel.equals(sourceFiles.get(i).getPkg())) {
          sourceFiles.get(i).setSelect(true);
        }
      }
    }
  }

  @Override public void initViews() {
    showIcon();
    setTitleText(getString(R.string.game_booster));

    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    rvGameList.setLayoutManager(layoutManager);
    rvGameList.addItemDecoration(new DividerDecoration(this, 1, new int[] {1, 1}));

    showLoading();

    selectedPkgs = new ArrayList<>();

    // The stored string defaults to empty, in which case nothing is restored.
    String selApps = (String) PrefsHelper.getPref(this, StringDecoder.decode(new byte[] {}, new byte[] {}), "");

    if (!TextUtils.isEmpty(selApps)) {
      // Arrays.asList gives a fixed-size view, so its entries are copied into the mutable
      // selectedPkgs before any add or remove happens.
      List<String> savedPkgs = Arrays.asList(selApps.replace(StringDecoder.decode(new byte[] {}, new byte[] {}), "")
          .replace(StringDecoder.decode(new byte[] {}, new byte[] {}), "")
          .replace(" ", "")
          .split(StringDecoder.decode(new byte[] {}, new byte[] {})));
      selectedPkgs.addAll(savedPkgs);
    }

    // A Handler built with no Looper argument binds to the looper of the thread creating it, here
    // the main thread, so handleMessage may change views.
    Handler handler = new Handler() {
      @Override public void handleMessage(Message msg) {
        if (msg.what == 1) {
          hideLoading();

          List<AppFileModel> sourceFiles = (List<AppFileModel>) msg.obj;

          // On a null or empty list the loading indicator is still hidden, but no adapter or click
          // listener is set.
          if (sourceFiles != null && sourceFiles.size() > 0) {
            markSelected(sourceFiles);
            adapter = new AppFileAdapter();
            adapter.setItems(sourceFiles);
            rvGameList.setAdapter(adapter);
            rvGameList.setOnItemClickListener((view, position) -> {
              List<AppFileModel> items = adapter.getItems();
              toggleSelect(items, position);
            });
          }
        }
      }
    };

    new Thread(() -> loadApps(handler)).start();
  }
}
