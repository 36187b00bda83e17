/*
 * Puts the separator only between items: [1, 2, 3] with "-" gives "1-2-3"; an empty list gives "".
 */
package app.util;

import java.util.List;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The items' strings joined by the separator. */
    public static String join(List<?> items, String separator) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                text.append(separator);
            }
            text.append(items.get(i));
        }
        return text.toString();
    }
}
