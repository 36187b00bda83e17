package app.ui;

import android.app.Activity;

/**
 * Offers a reward video for a unit id: show() loads and plays it, and its close hands the reward
 * on. With no ad to play the callback hears that it failed.
 */
public class RewardDialog {
    private final Callback callback;
    private final String tag;
    private final RewardAd ad;
    private boolean loaded;

    public interface Callback {
        void onFailed();

        void onClosed();
    }

    public RewardDialog(Activity activity, String adId, String tag, Callback callback) {
        this.callback = callback;
        this.tag = tag;
        ad = new RewardAd(activity, adId, tag, new RewardAd.Listener() {
            @Override
            public void onLoaded() {
                loaded = true;
            }

            @Override
            public void onClosed() {
                RewardDialog.this.callback.onClosed();
            }
        });
    }

    public void show() {
        loaded = false;
        ad.load();
        if (loaded) {
            ad.show(tag);
        } else {
            callback.onFailed();
        }
    }

    public void destroy() {
        ad.destroy();
    }
}
