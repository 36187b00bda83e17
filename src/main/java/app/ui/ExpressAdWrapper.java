package app.ui;


/** Relays the SDK's callbacks for an express ad to the caller's listener on the main thread, logging them. */
public class ExpressAdWrapper extends BaseAdLoader {
    private final ExpressAdListener listener;

    public ExpressAdWrapper(String tag, String unitId, ExpressAdListener listener) {
        super(tag, unitId);
        this.listener = listener;
    }

    public void onError(int code, String message) {
        relayError(code, message, () -> listener.onError(code, message));
    }
}
