package app.ui;

/**
 * Counts failed requests in a row (errors and 5xx answers); at the config's local error limit it asks
 * for a forced config refresh and starts counting again. Any other answer resets the count.
 */
public class LocalProbeManager extends ProbeManager {
    private int errors;

    public LocalProbeManager(TncEnvironment environment) {
        super(environment);
    }

    public synchronized void onResponse(int code, String path, String ip, TncConfig config) {
        if (code >= 500) {
            onError(path, ip, config);
        } else {
            errors = 0;
        }
    }

    public synchronized void onError(String path, String ip, TncConfig config) {
        errors++;
        if (config != null && errors >= config.localErrorLimit) {
            errors = 0;
            if (triggerListener != null) {
                triggerListener.onTrigger(true);
            }
        }
    }
}
