package common;

/** Hears every event posted on the content SDK's data-change bus. */
public interface EventListener {
    void onEvent(Event event);
}
