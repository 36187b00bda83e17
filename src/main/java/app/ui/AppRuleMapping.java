/*
 * Room entity of the app_rule_mapping table; each row ties one package to a rule id, so many rows
 * can share one rule.
 */
package app.ui;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A package that an app rule applies to. */
@Entity(tableName = "app_rule_mapping")
public class AppRuleMapping {
    /**
     * An id of 0 lets Room generate one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public final long appRuleId;
    public final String packageName;

    public AppRuleMapping(long id, long appRuleId, String packageName) {
        this.id = id;
        this.appRuleId = appRuleId;
        this.packageName = packageName;
    }
}
