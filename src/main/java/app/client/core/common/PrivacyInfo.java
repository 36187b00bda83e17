package app.client.core.common;

/** What the device info tells the ad SDK about its result-page ads; see ResultAdStrategy. */
public interface PrivacyInfo {
}
