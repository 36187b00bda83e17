/*
 * Functional interface mapping two non-null arguments to a non-null result; apply may throw.
 */
package app.ui;

public interface TwoArgFunction<T1, T2, R> {

    @NotNull
    R apply(@NotNull T1 t1, @NotNull T2 t2) throws Exception;

}
