package app.ui.base;

import androidx.fragment.app.Fragment;

/** Base of the app's pages, typed by the data binding of the page's layout. */
public abstract class BaseFragment<B> extends Fragment {
}
