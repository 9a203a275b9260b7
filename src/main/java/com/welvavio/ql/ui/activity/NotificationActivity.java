/*
 * Lists stored notifications, but only after the accessibility service is enabled; otherwise it
 * shows a permission prompt. initViews sets up the list and header, then updatePermissionView
 * either loads the data or shows that prompt. Loading reads NotificationDao on a worker thread and
 * hands the list to a main-looper Handler. The Handler shows either the list with a count header
 * or an empty layout. An event-bus event with index 1013, received only between onStart and
 * onStop, reloads the list. Clearing saves the shown count and a timestamp to preferences before
 * opening NotificationAnimationActivity.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.function.FunctionEventModel;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.NotificationUIModel;
import com.welvavio.ql.ui.activity.permission.CustomizePermissionActivity;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import java.util.List;

import app.text.StringDecoder;
import app.ui.adapter.NotificationAdapter;
import app.ui.base.BaseActivity;
import app.util.notify.NotificationDao;
import app.files.DeviceChecker;
import app.files.PackageHelper;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.core.common.widget.recycler.decoration.DividerDecoration;
import modules.permission.core.PermissionHelper;
import modules.permission.core.callback.PermissionListener;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class NotificationActivity extends BaseActivity {
    @BindView(R.id.layout_no_permission)
    public LinearLayout mNoPermissionLayout;
    @BindView(R.id.layout_no_data)
    public LinearLayout mNoDataLayout;
    @BindView(R.id.layout_notification_permission)
    public LinearLayout mPermissionLayout;
    @BindView(R.id.lRecyclerView)
    public LRecyclerView lRecyclerView;

    /**
     * Null until onCreateOptionsMenu runs, which can be after initViews.
     */
    public MenuItem settingsMenuItem;
    public NotificationAdapter notificationAdapter;
    public NotificationDao notificationRepository;
    /**
     * Inflated without a parent and added to the list as a header only when data arrives.
     */
    public View headerView;
    public TextView countText;

    /**
     * Bound to the main looper so the worker thread's results touch views only on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // What 1 is the only message loadNotifications sends; other codes are ignored.
            if (msg.what == 1) {
                hideLoading();
                List<NotificationUIModel> mModelList = (List<NotificationUIModel>) msg.obj;
                // A null or empty list shows the no-data layout, and the two cases report
                // different tracking values.
                if (mModelList != null && mModelList.size() > 0) {
                    FunctionEventModel.track(NotificationActivity.this, 1);
                    mNoDataLayout.setVisibility(View.GONE);
                    mPermissionLayout.setVisibility(View.VISIBLE);
                    notificationAdapter.setNotifications(mModelList);
                    lRecyclerView.setAdapter(notificationAdapter);
                    // The count in the header is later read back by clearNotification.
                    countText.setText("" + mModelList.size());
                    lRecyclerView.addHeaderView(headerView);
                } else {
                    FunctionEventModel.track(NotificationActivity.this, 0);
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    mPermissionLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    public static void launch(Context context) {
        // When notifications are already enabled, this screen is skipped for the completion
        // screen.
        if (DeviceChecker.isNotificationEnabled(context)) {
            CompleteActivity.startWithAds(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } else {
            Intent intent = new Intent(context, NotificationActivity.class);
            // Allows launching from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.notification_monitor_title));
        notificationRepository = new NotificationDao(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lRecyclerView.setLayoutManager(mLayoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(this,
                1, new int[]{1, 1});
        lRecyclerView.addItemDecoration(dividerDecoration);
        notificationAdapter = new NotificationAdapter(this);
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_top_notification, null);
        countText = headerView.findViewById(R.id.txt_count_notification);
        // Runs last because it needs the repository, adapter and header set up above.
        updatePermissionView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar, menu);
        settingsMenuItem = menu.findItem(R.id.action_settings);
        // Menu creation can come after a permission change, so visibility is set here as well as
        // after a grant.
        updateMenuItemVisibility();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedPair event) {
        // Only index 1013 triggers a reload.
        if (event.getIndex() == 1013) {
            loadNotifications();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is visible only while the accessibility service is enabled.
        if (item.getItemId() == R.id.action_settings) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(this, NotificationSettingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wired to the clear layout by the generated binding class.
     */
    @OnClick
    public void clearNotification() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Stores the header's current text, which reflects the last loaded list size.
        String countNumber = countText.getText().toString();
        PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), countNumber);
        PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        startActivity(new Intent(this, NotificationAnimationActivity.class));
        // Finishing keeps this list from showing again under the animation screen.
        finish();
    }

    public final void updateMenuItemVisibility() {
        // Guards the case where the menu has not been created yet.
        if (settingsMenuItem == null)
            return;
        boolean serviceEnabled = PackageHelper.isAccessibilityServiceEnabled(this);
        settingsMenuItem.setVisible(serviceEnabled);
    }

    public final void updatePermissionView() {
        String event;
        boolean serviceEnabled = PackageHelper.isAccessibilityServiceEnabled(this);
        // Enabled loads data; disabled also hides the notification layout, so only the prompt
        // shows.
        if (serviceEnabled) {
            mNoPermissionLayout.setVisibility(View.GONE);
            loadNotifications();
            event = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            mNoPermissionLayout.setVisibility(View.VISIBLE);
            mPermissionLayout.setVisibility(View.GONE);
            event = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        FunctionEventModel.track(this, event);
    }

    public final void loadNotifications() {
        // The loading indicator is hidden by the Handler once the message arrives.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread so the DAO read stays off the UI thread.
                List<NotificationUIModel> notificationUIModelList = notificationRepository.loadAll();
                Message msg = new Message();
                msg.what = 1;
                msg.obj = notificationUIModelList;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Wired to the request-permission button by the generated binding class.
     */
    @OnClick
    public void requestPermission() {
        FunctionEventModel.track(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        PermissionBuilder builder = PermissionHelper.with(this);
        builder.setType(PermissionType.DIALOG);
        builder.setDefaultActivity(DefaultPermissionActivity.class);
        builder.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setPermissionActivity(CustomizePermissionActivity.class);
        // Retries, cancel on back and no cancel on outside touch are handled by the permission
        // module.
        builder.setRetryCount(6);
        builder.setCancelable(true);
        builder.setOutsideCancelable(false);
        builder.onGranted(new PermissionListener() {
            @Override
            public void onPermissionResult(List<String> permissions) {
                FunctionEventModel.track(NotificationActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // After a grant both the menu and the layouts are refreshed, and the layouts
                // reload the list.
                updateMenuItemVisibility();
                updatePermissionView();
            }
        });
        builder.onDenied(new PermissionListener() {
            @Override
            public void onPermissionResult(List<String> permissions) {
                FunctionEventModel.track(NotificationActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        builder.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the visible period, so reload events while stopped are not
        // received.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
