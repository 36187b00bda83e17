package app.ui;

/** Told about the calls that the web page makes through a {@link JsBridge}. */
public interface BridgeListener {
    /** The page invoked the named method. */
    void onInvoke(String name, BridgeMessage message);

    /** The page subscribed to the named event. */
    void onSubscribe(String name, BridgeMessage message);
}
