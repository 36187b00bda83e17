package app.ui;

/** Reports a content card's clicks as analytics events ({@link LogEvent}) under the card's event name, e.g. pop_single_card. */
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
        LogEvent.create(category, event, null).put("action", "click").put("scene", scene).send();
    }
}
