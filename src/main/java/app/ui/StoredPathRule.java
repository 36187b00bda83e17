package app.ui;

import androidx.room.PrimaryKey;

import app.core.module.model.rule.path.kind.PathType;

/** A rule path as stored: its row id and the id of the app rule it belongs to. */
public abstract class StoredPathRule extends PathRule {
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public final long appRuleId;

    protected StoredPathRule(long id, long appRuleId, String path, PathType type) {
        super(path, type);
        this.id = id;
        this.appRuleId = appRuleId;
    }
}
