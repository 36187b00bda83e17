/*
 * Inflates the almanac fragment layout and exposes its status bar, scroll view and content column
 * as fields. The title bar found in the same layout goes to the parent binding class.
 */
package app.calendar.core.view.databinding.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.calendar.core.res.shared.module.values.AppResources;

/** View binding of layout/fragment_almanac (written as the generated one would be). */
public final class FragmentLayoutBinding extends app.lunar.main.databinding.layout.fragment.FragmentLayoutBinding implements ViewBinding {
    private final View rootView;
    public final View statusBar;
    public final NestedScrollView scrollLayout;
    public final LinearLayout contentLayout;

    private FragmentLayoutBinding(View rootView) {
        // The super call must come first, so the title bar is looked up through the constructor
        // parameter before any field is assigned.
        super(rootView.findViewById(AppResources.id.titleBar));
        this.rootView = rootView;
        statusBar = rootView.findViewById(AppResources.id.statusBar);
        scrollLayout = rootView.findViewById(AppResources.id.scrollLayout);
        contentLayout = rootView.findViewById(AppResources.id.contentLayout);
    }

    @NonNull
    public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned root is not attached to
        // anything and the caller has to place it.
        return new FragmentLayoutBinding(inflater.inflate(AppResources.layout.fragment_almanac, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
