package app.ui;

/** A finished request, as handed to an {@link EventListener} together with its result. */
public class AdEvent extends DataEvent {
    /** The ad code id that this event is about; none for a plain request. */
    public String getAdId() {
        return null;
    }
}
