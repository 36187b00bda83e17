/*
 * Callback contract that sets up ads from an Android context and a RefreshLayout.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
