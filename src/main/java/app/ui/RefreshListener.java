package app.ui;

import androidx.annotation.NonNull;

/** Told when the user pulls a {@link RefreshLayout} down to refresh. */
public interface RefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
