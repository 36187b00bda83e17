/*
 * RxJava 3 Consumer redeclared as a functional interface whose accept may throw any Throwable.
 */
package app.ui;

import io.reactivex.rxjava3.functions.Consumer;

@FunctionalInterface
public interface ThrowingConsumer<T> extends Consumer<T> {
    void accept(T t) throws Throwable;
}
