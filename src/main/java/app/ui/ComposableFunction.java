/*
 * Single-method function type with default chaining: andThen runs this function and then after,
 * compose runs before and then this, and identity returns its input. For f(x)=x+1 and g(x)=x*2,
 * f.andThen(g).apply(3) is 8 and f.compose(g).apply(3) is 7. A null argument to either method
 * fails at once with NullPointerException.
 */
package app.ui;

import java.util.Objects;

@FunctionalInterface
public interface ComposableFunction<T, R> {

    R apply(T t);

    private Object applyAndThen(ComposableFunction after, Object o) {
        return after.apply(apply((T) o));
    }

    default <V> ComposableFunction<T, V> andThen(ComposableFunction<? super R, ? extends V> after) {
        Objects.requireNonNull(after);
        return t -> (V) applyAndThen(after, t);
    }

    private Object applyCompose(ComposableFunction before, Object o) {
        return this.apply((T) before.apply(o));
    }

    default <V> ComposableFunction<V, R> compose(ComposableFunction<? super V, ? extends T> before) {
        Objects.requireNonNull(before);
        return t -> (R) applyCompose(before, t);
    }

    private static Object self(Object o) {
        return o;
    }

    static <T> ComposableFunction<T, T> identity() {
        return t -> {
            return (T) self(t);
        };
    }
}
