package app.core.base.support.tools.lang.reflect;

/** Looks up a class by name, to tell whether an optional SDK is in the app. */
public final class ClassFinder {
    private ClassFinder() {
    }

    public static Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }
}
