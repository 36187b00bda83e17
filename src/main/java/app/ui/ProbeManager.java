package app.ui;

/** Asks for a config refresh when a server answers with a server error (5xx). */
public class ProbeManager {
    protected final TncEnvironment environment;
    protected RefreshTriggerListener triggerListener;

    public ProbeManager(TncEnvironment environment) {
        this.environment = environment;
    }

    public void setTriggerListener(RefreshTriggerListener listener) {
        this.triggerListener = listener;
    }

    public void onResponse(TncResponse response, TncConfig config) {
        if (response != null && response.getCode() >= 500 && triggerListener != null) {
            triggerListener.onTrigger(false);
        }
    }
}
