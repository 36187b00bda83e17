package app.ui;

/** State of one ad slot of a screen: whether the slot may show ads at all, and whether its ad is on screen now. */
public class AdState {
    public boolean enabled;
    public boolean showing;

    public AdState(boolean enabled) {
        this.enabled = enabled;
    }
}
