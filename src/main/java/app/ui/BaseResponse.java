/*
 * Mutable bean for a server answer; it only holds fields through getters and setters, with no
 * parsing or checks, and subclasses add nothing.
 */
package app.ui;

/** A content-server answer: its code ("ret", 0 = ok), message, request id and data. */
public class BaseResponse {
    private int code;
    private String message;
    private String requestId;
    /**
     * Untyped, so each caller decides what type the data has and casts it.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
