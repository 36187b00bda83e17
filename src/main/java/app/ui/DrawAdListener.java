package app.ui;

/** Listener of a draw (interstitial) ad loaded through {@link AdLoader#loadDrawAd}. */
public interface DrawAdListener {
    void onAdLoaded();

    void onAdShow();

    void onAdDismiss();

    void onError(int code, String message);
}
