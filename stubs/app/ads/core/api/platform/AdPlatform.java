// Stand-in for the ad SDK's platform API (app.ads.core.api.platform.AdPlatform): only its listener type.
package app.ads.core.api.platform;

/**
 * Ad SDK platform API. Its {@link ADListener} is the one listener type of the SDK's ad views;
 * {@code BannerAd.ADListener} and {@code FeedAd.ADListener} are this same type.
 */
public interface AdPlatform {

    /** Callbacks of an ad view. */
    interface ADListener {
        void onAdShow();

        void onClick();

        void onClose();

        void onError(int code, String message);

        void onLoaded();
    }
}
