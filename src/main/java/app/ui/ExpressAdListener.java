package app.ui;

/** Listener of an express ad loaded through {@link AdLoader#loadExpressAd}. */
public interface ExpressAdListener {
    void onError(int code, String message);
}
