package app.ui;

/** JSON body with one text (Gson bean). */
public class TextPayload {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
