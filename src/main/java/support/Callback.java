package support;

/** A callback without argument; its result is ignored by the callers. */
public interface Callback {
    Object invoke();
}
