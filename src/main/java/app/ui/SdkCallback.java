package app.ui;

/** What the player SDK reports back to the host app ({@link DpSdkManager#getCallback()}); the app sets none. */
public interface SdkCallback {
}
