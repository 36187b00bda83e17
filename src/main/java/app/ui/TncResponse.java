package app.ui;

/** The response to a {@link TncRequest}. */
public interface TncResponse {
    int getCode();
}
