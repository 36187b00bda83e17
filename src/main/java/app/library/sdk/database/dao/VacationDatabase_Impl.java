/*
 * Builds the SQLite open helper for VacationDatabase. On creation it makes the VacationEntity
 * table and Room's master table. On each open it checks that the stored table matches the six
 * expected columns. It hands out one VacationDao_Impl per database. The identity hash stored at
 * creation is compared on later opens, and the invalidation tracker watches the one table.
 */
package app.library.sdk.database.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/** {@link VacationDatabase} as Room's annotation processor would generate it (written by hand). */
public final class VacationDatabase_Impl extends VacationDatabase {
    /**
     * Shared by the schema check, the invalidation tracker and clearAllTables, so it must match
     * the name in the CREATE statement.
     */
    private static final String TABLE = "VacationEntity";
    /**
     * Written to room_master_table when the tables are created and compared by RoomOpenHelper on
     * later opens; it is passed as both the identity and the legacy hash below.
     */
    private static final String IDENTITY_HASH = "vacation_v1";

    /**
     * volatile so the double-checked creation in vacationDao() publishes a fully built DAO to
     * other threads.
     */
    private volatile VacationDao vacationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags must agree with onValidateSchema, or the check
                // fails on the next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VacationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `date` INTEGER NOT NULL, "
                        + "`festivalName` TEXT, `status` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps the master table at one row however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `VacationEntity`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened handle for RoomDatabase's own methods and starts change
                // tracking before any query runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                // id is key position 1; every other column has 0, meaning it is not part of the
                // key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("festivalName", new TableInfo.Column("festivalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo(TABLE, columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, TABLE);
                // A difference in any column name, type, nullability or key position fails the
                // check, and the message prints both schemas.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, TABLE + "(VacationEntity).\n Expected:\n"
                            + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        performClear(false, TABLE);
    }

    @Override
    public VacationDao vacationDao() {
        // The first check skips the lock once a DAO exists; the second, inside the lock, makes two
        // racing threads still create only one.
        if (vacationDao == null) {
            synchronized (this) {
                if (vacationDao == null) {
                    vacationDao = new VacationDao_Impl(this);
                }
            }
        }
        return vacationDao;
    }
}
