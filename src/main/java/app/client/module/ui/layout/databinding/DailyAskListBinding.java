/*
 * View binding for daily_ask_list. Its SmartRefreshLayout root is also exposed as refreshLayout,
 * and it holds the RecyclerView found by id recycler_view.
 */
package app.client.module.ui.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.androidweather.projects.coldwarm.R;

/** The view binding of layout daily_ask_list. */
public final class DailyAskListBinding implements ViewBinding {
    private final SmartRefreshLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    private DailyAskListBinding(SmartRefreshLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = rootView;
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyAskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.daily_ask_list, null, false));
    }

    @NonNull
    public static DailyAskListBinding bind(@NonNull View rootView) {
        // A root that is not a SmartRefreshLayout fails the cast. A missing recycler_view leaves
        // recyclerView null instead of raising an error.
        return new DailyAskListBinding((SmartRefreshLayout) rootView, rootView.findViewById(R.id.recycler_view));
    }
}
