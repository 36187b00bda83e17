package app.core.module.model.rule.path.kind;

/** Kind of a path in a cleaning rule, stored by its index. */
public enum PathType {
    UNKNOWN(0),
    OBB(1);

    private final int idx;

    PathType(int idx) {
        this.idx = idx;
    }

    public int getIdx() {
        return idx;
    }
}
