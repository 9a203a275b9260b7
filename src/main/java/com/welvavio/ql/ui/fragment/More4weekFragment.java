/*
 * Shows a selectable list of installed apps and lets the user filter it by name prefix, select
 * entries and start an activity for each selected app. initView loads the list on a worker thread
 * and sends it back as a what=1 message. handleMessage then builds the AppManagerAdapter that
 * every later click and event works on. appList keeps the full loaded list, filteredList holds the
 * latest prefix match, and pendingUninstall holds the list that uninstall() last acted on.
 * EventBus events, received only between onStart and onStop, drive filtering (index 1009) and the
 * refresh (index 1012), which drops selected entries whose package is no longer installed.
 */
package com.welvavio.ql.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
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

import app.text.StringDecoder;
import app.ui.adapter.AppManagerAdapter;
import app.core.common.widget.recycler.OnItemClickListener;
import app.core.common.widget.recycler.decoration.DividerDecoration;
import app.files.AppFileUtils;
import app.pair.IndexedPair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class More4weekFragment extends BaseFragment {


    /**
     * Full list from the last load. Filtering always reads from it and the 1012 refresh removes
     * entries from it, so it is never replaced by a filtered result.
     */
    public List<AppFileModel> appList = new ArrayList<AppFileModel>();

    /**
     * Reused across filter events: it is cleared and refilled each time, then passed to the
     * adapter.
     */
    public List<AppFileModel> filteredList = new ArrayList<AppFileModel>();

    /**
     * Set to the adapter's list on each uninstall() call; the 1012 handler prunes it and shows it
     * again.
     */
    public List<AppFileModel> pendingUninstall = new ArrayList<AppFileModel>();
    @BindView(R.id.list_recyclerView)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.app_lay)
    public LinearLayout mLayout;
    @BindView(R.id.app_lay_no)
    public TextView mNoApp;
    @BindView(R.id.app_total)
    public TextView mTotalApp;
    @BindView(R.id.select_img)
    public ImageView mICheckBox;
    /**
     * Result of the last select-all toggle; it picks the header checkbox image in selectClick.
     */
    public boolean allSelected = false;

    public AppManagerAdapter adapter;

    @Override
    public void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addDecoration(new DividerDecoration(getActivity(), 1, new int[]{1, 1}));
        // The loading indicator stays up until handleMessage calls hideLoading, which it does on
        // both the empty and the non-empty path.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Scanning on the worker thread keeps the UI responsive; the result goes back
                // through the handler because the views may only be touched from the handler's
                // thread.
                List<AppFileModel> ret = AppFileUtils.getAppsUsedWithinMonth(getActivity());
                Message message = new Message();
                message.what = 1;
                message.obj = ret;
                handler.sendMessage(message);
            }
        }).start();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_list;
    }

    /**
     * Checks the adapter's current list, which may be filtered. It returns true only if the list
     * is non-empty and every entry is selected, so an empty list counts as not all selected; e.g.
     * 3 entries with 2 selected gives false.
     */
    public final boolean isAllSelected() {
        List<AppFileModel> list = adapter.getFiles();
        if (list != null && list.size() > 0) {
            for (AppFileModel appFileModel : list) {
                if (!appFileModel.isSelect()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * fragment. The isAdded() check skips results that arrive once the fragment is detached, since
     * getString and the views need it attached.
     */
    public Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1 && isAdded()) {
                hideLoading();
                List<AppFileModel> list = (List<AppFileModel>) msg.obj;
                // A null or empty result shows the no-apps text and leaves adapter unset.
                if (list != null && list.size() > 0) {
                    appList = list;
                    // Each load builds a new adapter over the loaded list; tapping an item flips
                    // that entry's selection.
                    adapter = new AppManagerAdapter();
                    adapter.setFiles(list);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            List<AppFileModel> filelist = adapter.getFiles();

                            if (filelist != null && filelist.size() > 0) {
                                boolean isSelected = filelist.get(position).isSelect();
                                filelist.get(position).setSelect(!isSelected);
                                mRecyclerView.notifyDataChanged();
                                // Recomputed after every toggle, so deselecting one entry in a
                                // fully selected list turns the header checkbox off.
                                mICheckBox.setImageResource(isAllSelected() ? R.drawable.keycom_clean_select : R.drawable.keycom_clean_unselect);
                            }

                        }
                    });

                    // Header text is the count followed by the R.string.app text, e.g. 12 loaded
                    // apps give "12" followed by that string.
                    mTotalApp.setText(list.size() + getString(R.string.app));
                    mLayout.setVisibility(View.VISIBLE);
                    mNoApp.setVisibility(View.GONE);
                } else {
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }

        }

        ;
    };

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
     * that case is treated like a null result; flags 0 ask for no extra data.
     */
    public final boolean isNotInstalled(Context context, String pkg) {
        ApplicationInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        if (packageInfo == null) {
            return true;
        }
        return false;
    }

    /**
     * Delivered on the main thread, so views can be updated directly; each block checks its own
     * index, and other indexes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedPair indexedPair) {
        // 筛选事件
        if (indexedPair.getIndex() == 1009) {
            Pair pair = indexedPair.getPair();
            // The pair's first value is the filter type and its second the text. Only type 0, a
            // case-sensitive prefix match on the name, is handled; e.g. "Ca" over Camera,
            // Calendar, Maps keeps Camera and Calendar and shows 2 in the header.
            int selType = (int) pair.first;
            String selName = (String) pair.second;
            switch (selType) {
                case 0://筛选软件名
                    filteredList.clear();
                    // Matching always scans appList, so a shorter prefix widens the result again
                    // instead of narrowing the previous match.
                    if (appList != null && appList.size() > 0) {
                        for (int i = 0; i < appList.size(); i++) {
                            AppFileModel appFileModel = appList.get(i);
                            //从首字符开始筛选
                            if (appFileModel.getName().startsWith(selName)) {
                                filteredList.add(appFileModel);
                            }
                        }

                        //把筛选的集合数据 传递给列表adapter，并刷新更新
                        adapter.setFiles(filteredList);
                        adapter.notifyDataSetChanged();
                        mRecyclerView.notifyDataChanged();
                        //更新列表顶部文案
                        mTotalApp.setText(filteredList.size() + getString(R.string.app));
                    }
                    break;
            }
        }

        // 卸载后刷新列表
        if (indexedPair.getIndex() == 1012) {
            // Nothing to refresh until uninstall() has stored a non-empty list.
            if (pendingUninstall.size() == 0) {
                return;
            }
            for (int i = 0; i < pendingUninstall.size(); i++) {
                AppFileModel appFileModel = pendingUninstall.get(i);
                // Only selected entries are checked, so unselected entries stay in the list.
                if (appFileModel.isSelect()) {
                    if (isNotInstalled(getActivity(), appFileModel.getPkg())) {
                        pendingUninstall.remove(appFileModel);
                        appList.remove(appFileModel);
                        // Stepping back keeps i on the element that shifted into the removed slot;
                        // e.g. removing index 0 of [A, B] makes i -1, and the loop increment
                        // brings it back to 0, now B.
                        i--;
                    }
                }
            }
            //移除已卸载的应用
            adapter.setFiles(pendingUninstall);
            adapter.notifyDataSetChanged();
            mRecyclerView.notifyDataChanged();

            //更新顶部文案
            mTotalApp.setText(pendingUninstall.size() + getString(R.string.app));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairing register in onStart with unregister in onStop means events sent while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.select_layout)
    public void selectClick() {
        List<AppFileModel> list = adapter.getFiles();
        if (list != null && list.size() > 0) {
            // Toggles against the current state: if every entry is selected, all become
            // unselected; otherwise all become selected. E.g. with 2 of 3 selected, all 3 end up
            // selected.
            allSelected = !isAllSelected();
            mICheckBox.setImageResource(allSelected ? R.drawable.keycom_clean_select : R.drawable.keycom_clean_unselect);
            for (AppFileModel appFileModel : list) {
                appFileModel.setSelect(allSelected);
                mRecyclerView.notifyDataChanged();
            }
        }
    }

    @OnClick(R.id.lay_flash)
    public void uninstall() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AppFileModel> list = adapter.getFiles();
       // Stored so the 1012 refresh can later check which selected packages are gone.
       pendingUninstall = list;
        if (pendingUninstall != null && pendingUninstall.size() > 0) {
            for (AppFileModel appFileModel : pendingUninstall) {
                if (appFileModel.isSelect()) {
                    try {
                        // One activity is started per selected entry, using a decoded action and a
                        // URI made of a decoded scheme and the package name. An exception for one
                        // entry is caught so the loop goes on with the rest.
                        Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), appFileModel.getPkg(), null);
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),uri);
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

}
