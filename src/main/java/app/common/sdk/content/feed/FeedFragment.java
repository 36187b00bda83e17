package app.common.sdk.content.feed;

import android.os.Bundle;

import app.core.base.content.ContentFragment;

/** The feed tab's page: the content page of the feed position. */
public class FeedFragment extends ContentFragment {
    public FeedFragment() {
        Bundle args = new Bundle();
        args.putString(ARG_POS_ID, "feed");
        setArguments(args);
    }
}
