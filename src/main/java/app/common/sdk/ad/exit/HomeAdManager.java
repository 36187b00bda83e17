package app.common.sdk.ad.exit;

import android.app.Activity;

import app.ui.Action;
import app.ui.AdLoader;

/** The ad shown when the user leaves the app from the main screen. */
public class HomeAdManager {

    public interface OnAdOverListener {
        void onAdOver();
    }

    private final Activity activity;
    private OnAdOverListener listener;

    public HomeAdManager(Activity activity) {
        this.activity = activity;
    }

    public void setHomeAdOverListener(OnAdOverListener listener) {
        this.listener = listener;
    }

    /** Shows the exit ad when one is ready, then runs {@code done}. */
    public void showAdInExitDialog(Action done) {
        boolean shown = AdLoader.showInterstitialNow(activity, "");
        done.call();
        if (shown && listener != null) {
            listener.onAdOver();
        }
    }
}
