/*
 * Callback taking five non-null arguments and returning a non-null result; call may throw any
 * Exception.
 */
package app.ui;

public interface Function5<T1, T2, T3, T4, T5, R> {

    @NotNull
    R call(@NotNull T1 t1, @NotNull T2 t2, @NotNull T3 t3, @NotNull T4 t4, @NotNull T5 t5) throws Exception;
}
