package app.epidemic.linkage;

/** The app server's reply: a code (0 for success) and the data. */
public class ApiResponse {
    public static final int SUCCESS = 0;

    private final int code;
    private final Object data;

    public ApiResponse(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public boolean isSucceed() {
        return code == SUCCESS;
    }

    public Object getData() {
        return data;
    }
}
