/*
 * Declares the Room database of cleaning rules at version 1 with no exported schema: one table per
 * entity and one insert-only DAO per table. The mapping, include and exclude rows each carry an
 * appRuleId column alongside the app rule table.
 */
package app.core.module.data.rules.local.db;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Insert;
import androidx.room.RoomDatabase;

import app.ui.AppRule;
import app.ui.AppRuleMapping;
import app.ui.ExcludeRule;
import app.ui.IncludeRule;

/** The cleaning-rule database (Room; its implementation is RuleDatabase_Impl). */
@Database(entities = {AppRule.class, AppRuleMapping.class, IncludeRule.class, ExcludeRule.class}, version = 1, exportSchema = false)
public abstract class RuleDatabase extends RoomDatabase {
    // The implementation builds each DAO once and returns that same instance afterwards.
    public abstract AppRuleDao appRuleDao();

    public abstract AppRuleMappingDao appRuleMappingDao();

    public abstract IncludeRuleDao includeRuleDao();

    public abstract ExcludeRuleDao excludeRuleDao();

    @Dao
    public interface AppRuleDao {
        /** @return the new row's id */
        @Insert
        long insert(AppRule rule);
    }

    @Dao
    public interface AppRuleMappingDao {
        @Insert
        long insert(AppRuleMapping mapping);
    }

    @Dao
    public interface IncludeRuleDao {
        @Insert
        long insert(IncludeRule rule);
    }

    @Dao
    public interface ExcludeRuleDao {
        @Insert
        long insert(ExcludeRule rule);
    }
}
