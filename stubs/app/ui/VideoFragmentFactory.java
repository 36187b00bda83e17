// Stand-in for the factory of the video-content SDK's (DP) video fragment (app.ui.VideoFragmentFactory).
package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Creates the video tab's fragment from the video-content SDK. Without the SDK there is none: returns
 * null, unless a test hands it a fragment with offerFragment() first, which the next call returns.
 */
public class VideoFragmentFactory {
    public static final VideoFragmentFactory instance = new VideoFragmentFactory();
    private static Fragment offered;

    /** A test hands the stand-in one fragment for its next createFragment(). */
    public static void offerFragment(Fragment fragment) {
        offered = fragment;
    }

    public Fragment createFragment(String unitId, String videoUnitId) {
        Fragment fragment = offered;
        offered = null;
        return fragment;
    }
}
