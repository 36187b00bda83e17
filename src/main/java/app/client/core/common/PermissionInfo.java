package app.client.core.common;

/** What the device info tells the ad SDK about its tip (permission prompt) ads; see TipAdStrategy. */
public interface PermissionInfo {
}
