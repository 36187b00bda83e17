/*
 * View binding for test_list: bind takes a root whose top view is a LinearLayout and finds the
 * recycler view and the title bar in it by id; inflate builds that root first.
 */
package app.quiz.main.databinding.layout.tests;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.TitleBar;

import com.androidweather.projects.coldwarm.R;

/** The view binding of layout test_list. */
public final class TestListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    private TestListBinding(LinearLayout rootView, RecyclerView recyclerView, TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the view unattached; the caller adds it, for example
        // with setContentView(getRoot()).
        return bind(inflater.inflate(R.layout.test_list, null, false));
    }

    @NonNull
    public static TestListBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a LinearLayout; a missing id
        // leaves its field null.
        return new TestListBinding((LinearLayout) rootView, rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.title_bar));
    }
}
