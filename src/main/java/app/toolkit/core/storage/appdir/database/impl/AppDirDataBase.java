/*
 * Wraps one SQLite file, app_dir.db, that holds table app_dir, and reads its rows back as
 * AppDirEntry objects. Callers get the one shared helper from getInstance, can open the file early
 * through initialize, and query through the AppDirDao that appDirDao returns. Each DAO method
 * sends its filter to a single private query, which reads three columns in id order.
 */
package app.toolkit.core.storage.appdir.database.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import common.AppDirEntry;

/**
 * The database of the folders apps keep on shared storage (table app_dir: package, app name, path
 * relative to the storage root, and a lookup key), which the residual-folder scan reads.
 */
public class AppDirDataBase extends SQLiteOpenHelper {
    public static final String TABLE = "app_dir";
    /**
     * The single shared helper, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static AppDirDataBase instance;
    private final AppDirDao dao = new AppDirDao();

    private AppDirDataBase(Context context) {
        // The schema version is fixed at 1, so SQLiteOpenHelper only calls onCreate, on a device
        // where the file does not yet exist.
        super(context, "app_dir.db", null, 1);
    }

    public static synchronized AppDirDataBase getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the shared helper holds
            // no Activity.
            instance = new AppDirDataBase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE app_dir (id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT NOT NULL,"
                + " app_name TEXT, path TEXT NOT NULL, dir_key TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens (and on first use creates) the database. */
    public void initialize() {
        // Opening the database once runs onCreate and builds the table if the file is new, so
        // later reads find it ready.
        getWritableDatabase();
    }

    public AppDirDao appDirDao() {
        return dao;
    }

    /** Queries of table app_dir. */
    public class AppDirDao {
        public List<AppDirEntry> getAll() {
            return query(null, null);
        }

        public List<AppDirEntry> findByKey(String key) {
            return query("dir_key = ?", new String[]{key});
        }

        public List<AppDirEntry> findByPackage(String packageName) {
            return query("package_name = ?", new String[]{packageName});
        }

        private List<AppDirEntry> query(String where, String[] args) {
            List<AppDirEntry> entries = new ArrayList<>();
            // A null where clause reads every row. Rows come in ascending id order, and the column
            // order here sets the indexes 0 to 2 read below.
            try (Cursor cursor = getReadableDatabase().query(TABLE,
                    new String[]{"package_name", "app_name", "path"}, where, args, null, null, "id")) {
                // An empty table or no match gives an empty list, not null; dir_key is only
                // filtered on and is never copied into an entry.
                while (cursor.moveToNext()) {
                    entries.add(new AppDirEntry(new AppDirEntry.Info(cursor.getString(0), cursor.getString(1),
                            cursor.getString(2))));
                }
            }
            return entries;
        }
    }
}
