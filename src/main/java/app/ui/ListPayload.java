package app.ui;

import java.util.List;

/** JSON body with a list of strings (Gson bean). */
public class ListPayload {
    private List<String> items;

    public void setItems(List<String> items) {
        this.items = items;
    }
}
