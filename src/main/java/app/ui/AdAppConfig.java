package app.ui;

/** The app as the ad SDK knows it: id, name, channel, keys, request timeout. */
public interface AdAppConfig {
    long getAppId();

    String getAppName();

    String getChannel();

    String getAppSecret();

    String getAppKey();

    int getTimeoutMillis();

    boolean isEnabled();
}
