/*
 * Declares a component that takes a load-more listener, which may be null.
 */
package app.ui;

import androidx.annotation.Nullable;

public interface LoadMoreHost {

    void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener);
}
