package app.ui;

/**
 * Host replacement from the config's host map. Request outcomes are reported here too, but the
 * replacement follows the config alone until the next refresh.
 */
public class HostReplaceCache {
    public String getReplacedHost(String host, TncConfig config) {
        if (host == null || config == null) {
            return null;
        }
        return config.hostReplaceMap.get(host);
    }

    public void reset() {
    }

    public void onRequestSuccess(String host) {
    }

    public void onRequestError(String host, TncConfig config) {
    }
}
