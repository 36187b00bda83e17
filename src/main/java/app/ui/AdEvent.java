package app.ui;

/** A finished request, as handed to an {@link EventListener} together with its result. */
public class AdEvent {
}
