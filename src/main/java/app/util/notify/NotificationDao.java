/*
 * Stores removed notifications in one SQLite table. Every NotificationDao and DbWarmer reaches it
 * through the same DbHelper, handed out by openHelper. Notifications are inserted one row each,
 * read back newest first and deleted by package.
 */
package app.util.notify;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvavio.ql.model.NotificationUIModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the notifications the cleaner took off the status bar, in a local database.
 */
public class NotificationDao {
    static final String TABLE = "notification";

    /**
     * Created lazily with the application context, so no activity is held by it.
     */
    private static DbHelper helper;

    private final DbHelper dbHelper;

    public NotificationDao(Context context) {
        this.dbHelper = openHelper(context);
    }

    /**
     * Synchronized, so DbWarmer's thread and the main thread can't build two helpers.
     */
    static synchronized DbHelper openHelper(Context context) {
        if (helper == null) {
            helper = new DbHelper(context.getApplicationContext());
        }
        return helper;
    }

    public void insert(NotificationUIModel model) {
        ContentValues values = new ContentValues();
        values.put("icon", model.getIcon());
        values.put("title", model.getTitle());
        values.put("text", model.getText());
        values.put("pkg", model.getPkg());
        values.put("time", model.getTime());
        // AUTOINCREMENT fills _id, so a duplicate notification becomes a separate row.
        dbHelper.getWritableDatabase().insert(TABLE, null, values);
    }

    /** All kept notifications, newest first. */
    public List<NotificationUIModel> loadAll() {
        List<NotificationUIModel> models = new ArrayList<>();
        // The column order here fixes the indexes 0 to 4 read below.
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, new String[]{"icon", "title", "text", "pkg", "time"},
                null, null, null, null, "time DESC");
        try {
            while (cursor.moveToNext()) {
                NotificationUIModel model = new NotificationUIModel();
                model.setIcon(cursor.getInt(0));
                model.setTitle(cursor.getString(1));
                model.setText(cursor.getString(2));
                model.setPkg(cursor.getString(3));
                model.setTime(cursor.getLong(4));
                models.add(model);
            }
        } finally {
            // Closed even when reading a row throws.
            cursor.close();
        }
        return models;
    }

    public void deleteByPackage(String pkg) {
        // Removes every row of that package; a package with no rows deletes nothing.
        dbHelper.getWritableDatabase().delete(TABLE, "pkg = ?", new String[]{pkg});
    }

    static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            // Version 1; onCreate runs only when the database file does not exist yet.
            super(context, "notifications.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, icon INTEGER, title TEXT, text TEXT, pkg TEXT, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
