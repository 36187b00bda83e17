/*
 * Binding for the almanac's day pager. It passes the RecyclerView found under the root to its
 * parent binding class and keeps the root for getRoot.
 */
package app.calendar.core.view.databinding.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.calendar.core.res.shared.module.values.AppResources;

/** View binding of the almanac's day pager inside layout/fragment_almanac's content. */
public final class CalendarBinding extends app.lunar.main.databinding.layout.fragment.CalendarBinding implements ViewBinding {
    private final View rootView;

    private CalendarBinding(View rootView) {
        // The lookup runs before this.rootView is set because the super call has to be the
        // constructor's first statement.
        super(rootView.findViewById(AppResources.id.recyclerView));
        this.rootView = rootView;
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        return new CalendarBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
