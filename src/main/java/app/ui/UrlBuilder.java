/*
 * Picks '?' or '&' by whether the text already holds a '?'; numbers go through the same string
 * path.
 */
package app.ui;

/** Appends query parameters to a base URL; empty values are left out. */
public class UrlBuilder {
    private final StringBuilder url;

    public UrlBuilder(String base) {
        url = new StringBuilder(base);
    }

    public void appendParam(String name, String value) {
        if (name == null || value == null || value.isEmpty()) {
            return;
        }
        // Values are percent-encoded, names are not: base "/p", then appendParam("q", "a b") and
        // appendIntParam("n", 3) give "/p?q=a%20b&n=3".
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(name).append('=').append(android.net.Uri.encode(value));
    }

    public void appendDoubleParam(String name, double value) {
        appendParam(name, String.valueOf(value));
    }

    public void appendIntParam(String name, int value) {
        appendParam(name, String.valueOf(value));
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
