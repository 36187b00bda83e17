package app.ui;

/** Host-config (TNC) manager of one process: learns from request outcomes and replaces hosts. */
public interface TncManager {
    TncManager init(TncEnvironment environment);

    void onResponse(TncRequest request, TncResponse response);

    void onError(TncRequest request, Throwable throwable);

    /** The host to use instead of the given one, or null to keep it. */
    String replaceHost(String host);
}
