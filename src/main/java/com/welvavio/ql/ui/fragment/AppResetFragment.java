/*
 * Lists the apps returned by AppFileUtils.getRecentlyUsedApps, with a count header and an
 * empty-state label. initView loads the list on a new thread and posts it as message 1 to
 * loadHandler, which fills the adapter and wires row taps. A tap opens a confirm dialog showing
 * the app's sizes and dates, and its positive button starts an activity for that package. While
 * the fragment is started, EventBus events with index 1009 narrow the list by name prefix, always
 * filtering from allApps as stored by loadHandler.
 */
package com.welvavio.ql.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.welvavio.ql.R;
import app.text.StringDecoder;
import app.ui.adapter.AppCacheAdapter;
import com.welvavio.ql.base.BaseFragment;
import app.dialog.ConfirmDialogs;
import com.welvavio.ql.model.AppFileModel;
import app.files.AppFileUtils;
import app.pair.IndexedPair;
import app.cleaner.junk.SizeFormatter;
import com.welvavio.ql.views.recycleview.LRecyclerView;
import app.core.common.widget.recycler.OnItemClickListener;
import app.core.common.widget.recycler.decoration.DividerDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.core.util.Pair;

import ui.dialog.alert.builder.DialogHelper;
import ui.dialog.alert.builder.model.DialogAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppResetFragment extends BaseFragment {

    public static final String TAG = AppResetFragment.class.getSimpleName();
    /**
     * Replaced by the loaded list only when it is non-empty; filtering always reads this full
     * list, never the previous filter result.
     */
    public List<AppFileModel> allApps = new ArrayList<>(); // 所有应用
    /**
     * Cleared and refilled on each filter event, then given to the adapter, so after the first
     * filter the adapter shows this same list object.
     */
    public List<AppFileModel> filteredApps = new ArrayList<>(); // 过滤后的应用
    @BindView(R.id.mTotalApp)
    public TextView mTotalApp;
    @BindView(R.id.mNoApp)
    public TextView mNoApp;
    @BindView(R.id.mLayout)
    public LinearLayout mLayout;
    @BindView(R.id.mRecyclerView)
    public LRecyclerView mRecyclerView;
    /**
     * Created only when loading returns at least one app, so it stays null after an empty load.
     */
    public AppCacheAdapter appAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_redir;
    }

    // 异步
    public Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideLoading();
                // The cast matches initView, which always sends an ArrayList<AppFileModel>.
                List<AppFileModel> apps = (List<AppFileModel>) msg.obj;
                if (apps != null && apps.size() > 0) {
                    allApps = apps;
                    appAdapter = new AppCacheAdapter();
                    appAdapter.setApps(apps);
                    mRecyclerView.setAdapter(appAdapter);
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // Reads the adapter's current list, so after filtering the position
                            // indexes filteredApps rather than allApps.
                            List<AppFileModel> apps = appAdapter.getApps();
                            if (apps != null && apps.size() > 0) {
                                AppFileModel appItem = apps.get(position);
                                showAppDialog(appItem);
                            }
                        }
                    });
                    // getString needs an attached activity; for example 12 apps give "12" followed
                    // by the fix_app_count text.
                    if (getActivity() != null) {
                        mTotalApp.setText(apps.size() + getString(R.string.fix_app_count));
                        mLayout.setVisibility(View.VISIBLE);
                        mNoApp.setVisibility(View.GONE);
                    }
                } else {
                    // An empty or null result leaves allApps as its initial empty list and shows
                    // only mNoApp.
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addDecoration(new DividerDecoration(getActivity(), 1, new int[]{1, 1}));
        // 后台加载应用列表
        showLoading();
        // Views are touched only in handleMessage; this thread just fetches and posts the result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppFileModel> apps = AppFileUtils.getRecentlyUsedApps(getActivity());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = apps;
                loadHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * The body joins data size, cache size, last-use time and first-install time with decoded
     * separators; each size string has a decoded substring removed, and both times are millisecond
     * values formatted with the decoded pattern.
     */
    public final void showAppDialog(AppFileModel appItem) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        FragmentActivity activity = requireActivity();
        String name = appItem.getName();
        DialogHelper content = DialogHelper.create();
        content.addText(StringDecoder.decode(new byte[]{}, new byte[]{}) + SizeFormatter.formatSize(appItem.getData()).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + SizeFormatter.formatSize(appItem.getCache()).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + format.format(new Date(appItem.getRecentUse())) + StringDecoder.decode(new byte[]{}, new byte[]{}) + format.format(new Date(appItem.getFirstInstall())) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The callback forwards whichever action the dialog reports; only POSITIVE leads to
        // anything in onDialogAction.
        ConfirmDialogs.showConfirm(activity, name, content, action -> {
            onDialogAction(appItem, action);
        }).show(getFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * POSITIVE builds a URI from a decoded scheme and the package name with no fragment, then
     * starts an activity with a decoded action; any exception, such as no matching activity, is
     * logged so the fragment keeps running.
     */
    private void onDialogAction(AppFileModel appItem, DialogAction action) {
        switch (action) {
            case POSITIVE:
                try {
                    Uri packageURI = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), appItem.getPkg(), null);
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), packageURI);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Main-thread delivery is needed because the handler updates the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //指定为UI线程
    public void onEvent(IndexedPair indexedPair) {
        // pair.first must be an Integer type code and pair.second a String key, or the casts
        // throw.
        if (indexedPair.getIndex() == 1009) {
            Pair pair = indexedPair.getPair();
            int type = (Integer) pair.first;
            String key = (String) pair.second;
            // Type 1 is a case-sensitive prefix filter: key "Ca" keeps "Camera" and "Calendar" but
            // not "camera", and an empty key keeps every app.
            switch (type) {
                case 1:
                    filteredApps.clear();
                    // With no loaded apps, filteredApps is cleared but the adapter and count are
                    // left as they were.
                    if (allApps != null && allApps.size() > 0) {
                        for (int i = 0; i < allApps.size(); i++) {
                            AppFileModel app = allApps.get(i);
                            if (app.getName().startsWith(key)) {
                                filteredApps.add(app);
                            }
                        }
                        appAdapter.setApps(filteredApps);
                        appAdapter.notifyDataSetChanged();
                        mRecyclerView.notifyDataChanged();
                        mTotalApp.setText(filteredApps.size() + getString(R.string.fix_app_count));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop pairs each call, since EventBus throws when
        // a subscriber registers twice; events arrive only between these two callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
