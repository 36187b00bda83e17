package app.ui;

import androidx.room.Entity;

import app.core.module.model.rule.path.kind.PathType;

/** A path included by an app rule (table include_rule; the kind is stored by its index). */
@Entity(tableName = "include_rule")
public class IncludeRule extends StoredPathRule {
    public IncludeRule(long id, long appRuleId, String path, PathType type) {
        super(id, appRuleId, path, type);
    }
}
