/*
 * View binding for ask_detail, whose root view is itself a RecyclerView, so getRoot() and the
 * recyclerView field return the same object.
 */
package app.client.module.ui.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.androidweather.projects.coldwarm.R;

/** The view binding of layout ask_detail. */
public final class AskDetailBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private AskDetailBinding(RecyclerView rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static AskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to
        // a parent.
        return bind(inflater.inflate(R.layout.ask_detail, null, false));
    }

    @NonNull
    public static AskDetailBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view's root is not a RecyclerView.
        return new AskDetailBinding((RecyclerView) rootView);
    }
}
