package app.epidemic.linkage;

/**
 * The app server's response envelope: a result code and message, the payload in {@code data}
 * (encrypted text on the wire, JSON once decrypted), and the server's clock.
 */
public class ApiResponse {
    private int code;
    private String msg;
    private Object data;
    private long time;
    private String timezone;
    private long server_time;

    public static ApiResponse create(int code, String msg, String timezone, long serverTime, Object data) {
        ApiResponse response = new ApiResponse();
        response.code = code;
        response.msg = msg;
        response.timezone = timezone;
        response.server_time = serverTime;
        response.data = data;
        return response;
    }

    /** A copy of {@code source} that carries {@code data} instead of its own. */
    public static ApiResponse create(ApiResponse source, Object data) {
        ApiResponse response = create(source.code, source.msg, source.timezone, source.server_time, data);
        response.time = source.time;
        return response;
    }

    public boolean isSucceed() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public String getTimezone() {
        return timezone;
    }

    public long getServer_time() {
        return server_time;
    }
}
