package app.core.base.content;

import androidx.fragment.app.Fragment;

import com.androidweather.projects.coldwarm.R;

/** The content page shown when the content position names the fallback page. */
public class FallbackFragment extends Fragment {
    public FallbackFragment() {
        super(R.layout.content_fallback);
    }

    public static FallbackFragment newInstance() {
        return new FallbackFragment();
    }
}
