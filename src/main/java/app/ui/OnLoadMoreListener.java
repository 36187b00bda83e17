package app.ui;

/** Listener that a {@link LoadMoreHost} is given for "load more". */
public interface OnLoadMoreListener {
}
