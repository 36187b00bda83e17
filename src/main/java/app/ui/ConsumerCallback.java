package app.ui;

import io.reactivex.rxjava3.functions.Consumer;

/** A consumer of values (or errors) of a request stream. */
public interface ConsumerCallback<T> extends Consumer<T> {
}
