/*
 * Delivers a result code, a message and a typed data payload in one call.
 */
package app.ui;

public interface ResultCallback<T> {
    void onCallback(int code, String msg, T data);
}
