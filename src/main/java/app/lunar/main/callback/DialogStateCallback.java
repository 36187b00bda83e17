package app.lunar.main.callback;

/** Told when a dialog shows (true) and when it closes (false). */
public interface DialogStateCallback {
    void callBack(Boolean isShow);
}
