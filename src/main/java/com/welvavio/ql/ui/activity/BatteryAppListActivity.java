/*
 * Loads the user-installed apps on a background thread and passes the list to a main-thread
 * Handler as message 1. Only then are the AppSelectAdapter and the row click listener created.
 * Each row's selection lives in its AppFileModel, and the header checkbox icon follows
 * isAllSelected after row taps and isSelect after header taps. uninstall copies the selected rows
 * into selectedApps, stores a timestamp preference, opens BatteryAnimationActivity and finishes
 * this screen.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.AppFileModel;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.text.StringDecoder;
import app.ui.adapter.AppSelectAdapter;
import app.ui.base.BaseActivity;
import app.files.AppFileUtils;
import app.files.PrefsHelper;
import app.core.common.widget.recycler.OnItemClickListener;
import app.core.common.widget.recycler.decoration.DividerDecoration;

public class BatteryAppListActivity extends BaseActivity {

    @BindView(R.id.total_app)
    public TextView mTotalApp;
    @BindView(R.id.no_app)
    public TextView mNoApp;
    @BindView(R.id.layout)
    public LinearLayout mLayout;
    @BindView(R.id.recyclerView)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.ic_checkbox)
    public ImageView mICheckBox;
    /**
     * Replaced as a whole by the list from the handler message, not appended to.
     */
    public List<AppFileModel> apps = new ArrayList<>();
    public AppSelectAdapter adapter;
    public List<AppFileModel> selectedApps = new ArrayList<>();
    /**
     * Starts true, so the first selectClick sets every row to unselected and shows cb_uncheck.
     */
    public boolean isSelect = true;
    /**
     * Created during activity construction, this Handler is tied to the main thread's looper, so
     * handleMessage may touch views.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideLoading();
                List<AppFileModel> apps = (List<AppFileModel>) msg.obj;
                // A null or empty result shows mNoApp and hides mLayout without creating an
                // adapter, so adapter stays null on that path.
                if (apps != null && apps.size() > 0) {
                    BatteryAppListActivity.this.apps = apps;

                    adapter = new AppSelectAdapter();
                    adapter.setApps(apps);
                    mRecyclerView.setAdapter(adapter);

                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            List<AppFileModel> list = adapter.getApps();
                            if (list != null && list.size() > 0) {
                                boolean select = list.get(position).isSelect();
                                list.get(position).setSelect(!select);
                                mRecyclerView.notifyDataChanged();
                                // Recomputed after each tap. For example, with three rows all
                                // selected, tapping one sets it unselected and the icon switches
                                // to cb_uncheck.
                                mICheckBox.setImageResource(isAllSelected() ? R.mipmap.cb_check : R.mipmap.cb_uncheck);
                            }
                        }
                    });

                    // The count sits between a decoded prefix and suffix.
                    mTotalApp.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + apps.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mLayout.setVisibility(View.VISIBLE);
                    mNoApp.setVisibility(View.GONE);
                } else {
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Returns true only for a non-empty list in which every item is selected. A null or empty list
     * returns false, so the icon shows as unchecked.
     */
    public final boolean isAllSelected() {
        List<AppFileModel> list = adapter.getApps();
        if (list != null && list.size() > 0) {
            for (AppFileModel item : list) {
                if (!item.isSelect()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BatteryAppListActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.battery_scan));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL, new int[]{1, 1}));
        // showLoading here is paired with hideLoading in the handler once message 1 arrives.
        showLoading();
        // Package enumeration runs off the main thread, and its result returns through the handler
        // because views may only change on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<AppFileModel> items = AppFileUtils.getUserInstalledApps(BatteryAppListActivity.this);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = items;
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_app_list_select;
    }

    @OnClick
    public void selectClick() {
        List<AppFileModel> list = adapter.getApps();
        if (list != null && list.size() > 0) {
            // The header toggles its own flag and applies it to every row, whatever their current
            // mix. For example, with two of three rows selected and isSelect true, all three
            // become unselected.
            isSelect = !isSelect;
            mICheckBox.setImageResource(isSelect ? R.mipmap.cb_check : R.mipmap.cb_uncheck);
            for (AppFileModel item : list) {
                item.setSelect(isSelect);
                mRecyclerView.notifyDataChanged();
            }
        }
    }

    @OnClick
    public void uninstall() {
        // Returns early when the list never loaded, for example on the empty-result path.
        if (adapter == null) {
            return;
        }

        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<AppFileModel> list = adapter.getApps();
        // Cleared first so that repeated presses do not pile up duplicate entries.
        selectedApps.clear();
        if (list != null && list.size() > 0) {
            for (AppFileModel item : list) {
                if (item.isSelect()) {
                    selectedApps.add(item);
                }
            }
        }

        PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        BatteryAnimationActivity.start(this);

        finish();
    }
}
