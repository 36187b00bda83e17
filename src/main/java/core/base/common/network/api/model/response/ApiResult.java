package core.base.common.network.api.model.response;

/** The server's answer to an API call: a code (0 for success), a message and the data. */
public class ApiResult<T> {
    public static final int CODE_SUCCESS = 0;

    private final int code;
    private final String msg;
    private final T data;

    public ApiResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
