package app.ui;

/**
 * Messages of the content SDK's error codes, as handed to the apps' request listeners.
 */
public final class ErrorCode {
    private ErrorCode() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case -1:
                return "request failed";
            case -2:
                return "bad response";
            case -3:
                return "no data";
            default:
                return "error " + code;
        }
    }
}
