/*
 * Implements the rule database in Room's generated style. The open helper creates the four rule
 * tables and Room's master table, and the invalidation tracker watches those tables. Each DAO
 * getter lazily builds an insertion adapter and wraps it in a lambda that runs one insert inside a
 * transaction. The include and exclude tables share one adapter factory because their columns
 * match.
 */
package app.core.module.data.rules.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.AppRule;
import app.ui.AppRuleMapping;
import app.ui.ExcludeRule;
import app.ui.IncludeRule;
import app.ui.StoredPathRule;

/** Room's implementation of {@link RuleDatabase} and its DAOs, written as the annotation processor would. */
public final class RuleDatabase_Impl extends RuleDatabase {
  /**
   * The invalidation tracker, dropAllTables and clearAllTables share this list, so a new table
   * must be added here as well as in createAllTables.
   */
  private static final String[] TABLES = {"app_rule", "app_rule_mapping", "include_rule", "exclude_rule"};

  private volatile AppRuleDao _appRuleDao;
  private volatile AppRuleMappingDao _appRuleMappingDao;
  private volatile IncludeRuleDao _includeRuleDao;
  private volatile ExcludeRuleDao _excludeRuleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version must equal the @Database version. The hash written to
    // room_master_table must match the hashes passed below, or opening an existing file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys are declared: appRuleId in the other tables is a plain NOT NULL integer,
        // and type is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `pattern` TEXT, `packageName` TEXT, `type` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_rule_mapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appRuleId` INTEGER NOT NULL, `packageName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `include_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appRuleId` INTEGER NOT NULL, `path` TEXT, `type` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exclude_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appRuleId` INTEGER NOT NULL, `path` TEXT, `type` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'rules-1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Runs on each open so that Room's change tracking covers these tables.
        internalInitInvalidationTracker(_db);
      }
    }, "rules-1", "rules-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Deletes rows but keeps the tables; the four deletes commit together or not at all, because
    // endTransaction in finally rolls back unless setTransactionSuccessful was reached.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public synchronized AppRuleDao appRuleDao() {
    // This check runs inside the synchronized getter, so the adapter and lambda are built once per
    // database instance.
    if (_appRuleDao == null) {
      final EntityInsertionAdapter<AppRule> _adapter = new EntityInsertionAdapter<AppRule>(this) {
        @Override
        protected String createQuery() {
          // nullif(?, 0) turns an id of 0 into NULL, so a new entity gets an autoincremented id
          // while a nonzero id is kept; a duplicate nonzero id aborts with a constraint error.
          return "INSERT OR ABORT INTO `app_rule` (`id`,`name`,`pattern`,`packageName`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement stmt, AppRule value) {
          stmt.bindLong(1, value.id);
          bindText(stmt, 2, value.name);
          bindText(stmt, 3, value.pattern);
          bindText(stmt, 4, value.packageName);
          // type is boxed here; a null is stored as SQL NULL rather than failing on unboxing.
          if (value.type == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, value.type);
          }
        }
      };
      // The DAO is only this lambda: every insert reuses the adapter and goes through the
      // transaction wrapper below.
      _appRuleDao = rule -> insert(_adapter, rule);
    }
    return _appRuleDao;
  }

  @Override
  public synchronized AppRuleMappingDao appRuleMappingDao() {
    if (_appRuleMappingDao == null) {
      final EntityInsertionAdapter<AppRuleMapping> _adapter = new EntityInsertionAdapter<AppRuleMapping>(this) {
        @Override
        protected String createQuery() {
          return "INSERT OR ABORT INTO `app_rule_mapping` (`id`,`appRuleId`,`packageName`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement stmt, AppRuleMapping value) {
          stmt.bindLong(1, value.id);
          stmt.bindLong(2, value.appRuleId);
          bindText(stmt, 3, value.packageName);
        }
      };
      _appRuleMappingDao = mapping -> insert(_adapter, mapping);
    }
    return _appRuleMappingDao;
  }

  @Override
  public synchronized IncludeRuleDao includeRuleDao() {
    if (_includeRuleDao == null) {
      // The type argument is inferred from the field, so one factory serves both IncludeRule and
      // ExcludeRule.
      final EntityInsertionAdapter<IncludeRule> _adapter = pathRuleAdapter("include_rule");
      _includeRuleDao = rule -> insert(_adapter, rule);
    }
    return _includeRuleDao;
  }

  @Override
  public synchronized ExcludeRuleDao excludeRuleDao() {
    if (_excludeRuleDao == null) {
      final EntityInsertionAdapter<ExcludeRule> _adapter = pathRuleAdapter("exclude_rule");
      _excludeRuleDao = rule -> insert(_adapter, rule);
    }
    return _excludeRuleDao;
  }

  /** Insertion into include_rule or exclude_rule, whose rows have the same columns. */
  private <T extends StoredPathRule> EntityInsertionAdapter<T> pathRuleAdapter(final String table) {
    return new EntityInsertionAdapter<T>(this) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `" + table + "` (`id`,`appRuleId`,`path`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, T value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.appRuleId);
        bindText(stmt, 3, value.path);
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          // The rule's type is stored as its getIdx() number, and a null type as NULL.
          stmt.bindLong(4, value.type.getIdx());
        }
      }
    };
  }

  private <T> long insert(EntityInsertionAdapter<T> adapter, T entity) {
    assertNotSuspendingTransaction();
    beginTransaction();
    try {
      // Returns the row id, which for these INTEGER PRIMARY KEY tables is the id column; a
      // constraint failure throws, and the finally block then rolls back.
      final long _result = adapter.insertAndReturnId(entity);
      setTransactionSuccessful();
      return _result;
    } finally {
      endTransaction();
    }
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    // bindString does not accept null, so null strings are bound as SQL NULL.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }
}
