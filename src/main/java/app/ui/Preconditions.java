/*
 * Static checks that throw IllegalArgumentException or NullPointerException.
 */
package app.ui;

import java.util.Objects;

public final class Preconditions {

    /**
     * Null safety
     */
    public static void requireAllNonNull(Object... objects) {
        // Stops at the first null element; an empty call passes, while a null array throws when it
        // is iterated.
        for (Object item : objects) {
            Objects.requireNonNull(item);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Returns its argument, so the check can be used inline in an assignment.
     */
    public static <T> T requireNonNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    public static <T> T requireNonNullWithMessage(T obj, String messageIfNull) {
        return Objects.requireNonNull(obj, messageIfNull);
    }
}
