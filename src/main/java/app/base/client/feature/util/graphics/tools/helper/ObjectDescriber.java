package app.base.client.feature.util.graphics.tools.helper;

/** Short text naming an object for logs: simple class name and identity hash. */
public final class ObjectDescriber {
    private ObjectDescriber() {
    }

    public static String describe(Object target) {
        if (target == null) {
            return "null";
        }
        return target.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(target));
    }
}
