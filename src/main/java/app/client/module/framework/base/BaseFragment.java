package app.client.module.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A fragment that builds its view in onInflateView and sets it up once, when it is first shown. */
public abstract class BaseFragment extends Fragment {
    private boolean lazyCreated;

    public abstract View onInflateView();

    /** Runs once per view, on the first resume after onInflateView. */
    public void onLazyCreateView() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lazyCreated = false;
        return onInflateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyCreated) {
            lazyCreated = true;
            onLazyCreateView();
        }
    }
}
