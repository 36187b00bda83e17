package app.ui;

import androidx.room.Entity;

import app.core.module.model.rule.path.kind.PathType;

/** A path excluded by an app rule (table exclude_rule; the kind is stored by its index). */
@Entity(tableName = "exclude_rule")
public class ExcludeRule extends StoredPathRule {
    public ExcludeRule(long id, long appRuleId, String path, PathType type) {
        super(id, appRuleId, path, type);
    }
}
