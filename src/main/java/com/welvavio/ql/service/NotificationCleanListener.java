/*
 * Records qualifying notifications through a NotificationDao and removes them from the status bar.
 * onCreate builds the DAO before any listener callback runs. onListenerConnected sweeps the
 * notifications already showing and then posts an EventBus event with index 1013.
 * onNotificationPosted handles each new notification the same way and then posts an event with
 * index 1020. handleNotification skips excluded packages and packages PackageHelper reports as
 * selected, and it only stores and cancels notifications whose title and text are both non-empty.
 * Every handler catches exceptions, so one malformed notification does not stop the listener.
 */
package com.welvavio.ql.service;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.welvavio.ql.model.NotificationUIModel;

import androidx.core.util.Pair;

import app.text.StringDecoder;
import app.util.notify.DbWarmer;
import app.util.notify.NotificationDao;
import app.files.PackageHelper;
import app.pair.IndexedPair;

import org.greenrobot.eventbus.EventBus;

public class NotificationCleanListener extends NotificationListenerService {
    public NotificationDao notificationDao;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 取消指定的通知
     */
    public void cancelStatusBarNotification(StatusBarNotification notification) {
        // From API 21 a notification is cancelled by its key; older platforms need the package,
        // tag and id overload instead.
        if (Build.VERSION.SDK_INT >= 21) {
            cancelNotification(notification.getKey());
        } else {
            cancelNotification(
                    notification.getPackageName(),
                    notification.getTag(),
                    notification.getId());
        }
    }

    /**
     * 是否为不接收的包名
     */
    public final boolean isExcludedPackage(String pkg) {
        // A null pkg throws NullPointerException here, which the catch in handleNotification
        // absorbs, so that notification is skipped.
        return pkg.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                pkg.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void postUnreadCount() {
        // Subscribers match on the index 1020, not on the payload type.
        EventBus.getDefault().post(new IndexedPair<>(1020, new Pair<>(1, 1)));
    }

    /**
     * 检查通道信息
     */
    public final void checkChannel(StatusBarNotification sbn) {
        try {
            String pkg = sbn.getPackageName();
            // Only notifications posted by this app itself are inspected here.
            if (getPackageName().equals(pkg)) {
                if (sbn.getNotification().extras != null) {
                    String channelId;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        channelId = sbn.getNotification().getChannelId();
                    } else {
                        channelId = sbn.getKey();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存通知并从状态栏移除
     */
    public final void handleNotification(StatusBarNotification sbn) {
        try {
            String pkg = sbn.getPackageName();
            if (isExcludedPackage(pkg)) {
                return;
            }
            Bundle extras = sbn.getNotification().extras;
            // Notifications with no extras, or from packages PackageHelper reports as selected for
            // this context, are left untouched in the status bar.
            if (extras != null && !PackageHelper.isPackageSelected(this, pkg)) {
                int iconId = extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String notificationTitle = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String notificationText = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long notificationTime = sbn.getPostTime();

                // Both fields are required: a notification titled "Update" with empty text is
                // neither stored nor cancelled, so it stays visible.
                if (!TextUtils.isEmpty(notificationTitle) && !TextUtils.isEmpty(notificationText)) {
                    NotificationUIModel notificationUIModel = new NotificationUIModel();
                    notificationUIModel.setIcon(iconId);
                    notificationUIModel.setTitle(notificationTitle);
                    notificationUIModel.setText(notificationText);
                    notificationUIModel.setPkg(pkg);
                    notificationUIModel.setTime(notificationTime);
                    // The insert runs before the cancel, so if the insert throws, the catch skips
                    // the cancel and the notification stays in the status bar.
                    notificationDao.insert(notificationUIModel);
                    cancelStatusBarNotification(sbn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // handleNotification dereferences this DAO, so it must be created here, before the system
        // delivers any listener callback.
        notificationDao = new NotificationDao(this);
        new DbWarmer(this);
    }

    /**
     * 处理当前已有的通知
     */
    @Override
    public void onListenerConnected() {
        try {
            // The result may be null or empty; either way the loop is skipped and the 1013 event
            // is still posted.
            StatusBarNotification[] notifications = getActiveNotifications();
            if (notifications != null && notifications.length > 0) {
                for (StatusBarNotification notification : notifications) {
                    handleNotification(notification);
                }
            }
            EventBus.getDefault().post(new IndexedPair<>(1013, new Pair<>(null, 1)));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onListenerDisconnected() {

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // For each posted notification, the checks run first, then the save and cancel, then the
        // 1020 event.
        checkChannel(sbn);
        handleNotification(sbn);
        postUnreadCount();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }
}
