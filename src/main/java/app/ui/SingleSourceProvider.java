/*
 * Gives out an RxJava SingleSource of T through its single method.
 */
package app.ui;
import io.reactivex.SingleSource;

public interface SingleSourceProvider<T> {

    SingleSource<T> source();
}
