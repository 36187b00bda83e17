package app.ui;

import androidx.annotation.NonNull;

/** Told when the user pulls a {@link RefreshLayout} up to load more. */
public interface LoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
