package app.client.module.track;

/** Tracking settings handed to Tracker.init: where the events are sent. */
public class TrackConfig {
    private final String serverUrl;

    public TrackConfig(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
