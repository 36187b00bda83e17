package app.lunar.main.base.mvp.presenter.core;

/** A request to a page's title bar. */
public class TitleBarEvent {
    public enum Event {
        /** Put the page's own calendar title back. */
        setTitleBarCalendarTitle
    }

    private final Event event;

    public TitleBarEvent(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
