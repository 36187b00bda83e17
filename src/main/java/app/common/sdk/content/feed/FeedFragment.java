package app.common.sdk.content.feed;

import androidx.fragment.app.Fragment;

import com.androidweather.projects.coldwarm.R;

/** The feed tab's page: the news feed. */
public class FeedFragment extends Fragment {
    public FeedFragment() {
        super(R.layout.page_feed);
    }
}
