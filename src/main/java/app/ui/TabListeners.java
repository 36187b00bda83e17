package app.ui;

import androidx.fragment.app.Fragment;

/** Listener types of the content pages. */
public final class TabListeners {
    private TabListeners() {
    }

    /** A content page's events: its fragment (null when there is none), tab and page changes, an error. */
    public interface PageCallback {
        void onError(int code, String msg);

        void onFragmentAttached(Fragment fragment);

        void onTabSelected(int pos);

        void onTabReselected(int pos);

        void onPageSelected(int pos);
    }
}
