// Stand-in for the factory of the video-content SDK's (DP) video fragment (app.ui.VideoFragmentFactory).
package app.ui;

import androidx.fragment.app.Fragment;

/** Creates the video tab's fragment from the video-content SDK. Without the SDK there is none: returns null. */
public class VideoFragmentFactory {
    public static final VideoFragmentFactory instance = new VideoFragmentFactory();

    public Fragment createFragment(String unitId, String videoUnitId) {
        return null;
    }
}
