package app.ui;

/** Logs a content card's events (its event name, e.g. pop_single_card) with their scene. */
public class CardLogger {
    private final Object data;
    private final String scene;
    private final String event;

    public CardLogger(Object data, String scene, String event) {
        this.data = data;
        this.scene = scene;
        this.event = event;
    }

    public void logClick(String category) {
        AdLogger2.log("CardLogger", event + " click, scene " + scene + ", category " + category);
    }
}
