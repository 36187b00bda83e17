package support;

/** An action taking three arguments. */
public interface Action3<A, B, C> {
    void call(A first, B second, C third);
}
