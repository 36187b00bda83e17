package app.ui;

/** Stands between a {@link RefreshLayout} and its listeners. */
public interface OperateListenerProxy {
}
