package app.ui;

import io.reactivex.rxjava3.functions.Function;

/** A mapping step of an Rx stream (RxJava's Function under the name the scan code uses). */
@FunctionalInterface
public interface Function2<T, R> extends Function<T, R> {
}
