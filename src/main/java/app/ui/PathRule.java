package app.ui;

import app.core.module.model.rule.path.kind.PathType;

/** A path of a cleaning rule and its kind. */
public class PathRule {
    public final String path;
    public final PathType type;

    public PathRule(String path, PathType type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public PathType getType() {
        return type;
    }
}
