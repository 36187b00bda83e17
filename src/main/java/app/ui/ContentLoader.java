package app.ui;

import android.app.Activity;

/** Loads a content position's page from the content SDK, through the ad loader's video fragment. */
public class ContentLoader {
    public void load(Activity activity, String contentId, TabListeners.PageCallback callback) {
        callback.onFragmentAttached(AdLoader.getVideoFragment(true, contentId, contentId));
    }
}
