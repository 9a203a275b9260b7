/*
 * Lists installed apps so the user can select and uninstall them. initView shows a loading state
 * and fetches the list on a background thread, which sends it to loadHandler; the handler builds
 * the adapter and switches between the list and the empty message. Taps toggle one app, select-all
 * sets every row to the opposite of the current all-selected state, and uninstall starts one
 * system request for each selected app. Between onStart and onStop the fragment receives bus
 * events: index 1009 filters the list by name prefix, and index 1012 drops selected apps whose
 * packages no longer exist.
 */
package com.welvavio.ql.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.base.BaseFragment;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.AppFileModel;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;

import app.ui.adapter.AppManagerAdapter;
import app.files.AppFileUtils;
import app.pair.IndexedPair;
import app.text.StringDecoder;
import app.core.common.widget.recycler.OnItemClickListener;
import app.core.common.widget.recycler.decoration.DividerDecoration;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllAppFragment extends BaseFragment {

    @BindView(R.id.app_lay)
    public LinearLayout mLayout;
    @BindView(R.id.app_lay_no)
    public TextView mNoApp;
    @BindView(R.id.app_total)
    public TextView mTotalApp;
    @BindView(R.id.list_recyclerView)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.select_img)
    public ImageView mICheckBox;

    public AppManagerAdapter adapter;
    /**
     * 存储搜索结果--> 通过事件总线搜索， List1 搜索前 list2  搜索后
     */
    public List<AppFileModel> allApps = new ArrayList<>();
    /**
     * Holds the prefix-search result; each search clears and refills it, then makes it the
     * adapter's list.
     */
    public List<AppFileModel> filteredApps = new ArrayList<>();

    /**
     * uninstall sets this to the list returned by adapter.getFiles(); the 1012 event prunes it and
     * gives it back to the adapter.
     */
    public List<AppFileModel> pendingUninstall = new ArrayList<>();
    /**
     * 应用列表加载完成后刷新界面
     */
    public android.os.Handler loadHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The load can finish after the fragment is detached; without this check getString and
            // the view updates would run on a fragment that is no longer added.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    hideLoading();
                    List<AppFileModel> apps = (List<AppFileModel>) msg.obj;
                    // A null or empty result shows the no-app message and leaves allApps as it
                    // was.
                    if (apps != null && apps.size() > 0) {
                        allApps = apps;
                        adapter = new AppManagerAdapter();
                        adapter.setFiles(apps);
                        mRecyclerView.setAdapter(adapter);
                        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int pos) {
                                // The adapter's current list is read on every tap, so after a
                                // search pos indexes into the filtered list, not into allApps.
                                List<AppFileModel> models = adapter.getFiles();
                                if (models != null && models.size() > 0) {
                                    boolean isSelect = models.get(pos).isSelect();
                                    models.get(pos).setSelect(!isSelect);
                                    mRecyclerView.notifyDataChanged();
                                    // The header icon is recomputed after each toggle; selecting
                                    // the last unselected row switches it to the selected image.
                                    mICheckBox.setImageResource(isAllSelected() ? R.drawable.keycom_clean_select : R.drawable.keycom_clean_unselect);
                                }
                            }
                        });
                        // The count text is the size followed by the app string resource, for
                        // example 12 followed by that suffix.
                        mTotalApp.setText(apps.size() + getString(R.string.app));
                        mLayout.setVisibility(View.VISIBLE);
                        mNoApp.setVisibility(View.GONE);
                    } else {
                        mLayout.setVisibility(View.GONE);
                        mNoApp.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addDecoration(new DividerDecoration(getActivity(), 1, new int[]{1, 1}));
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The app query runs on this worker thread; its result, even a null one, is passed
                // unchanged to the handler, which checks it.
                List<AppFileModel> models = AppFileUtils.getRecentlyUsedApps(getActivity());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = models;
                loadHandler.sendMessage(msg);
            }
        }).start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_list;
    }

    /**
     * Returns true only for a non-empty list in which every item is selected; a null or empty list
     * gives false. For example, three items with two selected gives false.
     */
    public final boolean isAllSelected() {
        List<AppFileModel> models = adapter.getFiles();
        if (models != null && models.size() > 0) {
            for (AppFileModel model : models) {
                if (!model.isSelect()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    public boolean allSelected = false;

    @OnClick()
    public void selectClick() {
        List<AppFileModel> models = adapter.getFiles();
        if (models != null && models.size() > 0) {
            // The new state is the inverse of the current one. With 2 of 3 selected, isAllSelected
            // is false, so allSelected becomes true and all three rows are selected; with 3 of 3
            // selected, all are cleared.
            allSelected = !isAllSelected();
            mICheckBox.setImageResource(allSelected ? R.drawable.keycom_clean_select : R.drawable.keycom_clean_unselect);
            for (AppFileModel model : models) {
                model.setSelect(allSelected);
                mRecyclerView.notifyDataChanged();
            }
        }
    }


    @OnClick()
    public void uninstall() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AppFileModel> models = adapter.getFiles();
        // The list is recorded before the requests start, so the later 1012 event can check which
        // selected packages are gone.
        pendingUninstall = models;
        if (models != null && models.size() > 0) {
            for (AppFileModel model : models) {
                if (model.isSelect()) {
                    Uri packageURI = null;
                    try {
                        // A URI is built from a scheme and the package name, and one activity is
                        // started for each selected app; a failure for one app is swallowed so the
                        // loop goes on to the next.
                        packageURI = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), model.getPkg(), null);
                        Intent uninstallIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), packageURI);
                        startActivity(uninstallIntent);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedPair eventEntity) {
        // The pair carries an Integer type and a String key; a pair holding other types makes
        // these casts throw.
        if (eventEntity.getIndex() == 1009) {
            Pair pair = eventEntity.getPair();
            int type = (Integer) pair.first;
            String key = (String) pair.second;
            switch (type) {
                //搜索
                case 2:
                    filteredApps.clear();

                    // When allApps is empty, the adapter and count are left unchanged, although
                    // filteredApps has already been cleared.
                    if (allApps != null && allApps.size() > 0) {
                        for (int i = 0; i < allApps.size(); i++) {
                            AppFileModel model = allApps.get(i);
                            // startsWith is case-sensitive and matches only from the first
                            // character, so key "Ca" matches "Camera" but not "camera" or "MyCa".
                            if (model.getName().startsWith(key)) {
                                filteredApps.add(model);
                            }
                        }
                        adapter.setFiles(filteredApps);
                        adapter.notifyDataSetChanged();
                        mRecyclerView.notifyDataChanged();
                        mTotalApp.setText(filteredApps.size() + getString(R.string.app));
                    }
                    break;
            }
        }
        //系统卸载完成广播
        if (eventEntity.getIndex() == 1012) {
            // If uninstall queued nothing, the event is ignored.
            if (pendingUninstall.size() == 0) {
                return;
            }
            // Only selected apps whose package is gone are removed; a selected app whose uninstall
            // was cancelled stays. The i-- after a removal rechecks the element that shifted into
            // the freed slot: removing index 1 of [a,b,c] moves c to index 1, and the decrement
            // makes the loop test it next.
            for (int i = 0; i < pendingUninstall.size(); i++) {
                AppFileModel model = pendingUninstall.get(i);
                if (model.isSelect()) {
                    if (isPackageMissing(getActivity(), model.getPkg())) {
                        //删除
                        pendingUninstall.remove(model);
                        allApps.remove(model);
                        i--;
                    }
                }
            }
            // The pruned list becomes the adapter's list, and its size becomes the count.
            adapter.setFiles(pendingUninstall);
            adapter.notifyDataSetChanged();
            mRecyclerView.notifyDataChanged();
            mTotalApp.setText(pendingUninstall.size() + getString(R.string.app));
        }
    }

    /**
     * 判断包名是否已不存在
     */
    public final boolean isPackageMissing(Context context, String packageName) {
        // Returns false only when getApplicationInfo finds the package; NameNotFoundException
        // falls through to true.
        try {
            PackageManager pm = context.getPackageManager();
            if (pm.getApplicationInfo(packageName, 0) != null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means search and uninstall events reach
        // this fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
