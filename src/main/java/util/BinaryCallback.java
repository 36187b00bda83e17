package util;

/** A callback with two values. */
public interface BinaryCallback {
    void call(Object first, Object second);
}
