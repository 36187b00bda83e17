/*
 * Builds a page in three steps that subclasses supply: the content view is created from the
 * inflater's context, then onViewCreated hands that view to initViews and runs initData after it.
 */
package app.core.base.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A page whose view comes from {@link #createContentView}; then {@link #initViews} and {@link #initData} run. */
public abstract class BaseContentFragment extends Fragment {
    public abstract View createContentView(Context context);

    public abstract void initViews(View view);

    public abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container and saved state are not used; the view the subclass returns becomes the
        // fragment's view.
        return createContentView(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before initData, so loading data can rely on views already being looked
        // up.
        initViews(view);
        initData();
    }
}
