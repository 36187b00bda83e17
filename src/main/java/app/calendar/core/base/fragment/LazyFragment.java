package app.calendar.core.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * A fragment whose page is built on its first resume (onLazyCreateView), after its view was
 * inflated (onInflateView); every resume then calls onFragmentResume, with true the first time.
 */
public abstract class LazyFragment extends Fragment {
    private boolean created;

    public abstract View onInflateView();

    public void onLazyCreateView() {
    }

    public void onFragmentResume(boolean first) {
    }

    /** The status bar over this page. */
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        created = false;
        return onInflateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean first = !created;
        if (first) {
            created = true;
            onLazyCreateView();
        }
        onFragmentResume(first);
    }
}
