/*
 * Result of a load carrying a code, a message and either a text body or a retry count. kind
 * records which of the two is set: setting a body gives 1 (KIND_TEXT) and setting retries gives 0
 * (KIND_DATA). The other field keeps whatever value it held.
 */
package app.ui;

public class LoadResult {
    public static final int KIND_DATA = 0;
    public static final int KIND_TEXT = 1;
    public String body;
    public int code;
    /**
     * Defaults to KIND_DATA; both constructors overwrite it.
     */
    public int kind = 0;
    public String message;
    public int retries;

    public void setBody(String value) {
        this.body = value;
        this.kind = 1;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public int getRetries() {
        return this.retries;
    }

    public String getBody() {
        return this.body;
    }

    public void setCode(int value) {
        this.code = value;
    }

    public int getKind() {
        return this.kind;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRetries(int retries) {
        this.retries = retries;
        this.kind = 0;
    }

    /**
     * Changes only the tag, not body or retries, so kind can be made to disagree with the fields
     * it is meant to describe.
     */
    public void setKind(int kind) {
        this.kind = kind;
    }

    public LoadResult(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.kind = 1;
    }

    public LoadResult(int code, String message, int retries) {
        this.code = code;
        this.message = message;
        this.retries = retries;
        this.kind = 0;
    }
}
