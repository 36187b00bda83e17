package app.ui;

/** Parameters of an {@link AdSequenceLoader} load: request and session ids, whether a cached ad may serve, and the timeout. */
public class AdRequestParams {
    private String requestId;
    private String sessionId;
    private boolean fromCache;
    private int timeout;

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
