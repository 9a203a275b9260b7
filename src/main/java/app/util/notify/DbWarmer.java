/*
 * Uses the single helper from NotificationDao.openHelper, so table creation runs off the main
 * thread and later DAOs reuse the same helper.
 */
package app.util.notify;

import android.content.Context;

/**
 * Opens the notification database on a worker thread, so that it is ready before the first notification comes.
 */
public class DbWarmer {

    public DbWarmer(Context context) {
        Context appContext = context.getApplicationContext();
        new Thread(() -> NotificationDao.openHelper(appContext).getWritableDatabase()).start();
    }
}
