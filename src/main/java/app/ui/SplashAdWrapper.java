package app.ui;


/** Relays the SDK's callbacks for a splash ad to the caller's listener on the main thread, logging them. */
public class SplashAdWrapper extends BaseAdLoader {
    private final AdCallbacks.VideoAdListener listener;

    public SplashAdWrapper(String tag, String unitId, AdCallbacks.VideoAdListener listener) {
        super(tag, unitId);
        this.listener = listener;
    }

    public void onError(int code, String message) {
        relayError(code, message, () -> listener.onError(code, message));
    }
}
