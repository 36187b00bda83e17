package app.ui;

/** A finished request as the TNC managers see it. */
public interface TncRequest {
    String getUrl();

    String getIp();
}
