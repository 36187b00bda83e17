package app.ui;

/** Receives the outcome of a request: the request's event and its parsed result. */
public interface EventListener {
    void onEvent(AdEvent event, Object result);
}
