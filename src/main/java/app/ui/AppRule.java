package app.ui;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A cleaning rule: a named path pattern (SQL LIKE form) of an app, with the kind of its paths. */
@Entity(tableName = "app_rule")
public class AppRule {
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public final String name;
    public final String pattern;
    public final String packageName;
    public final Integer type;

    public AppRule(long id, String name, String pattern, String packageName, Integer type) {
        this.id = id;
        this.name = name;
        this.pattern = pattern;
        this.packageName = packageName;
        this.type = type;
    }
}
