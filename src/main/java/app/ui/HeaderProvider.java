package app.ui;

import java.util.Map;

/** Supplies the HTTP headers to add to a request. */
public interface HeaderProvider {
    Map<String, String> get();
}
