package common;

import io.reactivex.rxjava3.functions.Predicate;

/** A filter step of an Rx stream (RxJava's Predicate under the name the app-dir scan uses). */
@FunctionalInterface
public interface ThrowingPredicate<T> extends Predicate<T> {
}
