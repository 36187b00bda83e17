package app.ui;

/** How far a pull-to-refresh has gone (1 = far enough to refresh), on the data-change bus. */
public class RefreshProgressEvent extends BusEvent {
    private final float progress;

    public RefreshProgressEvent(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}
